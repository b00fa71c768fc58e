/*
 * Adds target-cost calculation, deletion by id and a relieve call to the IBaseService operations
 * for RentContractRelieveEntity.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentContractRelieveEntity;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentContractRelieveService extends IBaseService<RentContractRelieveEntity> {

    ExecutionVO targetCost(RentContractRelieveEntity relieveEntity);

    void delById(Long id);

    /**
     * Takes the id and both flags as Strings, unlike delById, which takes a Long id.
     */
    CommonResponse<String> relieveContract(String id, String signStatus, String isSubmit);
}
