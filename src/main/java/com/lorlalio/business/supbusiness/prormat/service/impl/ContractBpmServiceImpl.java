/*
 * Implements the bill-flow hooks of ICommonBusinessService for this bill as the Spring bean named
 * "contract". All nine hooks ignore their arguments and answer with a success response, so nothing
 * here reads or changes the bill, and no submit, withdraw, approval or abstain step is held back
 * by this class.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName: ContractBpmServiceImpl
 * @Description: 周转材租赁合同服务类。主要用于处理单据流程。
 */
@Service("contract")
public class ContractBpmServiceImpl implements ICommonBusinessService {

    /**
     * Reports success for any bill id, state or type code, null included, because none of them is
     * read.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Both hooks around this step return success with no checks.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The sign argument exists only on this hook and, like the others, is never read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No follow-up work runs after approval; the caller gets the same success response whatever
     * state is passed.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
