/*
 * Registers the Spring bean "contractRecordService". It implements IContractRecordService only
 * through BaseServiceImpl, bound to ContractRecordMapper and ContractRecordEntity, and adds no
 * code of its own.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.ContractRecordEntity;
import com.lorlalio.business.material.mapper.ContractRecordMapper;
import com.lorlalio.business.material.service.IContractRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractRecordService")
public class ContractRecordServiceImpl extends BaseServiceImpl<ContractRecordMapper, ContractRecordEntity> implements IContractRecordService {
}
