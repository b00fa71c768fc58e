/*
 * Spring bean requirementSummaryService giving RequirementSummaryEntity the persistence operations
 * it inherits from BaseServiceImpl over RequirementSummaryMapper, with no logic of its own.
 */
package com.lorlalio.business.zdstender.requirement.service.impl;

import com.lorlalio.business.zdstender.requirement.bean.RequirementSummaryEntity;
import com.lorlalio.business.zdstender.requirement.mapper.RequirementSummaryMapper;
import com.lorlalio.business.zdstender.requirement.service.IRequirementSummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("requirementSummaryService")
public class RequirementSummaryServiceImpl extends BaseServiceImpl<RequirementSummaryMapper, RequirementSummaryEntity> implements IRequirementSummaryService {

}
