/*
 * Every ICommonBusinessService hook this Spring bean, named "record", overrides returns
 * CommonResponse.success() without reading its arguments, so none of them touches data or answers
 * with a failure. Unlike the other hook beans it has no injected fields and also overrides
 * afterInApprovalBack, so the hooks share no state and need no call order.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("record")
public class RecordBpmServiceImpl  implements ICommonBusinessService {

    /**
     * The arguments are ignored and an empty success response is returned; the other before and
     * after hooks below behave the same for any input.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String sc, String opinion) {
        return CommonResponse.success();
    }

    /**
     * This is the only hook here with the wider signature (message id, isBack flag, sign and a
     * map); all seven arguments are ignored, and the map is neither read nor changed.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer integer, String billTypeCode, String messageId, Boolean isBack, String sign, Map<String, Object> map) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String sc) {
        return CommonResponse.success();
    }

}
