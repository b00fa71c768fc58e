package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractConfessEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同交底单Service接口定义
 *
 */
public interface IContractConfessService extends IBaseService<ContractConfessEntity> {


}
