/*
 * Spring bean named outRentQuantitiesDetailedService for OutRentQuantitiesDetailedEntity. It
 * declares no members, so its operations are those BaseServiceImpl provides through
 * OutRentQuantitiesDetailedMapper.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentQuantitiesDetailedEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentQuantitiesDetailedMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentQuantitiesDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("outRentQuantitiesDetailedService")
public class OutRentQuantitiesDetailedServiceImpl extends BaseServiceImpl<OutRentQuantitiesDetailedMapper, OutRentQuantitiesDetailedEntity> implements IOutRentQuantitiesDetailedService {
}
