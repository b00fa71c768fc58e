/*
 * Every ICommonBusinessService hook this Spring bean, named "documentSupplier", overrides returns
 * CommonResponse.success() at once, without reading any of its arguments, so none of the before or
 * after hooks here changes data or answers with a failure. The injected IBillTypeApi is not called
 * by any hook in this class, so the hooks share no state and need no call order.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("documentSupplier")
public class DocumentSupplierBpmServiceImpl  implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * The id, state and sc arguments are ignored and a success response with no data is returned;
     * each hook below does the same, whatever bill or state it is given, null included.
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
