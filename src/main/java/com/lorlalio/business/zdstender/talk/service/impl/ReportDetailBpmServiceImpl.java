/*
 * Every ICommonBusinessService hook this Spring bean, named "reportDetail", overrides returns
 * CommonResponse.success() without reading its arguments. No hook here changes data or answers
 * with a failure, so the bean has no shared state and no call order. The injected IBillTypeApi is
 * not called by any of these hooks.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("reportDetail")
public class ReportDetailBpmServiceImpl  implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * The id, state and sc arguments are ignored and an empty success response is returned; the
     * other hooks below do the same for any input, null included.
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
