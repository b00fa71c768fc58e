/*
 * Registered as purchaseContractService, it adds no members; every call for purchase contract
 * entities goes to the BaseServiceImpl methods bound to PurchaseContractMapper.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.PurchaseContractMapper;
import com.lorlalio.business.zdsmaterial.material.service.IPurchaseContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchaseContractService")
public class PurchaseContractServiceImpl extends BaseServiceImpl<PurchaseContractMapper, PurchaseContractEntity> implements IPurchaseContractService {
}
