/*
 * Registers the bean "contractItemChangeService" with only inherited BaseServiceImpl behaviour. It
 * implements no service interface, so it is injected by its class or by its bean name.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.ContractItemChangeEntity;
import com.lorlalio.business.material.mapper.ContractItemChangeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractItemChangeService")
public class ContractItemChangeServiceImpl extends BaseServiceImpl<ContractItemChangeMapper, ContractItemChangeEntity> {
}
