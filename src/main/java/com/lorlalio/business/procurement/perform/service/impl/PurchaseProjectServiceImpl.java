/*
 * Spring service bean registered as purchaseProjectService. It has no code of its own: every
 * operation comes from BaseServiceImpl, typed to PurchaseProjectMapper and PurchaseProjectEntity.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.PurchaseProjectEntity;
import com.lorlalio.business.procurement.perform.mapper.PurchaseProjectMapper;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchaseProjectService")
public class PurchaseProjectServiceImpl extends BaseServiceImpl<PurchaseProjectMapper, PurchaseProjectEntity> implements IPurchaseProjectService {
}
