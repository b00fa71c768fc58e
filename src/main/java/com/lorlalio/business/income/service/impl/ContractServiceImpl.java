package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.ContractEntity;
import com.lorlalio.business.income.mapper.WarningMapper;
import com.lorlalio.business.income.service.IContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 施工合同（读写 ejc_income_contract；其 Mapper 是合同上的预警 Mapper）
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<WarningMapper, ContractEntity> implements IContractService {
}
