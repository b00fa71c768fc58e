/*
 * Purchase contract detail service that plugs its mapper and entity types into the generic base
 * service and implements the service interface; it declares no methods or fields, so all of its
 * behaviour comes from the base.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.RecordPurchaseContractDetailEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.RecordPurchaseContractDetailMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IRecordPurchaseContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordPurchaseContractDetailService")
public class RecordPurchaseContractDetailServiceImpl extends BaseServiceImpl<RecordPurchaseContractDetailMapper, RecordPurchaseContractDetailEntity> implements IRecordPurchaseContractDetailService {

}
