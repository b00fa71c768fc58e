/*
 * Provides the data-access service for contract history rows over ContractHistoryPlanMapper, with
 * all behaviour inherited from BaseServiceImpl. Its interface receives the pre-change snapshots
 * saved when a change bill is approved.
 */
package com.lorlalio.business.invest.service.impl;

import com.lorlalio.business.invest.bean.ContractHistoryPlanEntity;
import com.lorlalio.business.invest.mapper.ContractHistoryPlanMapper;
import com.lorlalio.business.invest.service.IContractHistoryPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractHistoryPlanService")
public class ContractHistoryPlanServiceImpl extends BaseServiceImpl<ContractHistoryPlanMapper, ContractHistoryPlanEntity> implements IContractHistoryPlanService {

}
