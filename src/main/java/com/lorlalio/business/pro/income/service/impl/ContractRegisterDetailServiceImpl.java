/*
 * Spring service bean behind IContractRegisterDetailService; every operation comes from
 * BaseServiceImpl using ContractRegisterDetailMapper, and nothing is added.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ContractRegisterDetailEntity;
import com.lorlalio.business.pro.income.mapper.ContractRegisterDetailMapper;
import com.lorlalio.business.pro.income.service.IContractRegisterDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractRegisterDetailService")
public class ContractRegisterDetailServiceImpl extends BaseServiceImpl<ContractRegisterDetailMapper, ContractRegisterDetailEntity> implements IContractRegisterDetailService {
}
