/*
 * Registers the bean "contractOtherCostRecordService" with only inherited BaseServiceImpl
 * behaviour. It implements no service interface, so it is injected by its class or by its bean
 * name.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.ContractOtherCostRecordEntity;
import com.lorlalio.business.material.mapper.ContractOtherCostRecordMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractOtherCostRecordService")
public class ContractOtherCostRecordServiceImpl extends BaseServiceImpl<ContractOtherCostRecordMapper, ContractOtherCostRecordEntity> {
}
