/*
 * Extends IBaseService for PurchaseContractFeeEntity with deleteByContractId, which
 * PurchaseContractFeeServiceImpl implements by deleting the rows whose contract_id matches.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseContractFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同费用项 服务类
 *
 */
public interface IPurchaseContractFeeService extends IBaseService<PurchaseContractFeeEntity> {

    void deleteByContractId(Long id);
}
