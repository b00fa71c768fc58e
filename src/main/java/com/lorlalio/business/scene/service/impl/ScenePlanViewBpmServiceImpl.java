/*
 * Implements nine ICommonBusinessService hooks under the bean name scenePlanView, covering submit,
 * return, in-approval return, approval and abstaining, with before and after variants except for
 * the in-approval return. Every hook discards its arguments and returns CommonResponse.success(),
 * so none of them can fail a step or touch stored data. The class keeps no state between calls, so
 * the order in which the hooks run does not matter.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("scenePlanView")
public class ScenePlanViewBpmServiceImpl implements ICommonBusinessService {
    /**
     * billId, state and BillTypeCode are never read, so any values, null included, give the same
     * success result.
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
     * The sign argument is also ignored, and this hook has no after counterpart.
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
     * Neither side of the approval pair does any work before returning success.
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
