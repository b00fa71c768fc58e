/*
 * Registers the bean "contractOtherCostChangeService" with only inherited BaseServiceImpl
 * behaviour. It implements no service interface, so it is injected by its class or by its bean
 * name.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.ContractOtherCostChangeEntity;
import com.lorlalio.business.material.mapper.ContractOtherCostChangeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractOtherCostChangeService")
public class ContractOtherCostChangeServiceImpl extends BaseServiceImpl<ContractOtherCostChangeMapper, ContractOtherCostChangeEntity> {
}
