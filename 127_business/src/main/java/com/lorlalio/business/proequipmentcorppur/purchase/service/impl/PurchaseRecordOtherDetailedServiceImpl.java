/*
 * Spring service bean for PurchaseRecordOtherDetailedEntity records that declares nothing itself.
 * Every operation comes from BaseServiceImpl, parameterized with PurchaseRecordOtherDetailedMapper
 * and PurchaseRecordOtherDetailedEntity.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseRecordOtherDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.PurchaseRecordOtherDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseRecordOtherDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchaseRecordOtherDetailedService")
public class PurchaseRecordOtherDetailedServiceImpl extends BaseServiceImpl<PurchaseRecordOtherDetailedMapper, PurchaseRecordOtherDetailedEntity> implements IPurchaseRecordOtherDetailedService {


}
