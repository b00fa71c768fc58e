/*
 * Spring registers this class as the bean "stuffTalkRecord", implementing the
 * ICommonBusinessService hooks that run before and after the submit, back, approval and abstaining
 * steps of a bill. Each of the nine hooks ignores its arguments and returns
 * CommonResponse.success(), so every call succeeds, even with null arguments, and no data is read
 * or written. The hooks share no state, so they can be called in any order.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName StuffTalkRecordBpmServiceImpl
 * @Desc 谈判记录bpm接口类
 */
@Service("stuffTalkRecord")
public class StuffTalkRecordBpmServiceImpl implements ICommonBusinessService {

    /**
     * Returns success whatever billId, state or billTypeCode holds, so nothing here can stop a
     * submit; a check would go here and return CommonResponse.error instead.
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
     * This is the only hook with a fourth argument, sign, and like the others it returns success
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
     * Abstaining is accepted here, unlike StuffWinnoticeBpmServiceImpl, whose
     * beforeAbstainingProcessor always returns an error.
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
