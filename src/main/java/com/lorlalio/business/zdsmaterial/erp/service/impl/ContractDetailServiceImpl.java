package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.ContractDetailMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The lines of a purchase contract (ejc_material_contract_detail), loaded with the contract.
 */
@Service("contractDetailService")
public class ContractDetailServiceImpl extends BaseServiceImpl<ContractDetailMapper, ContractDetailEntity> implements IContractDetailService {
}
