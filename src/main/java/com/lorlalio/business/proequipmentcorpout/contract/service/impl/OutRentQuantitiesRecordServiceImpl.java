/*
 * Spring bean named outRentQuantitiesRecordService for OutRentQuantitiesRecordEntity. It declares
 * no members, so its operations are those BaseServiceImpl provides through
 * OutRentQuantitiesRecordMapper.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentQuantitiesRecordEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentQuantitiesRecordMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentQuantitiesRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("outRentQuantitiesRecordService")
public class OutRentQuantitiesRecordServiceImpl extends BaseServiceImpl<OutRentQuantitiesRecordMapper, OutRentQuantitiesRecordEntity> implements IOutRentQuantitiesRecordService {
}
