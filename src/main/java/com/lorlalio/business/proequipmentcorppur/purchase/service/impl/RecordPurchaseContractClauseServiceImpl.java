/*
 * Purchase contract clause service that binds its mapper and entity types to the generic base
 * service and implements the service interface; it adds no members, so all of its behaviour is
 * inherited.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.RecordPurchaseContractClauseEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.RecordPurchaseContractClauseMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IRecordPurchaseContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordPurchaseContractClauseService")
public class RecordPurchaseContractClauseServiceImpl extends BaseServiceImpl<RecordPurchaseContractClauseMapper, RecordPurchaseContractClauseEntity> implements IRecordPurchaseContractClauseService {

}
