/*
 * Implements nine ICommonBusinessService hooks under the bean name scenePlanDetail, covering
 * submit, return, in-approval return, approval and abstaining, with before and after variants
 * except for the in-approval return. Each method ignores its bill id, state and bill type code and
 * returns CommonResponse.success(), so none of them can report a failure or write anything. No
 * fields are shared, so the call order does not matter.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("scenePlanDetail")
public class ScenePlanDetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * The arguments go unread, so a null billId or state still yields success.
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
     * The extra sign argument is not read either, and no after hook is paired with this one.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {

        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public  CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * The abstaining pair, like every other hook here, returns success without doing any work.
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
