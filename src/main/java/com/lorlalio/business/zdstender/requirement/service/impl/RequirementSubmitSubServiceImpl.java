/*
 * Spring bean requirementSubmitSubService giving RequirementSubmitSubEntity the persistence
 * operations it inherits from BaseServiceImpl over RequirementSubmitSubMapper, with no logic of
 * its own.
 */
package com.lorlalio.business.zdstender.requirement.service.impl;

import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitSubEntity;
import com.lorlalio.business.zdstender.requirement.mapper.RequirementSubmitSubMapper;
import com.lorlalio.business.zdstender.requirement.service.IRequirementSubmitSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("requirementSubmitSubService")
public class RequirementSubmitSubServiceImpl extends BaseServiceImpl<RequirementSubmitSubMapper, RequirementSubmitSubEntity> implements IRequirementSubmitSubService {

}
