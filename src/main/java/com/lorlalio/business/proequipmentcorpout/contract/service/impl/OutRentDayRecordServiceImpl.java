/*
 * Spring bean named outRentDayRecordService for OutRentDayRecordEntity. It declares no members, so
 * its operations are those BaseServiceImpl provides through OutRentDayRecordMapper.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentDayRecordEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentDayRecordMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentDayRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("outRentDayRecordService")
public class OutRentDayRecordServiceImpl extends BaseServiceImpl<OutRentDayRecordMapper, OutRentDayRecordEntity> implements IOutRentDayRecordService {
}
