package com.lorlalio.business.supbusiness.proequipment.start.service.impl;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStartDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.start.mapper.EquipmentStartDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.start.service.IEquipmentStartDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName EquipmentStartDetailServiceImpl
 * @Description  设备进场信息明细接口实现类
 **/
@Service("equipmentStartDetailService")
public class EquipmentStartDetailServiceImpl extends BaseServiceImpl<EquipmentStartDetailMapper, EquipmentStartDetailEntity> implements IEquipmentStartDetailService {

}
