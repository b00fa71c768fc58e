/*
 * Implements ICommonBusinessService as the Spring bean priceHistory. All nine before and after
 * hooks, for submit, back, in-approval back, approval and abstaining, return
 * CommonResponse.success() straight away. No argument is read and no field is changed, so the
 * order in which these hooks are called makes no difference to the outcome.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("priceHistory")
public class PriceHistoryBpmServiceImpl implements ICommonBusinessService {

    /**
     * Injected by field with required left at its default, so startup of this bean fails if no
     * IBillTypeApi bean exists.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * The parameters are not dereferenced, so null billId or billTypeCode cannot cause an
     * exception here.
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
     * The fourth parameter, sign, is taken only to match the interface, and its value does not
     * change the result.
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
     * Returns the same success result as every other hook in this class, whatever the state value
     * is.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
