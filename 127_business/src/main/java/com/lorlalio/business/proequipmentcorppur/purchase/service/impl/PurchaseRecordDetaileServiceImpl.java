/*
 * Spring service bean for PurchaseRecordDetaileEntity records with no members of its own. Its
 * behaviour is entirely inherited from BaseServiceImpl, bound to PurchaseRecordDetaileMapper and
 * the entity type.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseRecordDetaileEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.PurchaseRecordDetaileMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseRecordDetaileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchaseRecordDetaileService")
public class PurchaseRecordDetaileServiceImpl extends BaseServiceImpl<PurchaseRecordDetaileMapper, PurchaseRecordDetaileEntity> implements IPurchaseRecordDetaileService {


}
