/*
 * Payment clause service for purchase contracts that adds no members of its own; its behaviour is
 * whatever the generic base provides once bound to this mapper and entity.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.RecordPurchaseContractPaymentClauseEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.RecordPurchaseContractPaymentClauseMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IRecordPurchaseContractPaymentClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name differs from the workflow hook bean for the same records, which lets both register
 * side by side.
 */
@Service("recordPurchaseContractPaymentClauseService")
public class RecordPurchaseContractPaymentClauseServiceImpl extends BaseServiceImpl<RecordPurchaseContractPaymentClauseMapper, RecordPurchaseContractPaymentClauseEntity>  implements IRecordPurchaseContractPaymentClauseService {

}
