package com.lorlalio.business.promaterial.contract.service.impl;

import com.lorlalio.business.promaterial.contract.bean.ContractDetailEntity;
import com.lorlalio.business.promaterial.contract.mapper.ContractDetailMapper;
import com.lorlalio.business.promaterial.contract.service.IContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * ContractDetail service.
 */
@Service("contractDetailService")
public class ContractDetailServiceImpl extends BaseServiceImpl<ContractDetailMapper, ContractDetailEntity> implements IContractDetailService {
}
