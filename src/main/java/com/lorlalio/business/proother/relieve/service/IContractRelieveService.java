/*
 * Service for contract relieve bills that adds an eligibility check and target cost building to
 * the base CRUD operations.
 */
package com.lorlalio.business.proother.relieve.service;

import com.lorlalio.business.proother.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.proother.relieve.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractRelieveService extends IBaseService<ContractRelieveEntity> {
    Boolean isCanRelieve(Long contractId);

    /**
     * RelieveSignatureServiceImpl passes the bill as a VO together with a link to its card page,
     * then pushes the returned data.
     */
    ExecutionVO targetCost(ContractRelieveVO contractRelieveVO, String link);
}
