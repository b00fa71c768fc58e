/*
 * Registers the bean "contractItemRecordService" with only inherited BaseServiceImpl behaviour. It
 * implements no service interface, so it is injected by its class or by its bean name.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.ContractItemRecordEntity;
import com.lorlalio.business.material.mapper.ContractItemRecordMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractItemRecordService")
public class ContractItemRecordServiceImpl extends BaseServiceImpl<ContractItemRecordMapper, ContractItemRecordEntity> {
}
