package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangeEquipmentDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 物资采购-设备明细清单
 */
public interface IChangeEquipmentDetailedService extends IBaseService<ChangeEquipmentDetailedEntity> {

}
