package com.lorlalio.business.promaterial.contract.service.impl;

import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.mapper.ContractMapper;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Contract service.
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {
}
