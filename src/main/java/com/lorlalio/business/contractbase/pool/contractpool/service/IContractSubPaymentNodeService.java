/*
 * Defines service operations for subcontract payment-node details, looked up by contract id.
 */
package com.lorlalio.business.contractbase.pool.contractpool.service;

import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractSubPaymentNodeEntity;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractSubPaymentNodeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 分包合同-付款节点明细
 */
public interface IContractSubPaymentNodeService extends IBaseService<ContractSubPaymentNodeEntity> {
    /**
     * Returns entities, while queryDetailByContractId returns VOs for the same contract id.
     */
    List<ContractSubPaymentNodeEntity> listByPid(Long contractId);

    List<ContractSubPaymentNodeVO> queryDetailByContractId(Long contractId);
}
