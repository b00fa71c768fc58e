package com.lorlalio.business.supbusiness.proequipment.delivery.service;

import com.lorlalio.business.supbusiness.proequipment.delivery.bean.EquipmentDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IEquipmentDeliveryDetailService
 * @Description: 设备供货管理明细服务
 */
public interface IEquipmentDeliveryDetailService extends IBaseService<EquipmentDeliveryDetailEntity> {


}
