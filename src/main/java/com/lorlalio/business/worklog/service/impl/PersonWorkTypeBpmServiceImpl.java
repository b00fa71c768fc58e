/*
 * Implements all the ICommonBusinessService lifecycle hooks with the same body. Each one returns
 * CommonResponse.success() and ignores id, status and billTypeCode, so submit, back-out, approval
 * and abstaining all pass through this class unchanged and without error.
 */
package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name personWorkType is the only difference between this class and the other hook
 * classes in this package that return success everywhere.
 */
@Service("personWorkType")
public class PersonWorkTypeBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id,Integer status,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The extra param passed to this hook is not read either.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billTypeCode, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }
}
