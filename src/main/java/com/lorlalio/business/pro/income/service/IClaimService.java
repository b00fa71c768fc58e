/*
 * Service contract for ClaimEntity that adds a record view by contract, a contract update driven
 * by a claim, and the attachment of claims to a cost adjustment.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ClaimEntity;
import com.lorlalio.business.pro.income.vo.ClaimRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IClaimService extends IBaseService<ClaimEntity> {

    ClaimRecordVO queryRecordByContractId(Long contractId);

    /**
     * The flag is a boxed Boolean, so a caller can pass null. The result is a primitive boolean.
     */
    boolean updateContract(ClaimEntity claim, Boolean flag);

    /**
     * Sets one cost adjustment id on a list of claim ids and returns a boxed Boolean.
     */
    Boolean updateCostAdjustId(Long costId, List<Long> claimIds);
}
