package com.lorlalio.business.supbusiness.proequipment.start.service;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStopDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IEquipmentStopDetailService
 * @Description  维修停工信息明细接口类
 **/public interface IEquipmentStopDetailService extends IBaseService<EquipmentStopDetailEntity> {

}
