/*
 * Exposes day settlement records as the Spring bean rentSettlementDayService, inheriting every
 * operation from BaseServiceImpl over RentSettlementDayMapper and RentSettlementDayEntity.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentSettlementDayEntity;
import com.lorlalio.business.rent.mapper.RentSettlementDayMapper;
import com.lorlalio.business.rent.service.IRentSettlementDayService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementDayService")
public class RentSettlementDayServiceImpl extends BaseServiceImpl<RentSettlementDayMapper, RentSettlementDayEntity> implements IRentSettlementDayService {

}
