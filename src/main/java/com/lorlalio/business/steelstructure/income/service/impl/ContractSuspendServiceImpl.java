package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ContractSuspendEntity;
import com.lorlalio.business.steelstructure.income.mapper.ContractSuspendMapper;
import com.lorlalio.business.steelstructure.income.service.IContractSuspendService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 合同中止: the suspensions of registered income contracts. Its bill-state hook reads and writes it through the persistence of BaseServiceImpl.
 */
@Service("contractSuspendService")
public class ContractSuspendServiceImpl extends BaseServiceImpl<ContractSuspendMapper, ContractSuspendEntity> implements IContractSuspendService {
}
