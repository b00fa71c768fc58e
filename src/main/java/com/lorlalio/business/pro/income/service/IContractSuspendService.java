/*
 * Service contract for ContractSuspendEntity that saves suspensions as ContractSuspendVO and
 * queries them by contract id. It reads one record's history view and validates a contract while
 * leaving out a given record id.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractSuspendEntity;
import com.lorlalio.business.pro.income.vo.ContractSuspendVO;
import com.lorlalio.business.pro.income.vo.RegisterSuspendHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractSuspendService extends IBaseService<ContractSuspendEntity> {

    ContractSuspendVO saveOrUpdate(ContractSuspendVO vo);

    /**
     * Returns a single view object for the contract, whereas querySuspendByContractId returns a
     * list of entities.
     */
    ContractSuspendVO queryLastSuspend(Long contractId);

    RegisterSuspendHistoryVO querySuspendRecord(Long suspendId);

    List<ContractSuspendEntity> querySuspendByContractId(Long contractId);

    /**
     * The excludeId lets the check skip one suspension record, for example the one being edited.
     */
    Boolean validateContract(Long contractId,Long excludeId);
}
