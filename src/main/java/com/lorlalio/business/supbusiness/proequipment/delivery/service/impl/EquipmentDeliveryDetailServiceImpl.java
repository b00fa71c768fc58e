package com.lorlalio.business.supbusiness.proequipment.delivery.service.impl;

import com.lorlalio.business.supbusiness.proequipment.delivery.bean.EquipmentDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.delivery.mapper.EquipmentDeliveryDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.delivery.service.IEquipmentDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: EquipmentDeliveryDetailServiceImpl
 * @Description: 设备供货管理明细服务实现类
 */
@Service("equipmentDeliveryDetailService")
public class EquipmentDeliveryDetailServiceImpl extends BaseServiceImpl<EquipmentDeliveryDetailMapper, EquipmentDeliveryDetailEntity> implements IEquipmentDeliveryDetailService {


}
