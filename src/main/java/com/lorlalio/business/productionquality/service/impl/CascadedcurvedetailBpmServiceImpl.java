/*
 * Supplies the ICommonBusinessService callbacks for the bean named cascadedcurvedetail. Its nine
 * hooks are named for points before or after submit, approval, abstaining and the back steps. Each
 * returns CommonResponse.success() without looking at its arguments, so none of them ever reports
 * a failed check.
 */
package com.lorlalio.business.productionquality.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("cascadedcurvedetail")
public class CascadedcurvedetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * billId, billState and businessCode are all left unread, so null or unexpected values still
     * produce success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    /**
     * The added approveKey argument is ignored as well, so the result is the same success.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String businessCode, String approveKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    /**
     * The abstaining hooks likewise return success and touch no data.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

}
