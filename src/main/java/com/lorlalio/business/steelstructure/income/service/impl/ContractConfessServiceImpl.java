/*
 * Service bean "contractConfessService" with no methods of its own. The selectById that the
 * confess hooks call is inherited rather than defined here.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ContractConfessEntity;
import com.lorlalio.business.steelstructure.income.mapper.ContractConfessMapper;
import com.lorlalio.business.steelstructure.income.service.IContractConfessService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractConfessService")
public class ContractConfessServiceImpl extends BaseServiceImpl<ContractConfessMapper, ContractConfessEntity> implements IContractConfessService {
}
