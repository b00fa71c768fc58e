/*
 * Implements nine ICommonBusinessService hooks under the bean name scenePlan, covering submit,
 * return, in-approval return, approval and abstaining, with before and after variants except for
 * the in-approval return. Every method ignores its arguments and returns CommonResponse.success(),
 * so no hook here can report a failure or change any data. The class holds no state, so the hooks
 * may be called in any order.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("scenePlan")
public class ScenePlanBpmServiceImpl implements ICommonBusinessService {
    /**
     * None of billId, state or BillTypeCode is read, so null or unknown values still give a
     * success response.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String BillTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String BillTypeCode) {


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
     * This is the only hook that takes a sign argument; it is ignored like the others, and this
     * class has no matching after hook for it.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {

        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * Both sides of the approval pair return success without doing any work.
     */
    @Override
    public  CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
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
