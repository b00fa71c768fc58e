/*
 * Service contract for RequirementSubmitSubEntity that adds nothing to the operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.zdstender.requirement.service;

import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRequirementSubmitSubService extends IBaseService<RequirementSubmitSubEntity> {

}
