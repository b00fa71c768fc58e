/*
 * Registers the purchase contract detail service as the Spring bean purchasecontractdetailService;
 * its body is empty, so all its behaviour comes from BaseServiceImpl bound to
 * PurchasecontractdetailMapper and PurchasecontractdetailEntity.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.PurchasecontractdetailEntity;
import com.lorlalio.business.purchasingmanagement.mapper.PurchasecontractdetailMapper;
import com.lorlalio.business.purchasingmanagement.service.IPurchasecontractdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchasecontractdetailService")
public class PurchasecontractdetailServiceImpl extends BaseServiceImpl<PurchasecontractdetailMapper, PurchasecontractdetailEntity> implements IPurchasecontractdetailService {

}
