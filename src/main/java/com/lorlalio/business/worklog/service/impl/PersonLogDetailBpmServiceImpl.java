/*
 * Implements each lifecycle hook of ICommonBusinessService: submit, the two back-out stages,
 * approval and abstaining. Every method returns CommonResponse.success() without reading its id,
 * status or bill type code, so no stage is ever refused here and no data is touched.
 */
package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name personLogDetail is what tells this class apart, since its hook bodies match those
 * of the other hook classes in this package.
 */
@Service("personLogDetail")
public class PersonLogDetailBpmServiceImpl implements ICommonBusinessService {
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
     * The additional param argument of this hook is also left unused.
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
