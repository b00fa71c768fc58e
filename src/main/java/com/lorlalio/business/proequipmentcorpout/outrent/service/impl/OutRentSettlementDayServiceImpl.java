/*
 * Spring service bean outRentSettlementDayService for OutRentSettlementDayEntity rows; all
 * persistence behaviour comes from BaseServiceImpl bound to OutRentSettlementDayMapper, and no
 * methods of its own are added.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementDayEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentSettlementDayMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementDayService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRentSettlementDayService")
public class OutRentSettlementDayServiceImpl extends BaseServiceImpl<OutRentSettlementDayMapper, OutRentSettlementDayEntity> implements IOutRentSettlementDayService {

}
