package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ContractDetailEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherContractDetailMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Service for contract detail rows, through which a contract's detail rows are read and saved. Its
 * interface IProotherContractDetailService stays in the part folder (nothing calls its
 * listByContractId, whose ContractDetailVO stands nowhere), so all behaviour comes from
 * BaseServiceImpl.
 */
@Service("prootherContractDetailService")
public class ProotherContractDetailServiceImpl extends BaseServiceImpl<ProotherContractDetailMapper, ContractDetailEntity> {
}
