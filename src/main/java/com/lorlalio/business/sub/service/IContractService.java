package com.lorlalio.business.sub.service;

import com.lorlalio.business.laborsub.vo.ContractVO;
import com.lorlalio.business.sub.bean.ContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractService extends IBaseService<ContractEntity> {

    /**
     * The contract with its lines, clauses and other costs; null for an unknown id.
     */
    ContractVO queryDetail(Long id);

}
