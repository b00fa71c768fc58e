/*
 * Provides the data-access service for contract plans over ContractPlanMapper via BaseServiceImpl.
 * Its interface reads the plan and writes its updated values when a change bill is approved.
 */
package com.lorlalio.business.invest.service.impl;

import com.lorlalio.business.invest.bean.ContractPlanEntity;
import com.lorlalio.business.invest.mapper.ContractPlanMapper;
import com.lorlalio.business.invest.service.IContractPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractPlanService")
public class ContractPlanServiceImpl extends BaseServiceImpl<ContractPlanMapper, ContractPlanEntity> implements IContractPlanService {

}
