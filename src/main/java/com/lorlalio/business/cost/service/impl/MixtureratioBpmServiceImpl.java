/*
 * Provides bill-state hooks, registered under the bean name mixtureratio, for the nine
 * ICommonBusinessService callbacks. Each callback returns CommonResponse.success() at once and
 * reads none of its arguments. As a result, no submit, back, approval or abstaining step is
 * blocked or changed by this class.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("mixtureratio")
public class MixtureratioBpmServiceImpl implements ICommonBusinessService {

    /**
     * Injected by type, so the Spring context must hold an IBillTypeApi bean before this service
     * can be created.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Succeeds for any billId, state or billTypeCode, including nulls, because no argument is
     * inspected.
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
     * This hook takes an extra sign argument, but like the others it ignores all input and returns
     * success.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Any after-hook that needs real work must return a failed CommonResponse itself, because the
     * code here only ever reports success.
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
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }
}
