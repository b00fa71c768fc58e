/*
 * Service for the other-detailed records of a purchase contract; it declares nothing itself, so
 * whatever it does comes from the generic base bound to this mapper and entity pair.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.RecordPurchaseContractOtherDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.RecordPurchaseContractOtherDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IRecordPurchaseContractOtherDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name must stay unique in the Spring context, because a duplicate name clashes
 * at startup.
 */
@Service("recordPurchaseContractOtherDetailedService")
public class RecordPurchaseContractOtherDetailedServiceImpl extends BaseServiceImpl<RecordPurchaseContractOtherDetailedMapper, RecordPurchaseContractOtherDetailedEntity> implements IRecordPurchaseContractOtherDetailedService {

}
