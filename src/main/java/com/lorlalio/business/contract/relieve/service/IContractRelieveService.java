/*
 * Service interface for contract-relief records that adds, on top of the base CRUD service, a
 * per-contract Boolean check and a target-cost lookup built from a relief VO and scene type.
 */
package com.lorlalio.business.contract.relieve.service;

import com.lorlalio.business.contract.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.contract.relieve.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 合同解除
 */
public interface IContractRelieveService extends IBaseService<ContractRelieveEntity> {
    Boolean isCanRelieve(Long contractId);

    ExecutionVO targetCost(ContractRelieveVO vo, String sceneType);
}
