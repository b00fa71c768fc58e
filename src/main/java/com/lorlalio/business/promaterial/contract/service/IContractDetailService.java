package com.lorlalio.business.promaterial.contract.service;

import com.lorlalio.business.promaterial.contract.bean.ContractDetailEntity;
import com.lorlalio.business.promaterial.contract.mapper.ContractDetailMapper;
import com.lorlalio.business.promaterial.contract.service.IContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * ContractDetail service.
 */
public interface IContractDetailService extends IBaseService<ContractDetailEntity> {
}
