/*
 * Registers the bean "contractDetailRecordService" with only inherited BaseServiceImpl behaviour.
 * It implements no service interface, so it is injected by its class or by its bean name.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.ContractDetailRecordEntity;
import com.lorlalio.business.material.mapper.ContractDetailRecordMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractDetailRecordService")
public class ContractDetailRecordServiceImpl extends BaseServiceImpl<ContractDetailRecordMapper, ContractDetailRecordEntity> {
}
