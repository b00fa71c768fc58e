/*
 * Exposes, as a Spring bean, whatever BaseServiceImpl provides when bound to
 * ChangePurchaseContractPaymentClauseMapper and ChangePurchaseContractPaymentClauseEntity. The
 * class declares nothing itself, so every operation it offers is inherited.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractPaymentClauseEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.ChangePurchaseContractPaymentClauseMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangePurchasePaymentClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Lookups by name must use this string; it differs from the "changePurchaseContractPaymentClause"
 * hook bean.
 */
@Service("changePurchaseContractPaymentClauseService")
public class ChangePurchaseContractPaymentClauseServiceImpl extends BaseServiceImpl<ChangePurchaseContractPaymentClauseMapper, ChangePurchaseContractPaymentClauseEntity> implements IChangePurchasePaymentClauseService {

}
