/*
 * Service contract for CentralPurTypeEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.zdstender.requirement.service;

import com.lorlalio.business.zdstender.requirement.bean.CentralPurTypeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICentralPurTypeService extends IBaseService<CentralPurTypeEntity> {

}
