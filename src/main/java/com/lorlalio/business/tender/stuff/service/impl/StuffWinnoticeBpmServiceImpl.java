/*
 * Bean "stuffWinnotice" supplies the ICommonBusinessService hooks for the bill that the class
 * comment calls the win notice. Eight of the nine hooks return CommonResponse.success() for any
 * input. beforeAbstainingProcessor always returns CommonResponse.error, so abstaining is refused
 * at the before step. The only field is the Spring-injected billTypeApi, which the hooks never
 * change, so they keep no state between calls.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName StuffWinnoticeBpmServiceImpl
 * @Desc 中标通知书bpm接口类
 */
@Service("stuffWinnotice")
public class StuffWinnoticeBpmServiceImpl implements ICommonBusinessService {

    /**
     * Spring sets this by field injection after construction, so it is still null inside any
     * constructor.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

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
     * Returns an error for every billId, state and type code; the message says this function is
     * not supported. A caller that checks the response sees a failure and cannot go on by
     * abstaining.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("该功能不支持！");
    }

    /**
     * Still returns success, so the refusal rests only on the before hook above.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
