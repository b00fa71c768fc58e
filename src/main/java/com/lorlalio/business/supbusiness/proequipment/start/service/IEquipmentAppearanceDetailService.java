package com.lorlalio.business.supbusiness.proequipment.start.service;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentAppearanceDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IEquipmentAppearanceDetailService
 * @Description  设备退场信息明细接口类
 **/public interface IEquipmentAppearanceDetailService extends IBaseService<EquipmentAppearanceDetailEntity> {

}
