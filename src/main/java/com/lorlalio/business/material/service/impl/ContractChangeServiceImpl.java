/*
 * Registers the Spring bean "contractChangeService". It implements IContractChangeService only
 * through BaseServiceImpl, bound to ContractChangeMapper and ContractChangeEntity, and adds no
 * code of its own.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.ContractChangeEntity;
import com.lorlalio.business.material.mapper.ContractChangeMapper;
import com.lorlalio.business.material.service.IContractChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractChangeService")
public class ContractChangeServiceImpl extends BaseServiceImpl<ContractChangeMapper, ContractChangeEntity> implements IContractChangeService {
}
