/*
 * Service for contract relief entities that adds a relief check, target-cost handling and the
 * relief action itself.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractRelieveEntity;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 合同解除
 */
public interface IContractRelieveService extends IBaseService<ContractRelieveEntity> {

    Boolean isCanRelieve(Long id);

    ExecutionVO targetCost(ContractRelieveVO vo, String billTypeCode, Integer state);

    /**
     * The id and both date values arrive as Strings, while isCanRelieve takes a Long id.
     */
    CommonResponse<String> relieveContract(String id, String validDate, String validDate1);
}
