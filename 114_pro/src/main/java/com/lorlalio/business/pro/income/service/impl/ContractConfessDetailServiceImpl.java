/*
 * Spring service bean for ContractConfessDetailEntity records; every persistence operation is
 * inherited from BaseServiceImpl working through ContractConfessDetailMapper, and the class adds
 * no members.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ContractConfessDetailEntity;
import com.lorlalio.business.pro.income.mapper.ContractConfessDetailMapper;
import com.lorlalio.business.pro.income.service.IContractConfessDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractConfessDetailService")
public class ContractConfessDetailServiceImpl extends BaseServiceImpl<ContractConfessDetailMapper, ContractConfessDetailEntity> implements IContractConfessDetailService {
}
