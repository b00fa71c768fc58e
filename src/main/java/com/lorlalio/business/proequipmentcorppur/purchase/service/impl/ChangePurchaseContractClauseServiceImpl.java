/*
 * Exposes, as a Spring bean, whatever BaseServiceImpl provides when bound to
 * ChangePurchaseContractClauseMapper and ChangePurchaseContractClauseEntity. The class declares no
 * members, so all of its behavior is inherited.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractClauseEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.ChangePurchaseContractClauseMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangePurchaseContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * By-name injection must use this string; the hook handler uses the shorter
 * "changePurchaseContractClause".
 */
@Service("changePurchaseContractClauseService")
public class ChangePurchaseContractClauseServiceImpl extends BaseServiceImpl<ChangePurchaseContractClauseMapper, ChangePurchaseContractClauseEntity> implements IChangePurchaseContractClauseService {

}
