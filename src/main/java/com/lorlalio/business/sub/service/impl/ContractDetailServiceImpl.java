/*
 * Registers the Spring bean contractDetailService, which serves ContractDetailEntity rows through
 * ContractDetailMapper; it declares no methods, so all behaviour is inherited from
 * BaseServiceImpl.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.ContractDetailEntity;
import com.lorlalio.business.sub.mapper.ContractDetailMapper;
import com.lorlalio.business.sub.service.IContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("contractDetailService")
public class ContractDetailServiceImpl extends BaseServiceImpl<ContractDetailMapper, ContractDetailEntity> implements IContractDetailService {

}
