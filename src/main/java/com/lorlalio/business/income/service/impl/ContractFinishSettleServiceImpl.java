/*
 * Spring bean contractFinishSettleService that serves contract finish settlements through
 * ContractFinishSettleMapper with only the inherited base operations.
 */
package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.ContractFinishSettleEntity;
import com.lorlalio.business.income.mapper.ContractFinishSettleMapper;
import com.lorlalio.business.income.service.IContractFinishSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractFinishSettleService")
public class ContractFinishSettleServiceImpl extends BaseServiceImpl<ContractFinishSettleMapper, ContractFinishSettleEntity> implements IContractFinishSettleService {
}
