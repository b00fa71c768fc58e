/*
 * Service contract for ContractRelieveEntity that saves relieve records as ContractRelieveVO. It
 * creates a new one from a contract id and reads a history view for one record.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractRelieveEntity;
import com.lorlalio.business.pro.income.vo.ContractRelieveVO;
import com.lorlalio.business.pro.income.vo.RegisterRelieveHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractRelieveService extends IBaseService<ContractRelieveEntity> {

    ContractRelieveVO saveOrUpdate(ContractRelieveVO vo);

    /**
     * Keyed by contract id; the returned view object is what saveOrUpdate accepts.
     */
    ContractRelieveVO addRelieveByConId(Long contractId);

    /**
     * Takes a single Long id and returns a RegisterRelieveHistoryVO.
     */
    RegisterRelieveHistoryVO queryRelieveRecord(Long supplementId);
}
