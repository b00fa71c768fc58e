/*
 * Provides the ICommonBusinessService hooks for the bean subInviteExpert, where submission,
 * withdrawal, approval and abstaining all pass. Every method returns CommonResponse.success()
 * regardless of its arguments. No member state exists, so there is no required call order between
 * the hooks.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("subInviteExpert")
public class SubInviteExpertBpmServiceImpl implements ICommonBusinessService {


    /**
     * Nothing is validated before submitting, so any versionNum, null included, passes.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }
    
    /**
     * The billForm argument of this withdrawal hook is not read.
     */
    @Override
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer stateCode, String billCode, String billForm) {
		return CommonResponse.success();
	}

    /**
     * Approval may start in any stateCode, since the value is not inspected.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }

    /**
     * No post-abstain side effects are performed.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }
}
