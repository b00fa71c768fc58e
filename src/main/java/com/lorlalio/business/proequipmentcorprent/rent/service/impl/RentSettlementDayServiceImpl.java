/*
 * Serves RentSettlementDayEntity through the generic operations it inherits from BaseServiceImpl,
 * which is typed with RentSettlementDayMapper. The class declares nothing further, and its bean
 * name is "rentSettlementDayService".
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementDayEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentSettlementDayMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettlementDayService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementDayService")
public class RentSettlementDayServiceImpl extends BaseServiceImpl<RentSettlementDayMapper, RentSettlementDayEntity> implements IRentSettlementDayService {

}
