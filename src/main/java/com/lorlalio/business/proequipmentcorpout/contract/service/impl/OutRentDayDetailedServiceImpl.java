/*
 * Spring bean named outRentDayDetailedService for OutRentDayDetailedEntity. It declares no
 * members, so its operations are those BaseServiceImpl provides through OutRentDayDetailedMapper.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentDayDetailedEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentDayDetailedMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentDayDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("outRentDayDetailedService")
public class OutRentDayDetailedServiceImpl extends BaseServiceImpl<OutRentDayDetailedMapper, OutRentDayDetailedEntity> implements IOutRentDayDetailedService {
}
