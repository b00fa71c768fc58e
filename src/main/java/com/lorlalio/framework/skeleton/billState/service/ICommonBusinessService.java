package com.lorlalio.framework.skeleton.billState.service;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

/**
 * What a bill does when the workflow engine moves it: submit, approve, take back, abstain. The
 * service bean is found by the name its bill type gives; an error response stops the move.
 */
public interface ICommonBusinessService {

    default CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    default CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId,
            Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    default CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /** The process variables of a bill for its flow (e.g. priceFlag); none unless the bill says. */
    default CommonResponse<com.alibaba.fastjson.JSONObject> getBpmVariable(Long billId, String billTypeCode) {
        return CommonResponse.success(new com.alibaba.fastjson.JSONObject());
    }

    /** The approvers a bill names for a step of its flow (sign); none unless the bill says. */
    default CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        return CommonResponse.success(new JSONArray());
    }
}
