/*
 * Implements the ICommonBusinessService hooks for the production bean, covering the steps before
 * and after submit, back, approval and abstaining on a bill. Each hook returns
 * CommonResponse.success() and reads neither its arguments nor any field, so it cannot fail and
 * behaves the same on every call. The hooks share no state, so callers may invoke them in any
 * order.
 */
package com.lorlalio.business.productiondata.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name production has to stay unique, and productionService is the distinct name of the
 * entity service.
 */
@Service("production")
public class ProductionBpmServiceImpl implements ICommonBusinessService {


    /**
     * Spring fills this field by injection once the bean is constructed, so it is not yet set
     * inside a constructor.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String formCode) {
        return CommonResponse.success();
    }

    /**
     * This hook alone takes sign as well, and it ignores it like the other arguments.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String formCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String formCode) {
        return CommonResponse.success();
    }

}
