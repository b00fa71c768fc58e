/*
 * Spring service bean behind IContractConfessService; all behaviour comes from BaseServiceImpl
 * bound to ContractConfessMapper and ContractConfessEntity, with nothing declared here.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ContractConfessEntity;
import com.lorlalio.business.pro.income.mapper.ContractConfessMapper;
import com.lorlalio.business.pro.income.service.IContractConfessService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractConfessService")
public class ContractConfessServiceImpl extends BaseServiceImpl<ContractConfessMapper, ContractConfessEntity> implements IContractConfessService {
}
