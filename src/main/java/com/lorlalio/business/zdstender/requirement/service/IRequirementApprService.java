/*
 * Service contract for RequirementApprEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.zdstender.requirement.service;

import com.lorlalio.business.zdstender.requirement.bean.RequirementApprEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRequirementApprService extends IBaseService<RequirementApprEntity> {

}
