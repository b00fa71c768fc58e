/*
 * Registers the Spring bean contractOtherCostService, which serves ContractOtherCostEntity rows
 * through ContractOtherCostMapper; it has no body, so every operation it offers is
 * BaseServiceImpl's.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.ContractOtherCostEntity;
import com.lorlalio.business.sub.mapper.ContractOtherCostMapper;
import com.lorlalio.business.sub.service.IContractOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("contractOtherCostService")
public class ContractOtherCostServiceImpl extends BaseServiceImpl<ContractOtherCostMapper, ContractOtherCostEntity> implements IContractOtherCostService {

}
