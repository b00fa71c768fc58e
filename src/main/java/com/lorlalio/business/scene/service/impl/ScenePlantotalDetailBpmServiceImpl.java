/*
 * Implements nine ICommonBusinessService hooks under the bean name scenePlantotalDetail, covering
 * submit, return, in-approval return, approval and abstaining, with before and after variants
 * except for the in-approval return. Each one ignores its inputs and returns
 * CommonResponse.success(), so no hook here can fail or change records. Because the class has no
 * fields, any call order gives the same results.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("scenePlantotalDetail")
public class ScenePlantotalDetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * No argument is read, so a null or unmatched billId still produces success.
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
     * The extra sign argument is not used, and no after hook is paired with this one.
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


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * The after-abstaining hook, like every other hook here, returns success with no side effects.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }



}
