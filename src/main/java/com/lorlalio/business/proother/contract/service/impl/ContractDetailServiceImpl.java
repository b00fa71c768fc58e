/*
 * Registers the Spring bean contractDetailService for ContractDetailEntity rows. It declares no
 * members, so its behaviour comes from BaseServiceImpl working through ContractDetailMapper.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ContractDetailEntity;
import com.lorlalio.business.proother.contract.mapper.ContractDetailMapper;
import com.lorlalio.business.proother.contract.service.IContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractDetailService")
public class ContractDetailServiceImpl extends BaseServiceImpl<ContractDetailMapper, ContractDetailEntity> implements IContractDetailService {
}
