/*
 * Supplies the bill-state hooks of ICommonBusinessService for app categories and is registered
 * with Spring under the bean name "cefocAsipAppCategory". The class has the same shape as the app
 * hooks, and every hook here also returns a success response without reading its bill id, state,
 * bill type code or sign. No submit, return, approval or abstain step is blocked or changed by
 * this class.
 */
package com.lorlalio.busness.zjkjscene.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName CefocAsipAppCategoryBpmServiceImpl
 * @Description ServiceImpl类
 *
 **/
@Service("cefocAsipAppCategory")
public class CefocAsipAppCategoryBpmServiceImpl implements ICommonBusinessService{

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Success is returned even for a null billId or an unknown billTypeCode, since none of
        // them is inspected.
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

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
        // The extra sign argument passed to this hook is not read.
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
        // Both abstain hooks, the one before the step and the one after it, return success with no
        // state change.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
