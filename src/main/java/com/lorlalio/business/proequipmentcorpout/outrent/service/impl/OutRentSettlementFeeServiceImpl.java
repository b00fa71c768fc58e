package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementFeeEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentSettlementFeeMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Descrition: 对外租赁结算费用
 */

@Service("outRentSettlementFeeService")
public class OutRentSettlementFeeServiceImpl extends BaseServiceImpl<OutRentSettlementFeeMapper, OutRentSettlementFeeEntity> implements IOutRentSettlementFeeService {

}
