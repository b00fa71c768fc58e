/*
 * Spring service bean for ChangePurchasePaymentClauseEntity records that adds nothing itself.
 * Every operation it offers is inherited from BaseServiceImpl, parameterized with
 * ChangePurchasePaymentClauseMapper and that entity type.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchasePaymentClauseEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.ChangePurchasePaymentClauseMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangePurchasePaymentClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changePurchasePaymentClauseService")
public class ChangePurchasePaymentClauseServiceImpl extends BaseServiceImpl<ChangePurchasePaymentClauseMapper, ChangePurchasePaymentClauseEntity> implements IChangePurchasePaymentClauseService {


}
