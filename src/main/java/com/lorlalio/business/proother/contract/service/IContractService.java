package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 其他支出合同
 */
public interface IContractService extends IBaseService<ContractEntity> {

    /**
     * The contract with its detail, clause, other cost, payment and file rows; null when there is none.
     */
    ContractVO queryDetail(Long id);

    /**
     * Puts the contract into the contract pool; whether the pool took it.
     */
    boolean pushContract(ContractVO contractVO);

    /**
     * Takes the contract out of the contract pool: null when done, else why not.
     */
    String delContractFromPool(Long id);

    /**
     * Deletes the watermarked copy of the contract file (the file service's attachment of that id).
     */
    boolean delWatermarkContractFile(Long id);

    /**
     * The filing type param: "0" when a change or settlement needs no filed contract.
     */
    String getFilingTypeConfig();

    ExecutionVO targetCost(ContractVO contractVO, String linkUrl, Integer contractType);

    /**
     * Sets the contract's performance status, and the pool's copy of it; whether both were done.
     */
    boolean changeContractPerformanceState(String performanceState, Long contractId);
}
