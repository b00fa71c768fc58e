/*
 * Serves as the workflow hook set for fee reduction bills under the bean name feeReduction. Each
 * of its nine overridden hooks returns success at once without reading id, state, billType or
 * assignUser and without touching any stored data.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("feeReduction")
public class FeeReductionBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;


    /**
     * Adds no check of its own before submission, whatever state the bill is in.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    /**
     * Accepts any assignUser, including null, since the parameter is never read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billType, String assignUser) {

        return CommonResponse.success();
    }

    /**
     * Approval goes ahead with no comparison of the bill against source records, unlike the date
     * check in the expert fee hook.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    /**
     * The abstaining hooks, like the rest, leave the bill untouched.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }




}
