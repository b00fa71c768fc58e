/*
 * Bill workflow hooks registered as the Spring bean priceContract, implementing
 * ICommonBusinessService. Each hook returns CommonResponse.success() without reading its arguments
 * or touching any state. The before and after steps for submit, back, approval and abstaining
 * therefore get no extra checks or side effects from this class.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("priceContract")
public class PriceContractBpmServiceImpl implements ICommonBusinessService {
    /**
     * A null billId, state or billTypeCode is accepted, since none of them is dereferenced.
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
     * The extra sign argument is ignored like the others; any value, null included, gives the same
     * success response.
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

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
