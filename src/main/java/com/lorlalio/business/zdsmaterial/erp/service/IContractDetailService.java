package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractDetailService extends IBaseService<ContractDetailEntity> {
    List<ContractDetailEntity> getByAllContractId(Long id);

    /**
     * Works on Long contract ids, not on String source ids.
     */
    void cancelByContractIds(List<Long> ids);
}
