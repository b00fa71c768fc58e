/*
 * Implements the ICommonBusinessService bill-state hooks as the Spring bean named allotIn. There
 * are nine hooks: before and after submit, before and after HasBpmBack, before InApprovalBack,
 * before and after approval, and before and after abstaining. Each one ignores its arguments and
 * returns CommonResponse.success(). The class holds no fields, so the hooks read and change no
 * data, reject no input, and give the same result in any call order or under concurrent calls.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

//调拨单
@Service("allotIn")
public class AllotInBpmServiceImpl implements ICommonBusinessService {

    /**
     * Succeeds for any billId, state or applyCode, including null. This is the only hook whose
     * third argument is an apply code rather than a bill type code.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String applyCode) {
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
     * The sign argument appears on no other hook, and it is ignored like the others.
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
