/*
 * Spring bean named purchaseContractFileService with an empty body, so its operations on contract
 * file entities are the ones BaseServiceImpl provides through PurchaseContractFileMapper.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractFileEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.PurchaseContractFileMapper;
import com.lorlalio.business.zdsmaterial.material.service.IPurchaseContractFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchaseContractFileService")
public class PurchaseContractFileServiceImpl extends BaseServiceImpl<PurchaseContractFileMapper, PurchaseContractFileEntity> implements IPurchaseContractFileService {
}
