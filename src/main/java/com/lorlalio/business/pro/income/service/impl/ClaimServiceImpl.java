/*
 * Gives claim persistence through BaseServiceImpl over ClaimMapper. The one operation of its own
 * links a set of claims to a cost adjustment, and the two contract methods throw.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ClaimEntity;
import com.lorlalio.business.pro.income.mapper.ClaimMapper;
import com.lorlalio.business.pro.income.service.IClaimService;
import com.lorlalio.business.pro.income.vo.ClaimRecordVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 签证索赔. The claim API sums the claims through the persistence of BaseServiceImpl; the contract
 * lookups have no caller in this program.
 */
@Service("claimService")
public class ClaimServiceImpl extends BaseServiceImpl<ClaimMapper, ClaimEntity> implements IClaimService {

    /**
     * Always throws UnsupportedOperationException with the method name, without reading anything.
     */
    @Override
    public ClaimRecordVO queryRecordByContractId(Long contractId) {
        throw new UnsupportedOperationException("queryRecordByContractId");
    }

    /**
     * Throws likewise; neither claim nor flag is looked at.
     */
    @Override
    public boolean updateContract(ClaimEntity claim, Boolean flag) {
        throw new UnsupportedOperationException("updateContract");
    }

    /**
     * Writes costId into costAdjustId for each claim whose id is in claimIds, in a single UPDATE
     * with an IN condition, and returns the framework's update result. Claims not listed keep
     * their value.
     */
    @Override
    public Boolean updateCostAdjustId(Long costId, List<Long> claimIds) {
        return lambdaUpdate().in(ClaimEntity::getId, claimIds).set(ClaimEntity::getCostAdjustId, costId).update();
    }
}
