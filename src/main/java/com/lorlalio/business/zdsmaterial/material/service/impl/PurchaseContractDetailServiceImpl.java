/*
 * Spring bean named purchaseContractDetailService that declares nothing itself; its create, read,
 * update and delete calls for contract detail entities are inherited from BaseServiceImpl over
 * PurchaseContractDetailMapper.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractDetailEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.PurchaseContractDetailMapper;
import com.lorlalio.business.zdsmaterial.material.service.IPurchaseContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchaseContractDetailService")
public class PurchaseContractDetailServiceImpl extends BaseServiceImpl<PurchaseContractDetailMapper, PurchaseContractDetailEntity> implements IPurchaseContractDetailService {
}
