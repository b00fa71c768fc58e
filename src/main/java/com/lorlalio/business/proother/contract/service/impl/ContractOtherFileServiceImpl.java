/*
 * Service for ContractOtherFileEntity that adds nothing of its own; every operation comes from
 * BaseServiceImpl bound to ContractOtherFileMapper.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ContractOtherFileEntity;
import com.lorlalio.business.proother.contract.mapper.ContractOtherFileMapper;
import com.lorlalio.business.proother.contract.service.IContractOtherFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractOtherFileService")
public class ContractOtherFileServiceImpl extends BaseServiceImpl<ContractOtherFileMapper, ContractOtherFileEntity> implements IContractOtherFileService {

}
