/*
 * Spring bean named outRentMonthDetailedService for OutRentMonthDetailedEntity. It declares no
 * members, so its operations are those BaseServiceImpl provides through
 * OutRentMonthDetailedMapper.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentMonthDetailedMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentMonthDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("outRentMonthDetailedService")
public class OutRentMonthDetailedServiceImpl extends BaseServiceImpl<OutRentMonthDetailedMapper, OutRentMonthDetailedEntity> implements IOutRentMonthDetailedService {
}
