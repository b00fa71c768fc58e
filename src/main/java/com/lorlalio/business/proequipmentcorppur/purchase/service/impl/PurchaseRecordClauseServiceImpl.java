/*
 * Spring service bean for PurchaseRecordClauseEntity records with an empty body. Its whole
 * behaviour is inherited from BaseServiceImpl, bound to PurchaseRecordClauseMapper and the entity
 * type.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseRecordClauseEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.PurchaseRecordClauseMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchaseRecordClauseService")
public class PurchaseRecordClauseServiceImpl extends BaseServiceImpl<PurchaseRecordClauseMapper, PurchaseRecordClauseEntity> implements IPurchaseRecordClauseService {


}
