package com.lorlalio.business.supbusiness.proequipment.start.service.impl;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentAppearanceDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.start.mapper.EquipmentAppearanceDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.start.service.IEquipmentAppearanceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName EquipmentAppearanceDetailServiceImpl
 * @Description  设备退场信息明细接口实现类
 **/
@Service("equipmentAppearanceDetailService")
public class EquipmentAppearanceDetailServiceImpl extends BaseServiceImpl<EquipmentAppearanceDetailMapper, EquipmentAppearanceDetailEntity> implements IEquipmentAppearanceDetailService {

}
