package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryEquipmentDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工人员明细服务类
 */
public interface ITemporaryEquipmentDetailedService extends IBaseService<TemporaryEquipmentDetailedEntity> {

}
