/*
 * Spring service bean for contract sell-confess records: every query and save operation is
 * inherited from BaseServiceImpl, bound to ContractSellConfessMapper and
 * ContractSellConfessEntity, and this class adds no behaviour of its own.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ContractSellConfessEntity;
import com.lorlalio.business.steelstructure.income.mapper.ContractSellConfessMapper;
import com.lorlalio.business.steelstructure.income.service.IContractSellConfessService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractSellConfessService")
public class ContractSellConfessServiceImpl extends BaseServiceImpl<ContractSellConfessMapper, ContractSellConfessEntity> implements IContractSellConfessService {

}
