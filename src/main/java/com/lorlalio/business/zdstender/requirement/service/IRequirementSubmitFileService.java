/*
 * Service contract for RequirementSubmitFileEntity that adds nothing to the operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.zdstender.requirement.service;

import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRequirementSubmitFileService extends IBaseService<RequirementSubmitFileEntity> {

}
