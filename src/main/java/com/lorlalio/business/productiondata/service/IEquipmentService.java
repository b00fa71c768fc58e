package com.lorlalio.business.productiondata.service;

import com.lorlalio.business.productiondata.bean.EquipmentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 机组设备表 服务类
 *
 */
public interface IEquipmentService extends IBaseService<EquipmentEntity> {

}
