package com.lorlalio.business.income.service;

import com.lorlalio.business.income.bean.ContractFinishSettleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 收入合同终结结算服务接口类。
 */
public interface IContractFinishSettleService extends IBaseService<ContractFinishSettleEntity> {
}
