/*
 * Service contract for ContractRegisterHistoryEntity that adds one lookup returning a
 * ContractRegisterHistoryVO.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractRegisterHistoryEntity;
import com.lorlalio.business.pro.income.vo.ContractRegisterHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractRegisterHistoryService extends IBaseService<ContractRegisterHistoryEntity> {

    /**
     * Keyed by a change id, not by a history id.
     */
    ContractRegisterHistoryVO queryDetailByChangeId(Long changeId);
}
