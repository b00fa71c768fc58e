/*
 * Workflow hook bean registered under the name priceGuide for ICommonBusinessService. Each of its
 * nine hooks returns CommonResponse.success() at once, without reading billId, state, billTypeCode
 * or sign. Approval, return and abstain steps for this bean therefore pass through with nothing
 * checked or recorded, and the hooks keep no state between calls.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("priceGuide")
public class PriceGuideBpmServiceImpl implements ICommonBusinessService {

    /**
     * Field injection with the default required setting, so Spring fails to create this bean when
     * no IBillTypeApi bean is available.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Any state value passes, because it is not checked against any range.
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
     * sign is ignored as well, so any value, null included, gives the same success.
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

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Like the other eight hooks, it ends the call with a success response and leaves nothing
     * behind for later hooks to read.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
