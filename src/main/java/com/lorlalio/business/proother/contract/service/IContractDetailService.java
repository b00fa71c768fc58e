package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 其他支出合同的明细行（合同的子表）
 */
public interface IContractDetailService extends IBaseService<ContractDetailEntity> {
}
