package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStopSubEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentEquipmentStopSubMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStopSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName OutRentEquipmentStopSubServiceImpl
 */
@Service("outRentEquipmentStopSubService")
public class OutRentEquipmentStopSubServiceImpl extends BaseServiceImpl<OutRentEquipmentStopSubMapper, OutRentEquipmentStopSubEntity> implements IOutRentEquipmentStopSubService {

}
