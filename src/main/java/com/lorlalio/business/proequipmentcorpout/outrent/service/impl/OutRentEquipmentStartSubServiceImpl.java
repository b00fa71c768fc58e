/*
 * Service for start-bill detail rows, with no code of its own: all persistence comes from
 * BaseServiceImpl over OutRentEquipmentStartSubMapper. The start-bill service calls its
 * removeByIds to drop the old rows when a bill's contract changes.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStartSubEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentEquipmentStartSubMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStartSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRentEquipmentStartSubService")
public class OutRentEquipmentStartSubServiceImpl extends BaseServiceImpl<OutRentEquipmentStartSubMapper, OutRentEquipmentStartSubEntity> implements IOutRentEquipmentStartSubService {
}
