/*
 * Spring bean named subDeclarePlanBiddingUnitDetail that supplies the common business-state hooks
 * for submit, withdrawal, in-approval return, approval and abstaining on a bill. Every hook
 * returns a plain success response and holds no state, so calls may come in any order.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName SubDeclarePlanBiddingUnitDetailBpmServiceImpl
 * @Desc 上报计划待招单位明细bpm服务实现类
 **/
@Service("subDeclarePlanBiddingUnitDetail")
public class SubDeclarePlanBiddingUnitDetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * Takes the bill id, its state and bill type code, as do the other hooks, and reads none of
     * them.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the others, this hook takes a sign argument and has no matching after hook; sign is
     * also unread.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The abstaining pair, like every pair here, returns success whether or not the bill id refers
     * to an existing bill.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
