/*
 * Service for contract change records that adds nothing of its own; all its behaviour comes from
 * BaseServiceImpl, bound to ContractFrameChangeMapper and ContractFrameChangeEntity.
 */
package com.lorlalio.business.promaterial.contract.service.impl;

import com.lorlalio.business.promaterial.contract.bean.ContractFrameChangeEntity;
import com.lorlalio.business.promaterial.contract.mapper.ContractFrameChangeMapper;
import com.lorlalio.business.promaterial.contract.service.IContractFrameChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractFrameChangeService")
public class ContractFrameChangeServiceImpl extends BaseServiceImpl<ContractFrameChangeMapper, ContractFrameChangeEntity> implements IContractFrameChangeService {

}
