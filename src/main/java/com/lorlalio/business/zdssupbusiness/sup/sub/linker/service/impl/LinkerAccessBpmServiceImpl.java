/*
 * Workflow hook bean registered under the name "linkerAccess" for supplier entry contact bills.
 * Each of the nine before and after hooks, covering submit, withdrawal with or without a running
 * process, approval and abstaining, ignores its bill id, state and bill type code. Each one
 * returns the no-argument CommonResponse.success(). As a result, no workflow step for this bill
 * type runs extra checks, writes data or blocks the transition.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName LinkerAccessBpmServiceImpl
 * @Description 供应商进场联系人
 */
@Service("linkerAccess")
public class LinkerAccessBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;



    /**
     * Runs before a bill is submitted and returns success without looking at the bill, so every
     * submission passes this hook.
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
     * Takes an extra sign argument that the other hooks lack. Like them, it returns success
     * without reading any argument.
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

    /**
     * Runs before abstaining. Unlike the approval hooks, it returns success without reading the
     * state value.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
