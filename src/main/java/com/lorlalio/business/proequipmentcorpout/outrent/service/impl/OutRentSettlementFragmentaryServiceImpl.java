package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementFragmentaryEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentSettlementFragmentaryMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementFragmentaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Descrition: 对外租赁结算碎片化详情
 */

@Service("outRentSettlementFragmentaryService")
public class OutRentSettlementFragmentaryServiceImpl extends BaseServiceImpl<OutRentSettlementFragmentaryMapper, OutRentSettlementFragmentaryEntity> implements IOutRentSettlementFragmentaryService {

}
