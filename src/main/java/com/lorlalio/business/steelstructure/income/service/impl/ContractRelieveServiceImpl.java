package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ContractRelieveEntity;
import com.lorlalio.business.steelstructure.income.mapper.ContractRelieveMapper;
import com.lorlalio.business.steelstructure.income.service.IContractRelieveService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 合同解除: the releases of registered income contracts. Its bill-state hook reads and writes it through the persistence of BaseServiceImpl.
 */
@Service("contractRelieveService")
public class ContractRelieveServiceImpl extends BaseServiceImpl<ContractRelieveMapper, ContractRelieveEntity> implements IContractRelieveService {
}
