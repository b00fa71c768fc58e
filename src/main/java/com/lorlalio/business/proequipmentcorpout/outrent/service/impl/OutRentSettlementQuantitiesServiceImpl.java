package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementQuantitiesEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentSettlementQuantitiesMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementQuantitiesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 对外租赁结算工程量信息
 */

@Service("outRentSettlementQuantitiesService")
public class OutRentSettlementQuantitiesServiceImpl extends BaseServiceImpl<OutRentSettlementQuantitiesMapper, OutRentSettlementQuantitiesEntity> implements IOutRentSettlementQuantitiesService {


}
