/*
 * Provides the purchase-apply detail service by combining the generic base service implementation
 * with the detail mapper, adding no logic of its own.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseApply.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchaseApply.bean.PurchaseApplyDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.mapper.PurchaseApplyDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.service.IPurchaseApplyDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name purchaseApplyDetailedService.
 */
@Service("purchaseApplyDetailedService")
public class PurchaseApplyDetailedServiceImpl extends BaseServiceImpl<PurchaseApplyDetailedMapper, PurchaseApplyDetailedEntity> implements IPurchaseApplyDetailedService {

}
