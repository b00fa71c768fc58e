/*
 * Service bean "contractConfessDetailService" with no methods of its own, so all of its reads and
 * writes come from BaseServiceImpl working over ContractConfessDetailMapper.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ContractConfessDetailEntity;
import com.lorlalio.business.steelstructure.income.mapper.ContractConfessDetailMapper;
import com.lorlalio.business.steelstructure.income.service.IContractConfessDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractConfessDetailService")
public class ContractConfessDetailServiceImpl extends BaseServiceImpl<ContractConfessDetailMapper, ContractConfessDetailEntity> implements IContractConfessDetailService {
}
