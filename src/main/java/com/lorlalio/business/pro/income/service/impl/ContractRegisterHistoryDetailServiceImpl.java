/*
 * Spring service bean behind IContractRegisterHistoryDetailService; all of its CRUD comes from
 * BaseServiceImpl over ContractRegisterHistoryDetailMapper and
 * ContractRegisterHistoryDetailEntity.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ContractRegisterHistoryDetailEntity;
import com.lorlalio.business.pro.income.mapper.ContractRegisterHistoryDetailMapper;
import com.lorlalio.business.pro.income.service.IContractRegisterHistoryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractRegisterHistoryDetailService")
public class ContractRegisterHistoryDetailServiceImpl extends BaseServiceImpl<ContractRegisterHistoryDetailMapper, ContractRegisterHistoryDetailEntity> implements IContractRegisterHistoryDetailService {
}
