package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementRentalEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentSettlementRentalMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementRentalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Descrition: 对外租赁结算计划
 */

@Service("outRentSettlementRentalService")
public class OutRentSettlementRentalServiceImpl extends BaseServiceImpl<OutRentSettlementRentalMapper, OutRentSettlementRentalEntity> implements IOutRentSettlementRentalService {

}
