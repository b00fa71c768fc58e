/*
 * Spring bean priceSettlement implementing the ICommonBusinessService hooks. Each of its nine
 * methods returns CommonResponse.success() without looking at its arguments, so a bill moving
 * through submit, back, approval or abstaining gets an unconditional success from each hook. No
 * state is kept, so calls may come in any order or be repeated with the same result.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("priceSettlement")
public class PriceSettlementBpmServiceImpl implements ICommonBusinessService {

    /**
     * Required field injection: Spring refuses to build this bean when no IBillTypeApi bean is
     * present.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * billId, state and billTypeCode may be null or out of range; none of them is read.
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
     * The sign argument is ignored too, so different sign values give identical responses.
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
     * Repeated calls with the same bill give the same success, since nothing is recorded between
     * calls.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
