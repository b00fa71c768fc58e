package com.lorlalio.business.supbusiness.proequipment.start.service;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStartDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IEquipmentStartDetailService
 * @Description  设备进场信息明细接口类
 **/public interface IEquipmentStartDetailService extends IBaseService<EquipmentStartDetailEntity> {

}
