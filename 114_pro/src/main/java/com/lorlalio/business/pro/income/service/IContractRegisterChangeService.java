/*
 * Service contract for ContractRegisterChangeEntity whose own methods exchange
 * ContractRegisterChangeVO view objects. New changes and change history are both looked up by
 * contract id.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractRegisterChangeEntity;
import com.lorlalio.business.pro.income.vo.ContractRegisterChangeVO;
import com.lorlalio.business.pro.income.vo.RegisterChangeHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractRegisterChangeService extends IBaseService<ContractRegisterChangeEntity> {

    ContractRegisterChangeVO saveOrUpdate(ContractRegisterChangeVO vo);

    /**
     * Takes whole view objects rather than a list of ids.
     */
    void deleteChange(List<ContractRegisterChangeVO> changes);

    ContractRegisterChangeVO addChangeByConId(Long contractId);

    /**
     * Returns one RegisterChangeHistoryVO for the contract, not a list.
     */
    RegisterChangeHistoryVO queryChangeRecord(Long contractId);
}
