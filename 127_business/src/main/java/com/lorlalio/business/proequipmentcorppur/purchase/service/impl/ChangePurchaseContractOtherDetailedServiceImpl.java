/*
 * Exposes, as a Spring bean, whatever BaseServiceImpl provides when bound to
 * ChangePurchaseContractOtherDetailedMapper and ChangePurchaseContractOtherDetailedEntity. The
 * class adds no members, so behavior changes belong in overrides here or in the base class.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractOtherDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.ChangePurchaseContractOtherDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangeOtherDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Code that injects this service by name must use this exact string, not the class name.
 */
@Service("changePurchaseContractOtherDetailedService")
public class ChangePurchaseContractOtherDetailedServiceImpl extends BaseServiceImpl<ChangePurchaseContractOtherDetailedMapper, ChangePurchaseContractOtherDetailedEntity> implements IChangeOtherDetailedService {

}
