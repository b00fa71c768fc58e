/*
 * Spring bean named outRentMonthRecordService for OutRentMonthRecordEntity. It declares no
 * members, so its operations are those BaseServiceImpl provides through OutRentMonthRecordMapper.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentMonthRecordEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentMonthRecordMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentMonthRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("outRentMonthRecordService")
public class OutRentMonthRecordServiceImpl extends BaseServiceImpl<OutRentMonthRecordMapper, OutRentMonthRecordEntity> implements IOutRentMonthRecordService {
}
