/*
 * Registers the bean "contractDetailChangeService" with only inherited BaseServiceImpl behaviour.
 * It implements no service interface, so it is injected by its class or by its bean name.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.ContractDetailChangeEntity;
import com.lorlalio.business.material.mapper.ContractDetailChangeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractDetailChangeService")
public class ContractDetailChangeServiceImpl extends BaseServiceImpl<ContractDetailChangeMapper, ContractDetailChangeEntity> {
}
