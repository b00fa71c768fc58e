/*
 * Service contract for ContractRelieveEntity covering contract relief. It checks whether a
 * contract may be relieved, runs target cost checks on save and submit, and performs the relief.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ContractRelieveEntity;
import com.lorlalio.business.ac.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractRelieveService extends IBaseService<ContractRelieveEntity> {

    Boolean isCanRelieve(Long contractId);

    /**
     * 保存校验和提交校验
     *
     * @param contractRelieve
     * @param ctrlType
     * @param flag
     */
    ExecutionVO targetCost(ContractRelieveVO contractRelieve, String ctrlType, Integer flag);

    /**
     * Unlike the other methods here, the change id arrives as a String rather than a Long.
     */
    CommonResponse<String> relieveContract(String changeId, String changeCode, String remark);
}
