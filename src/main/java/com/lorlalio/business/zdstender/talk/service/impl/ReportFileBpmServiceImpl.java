/*
 * Every ICommonBusinessService hook this Spring bean, named "reportFile", overrides returns
 * CommonResponse.success() without reading its arguments. No hook here changes data or answers
 * with a failure, so the bean keeps no shared state and needs no call order. The injected
 * IBillTypeApi is not called by any of these hooks.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("reportFile")
public class ReportFileBpmServiceImpl  implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * All arguments are ignored and an empty success response is returned; each later hook,
     * including beforeInApprovalBack with its opinion argument, follows the same rule for any
     * input.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String sc, String opinion) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

}
