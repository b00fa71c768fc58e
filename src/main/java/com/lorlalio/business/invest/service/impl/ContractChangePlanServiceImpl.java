/*
 * Provides the data-access service for contract change bills: BaseServiceImpl binds
 * ContractChangePlanMapper to ContractChangePlanEntity and this class adds nothing. Its interface
 * serves the change bill lookup and the effective-date update on approval.
 */
package com.lorlalio.business.invest.service.impl;

import com.lorlalio.business.invest.bean.ContractChangePlanEntity;
import com.lorlalio.business.invest.mapper.ContractChangePlanMapper;
import com.lorlalio.business.invest.service.IContractChangePlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractChangePlanService")
public class ContractChangePlanServiceImpl extends BaseServiceImpl<ContractChangePlanMapper, ContractChangePlanEntity> implements IContractChangePlanService {

}
