/*
 * Spring service bean registered as purchaseProjectConfirmService. Every operation of
 * IPurchaseProjectConfirmService is inherited from BaseServiceImpl, typed to
 * PurchaseProjectConfirmMapper and PurchaseProjectConfirmEntity; the class adds no code.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.PurchaseProjectConfirmEntity;
import com.lorlalio.business.procurement.perform.mapper.PurchaseProjectConfirmMapper;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectConfirmService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchaseProjectConfirmService")
public class PurchaseProjectConfirmServiceImpl extends BaseServiceImpl<PurchaseProjectConfirmMapper, PurchaseProjectConfirmEntity> implements IPurchaseProjectConfirmService {
}
