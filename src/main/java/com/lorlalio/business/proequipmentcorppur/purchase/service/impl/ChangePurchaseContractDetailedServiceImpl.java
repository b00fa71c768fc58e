/*
 * Exposes, as a Spring bean, whatever BaseServiceImpl provides when bound to
 * ChangePurchaseContractDetailedMapper and ChangePurchaseContractDetailedEntity. Nothing is
 * declared here, so every operation it offers comes from the base class.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.ChangePurchaseContractDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangePurchaseContractDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * By-name injection must use this exact string, which differs from the
 * "changePurchaseContractDetailed" hook bean.
 */
@Service("changePurchaseContractDetailedService")
public class ChangePurchaseContractDetailedServiceImpl extends BaseServiceImpl<ChangePurchaseContractDetailedMapper, ChangePurchaseContractDetailedEntity> implements IChangePurchaseContractDetailedService {

}
