/*
 * Spring service for RequirementApprEntity that takes all of its behaviour from BaseServiceImpl
 * and is wired to RequirementApprMapper. The bean is registered under the name
 * requirementApprService, and any lookup by name must use that name.
 */
package com.lorlalio.business.zdstender.requirement.service.impl;

import com.lorlalio.business.zdstender.requirement.bean.RequirementApprEntity;
import com.lorlalio.business.zdstender.requirement.mapper.RequirementApprMapper;
import com.lorlalio.business.zdstender.requirement.service.IRequirementApprService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("requirementApprService")
public class RequirementApprServiceImpl extends BaseServiceImpl<RequirementApprMapper, RequirementApprEntity> implements IRequirementApprService {

}
