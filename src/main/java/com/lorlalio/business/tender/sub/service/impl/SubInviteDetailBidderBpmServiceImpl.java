/*
 * Answers the ICommonBusinessService workflow callbacks for the bean subInviteDetailBidder. All
 * nine callbacks return CommonResponse.success() without reading id, versionNum, stateCode,
 * billCode or any other argument. The class has no state, so results do not depend on earlier
 * calls.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("subInviteDetailBidder")
public class SubInviteDetailBidderBpmServiceImpl implements ICommonBusinessService {

    /**
     * No submission rule is enforced here, so any id, even null, passes.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }

    /**
     * Withdrawal after submission succeeds without touching any data.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }

    @Override
   	public CommonResponse<String> beforeInApprovalBack(Long id, Integer stateCode, String billCode, String billForm) {
   		return CommonResponse.success();
   	}
    
    /**
     * Approval start is not checked against stateCode, whatever value it holds.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }

    /**
     * Abstaining is permitted: this hook returns success rather than an error.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }
}
