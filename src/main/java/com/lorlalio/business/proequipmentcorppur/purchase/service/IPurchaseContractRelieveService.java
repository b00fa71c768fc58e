/*
 * Service contract for PurchaseContractRelieveEntity that adds a Boolean eligibility query and an
 * operation answering with CommonResponse.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractRelieveEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseContractRelieveService extends IBaseService<PurchaseContractRelieveEntity> {

    Boolean isCanRelieve(Long contractId);

    /**
     * Takes contractId as a String, whereas isCanRelieve takes a Long.
     */
    CommonResponse<String> relieveContract(String contractId, String reason, String other);
}
