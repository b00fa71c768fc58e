/*
 * Registered under the bean name "stuffTalkRecordDetail", this class holds the
 * ICommonBusinessService hooks for the detail records of a talk record. All nine hooks return
 * CommonResponse.success() without looking at billId, state, billTypeCode or sign, so no bill step
 * is refused and nothing is stored. No field exists, so the hooks share no state, need no call
 * order and can run on many threads at once.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName StuffTalkRecordDetailBpmServiceImpl
 * @Desc 谈判记录明细bpm接口类
 */
@Service("stuffTalkRecordDetail")
public class StuffTalkRecordDetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * Succeeds for any input, including a null billId, because the id is never read.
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
     * The extra sign argument is ignored too, so back requests succeed whatever value it carries.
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
     * Abstaining passes here; rejecting it would mean returning CommonResponse.error, as the
     * win-notice hooks do.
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
