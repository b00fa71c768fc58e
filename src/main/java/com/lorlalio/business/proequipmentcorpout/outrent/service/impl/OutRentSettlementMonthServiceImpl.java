package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementMonthEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentSettlementMonthMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementMonthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Descrition: 对外租赁月结算详情
 */

@Service("outRentSettlementMonthService")
public class OutRentSettlementMonthServiceImpl extends BaseServiceImpl<OutRentSettlementMonthMapper, OutRentSettlementMonthEntity> implements IOutRentSettlementMonthService {

}
