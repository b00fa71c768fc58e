/*
 * Spring bean requirementSubmitFileService giving RequirementSubmitFileEntity the persistence
 * operations it inherits from BaseServiceImpl over RequirementSubmitFileMapper; it adds no logic
 * of its own.
 */
package com.lorlalio.business.zdstender.requirement.service.impl;

import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitFileEntity;
import com.lorlalio.business.zdstender.requirement.mapper.RequirementSubmitFileMapper;
import com.lorlalio.business.zdstender.requirement.service.IRequirementSubmitFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("requirementSubmitFileService")
public class RequirementSubmitFileServiceImpl extends BaseServiceImpl<RequirementSubmitFileMapper, RequirementSubmitFileEntity> implements IRequirementSubmitFileService {

}
