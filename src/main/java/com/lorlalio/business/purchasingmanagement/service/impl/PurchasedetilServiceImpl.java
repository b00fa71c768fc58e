/*
 * Spring service for PurchasedetilEntity built entirely from BaseServiceImpl over
 * PurchasedetilMapper; it adds no methods.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.PurchasedetilEntity;
import com.lorlalio.business.purchasingmanagement.mapper.PurchasedetilMapper;
import com.lorlalio.business.purchasingmanagement.service.IPurchasedetilService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as purchasedetilService; name-based wiring has to use exactly this spelling.
 */
@Service("purchasedetilService")
public class PurchasedetilServiceImpl extends BaseServiceImpl<PurchasedetilMapper, PurchasedetilEntity> implements IPurchasedetilService {

}
