/*
 * Handles the workflow callbacks for sub-relate file bills, registered under the bean name
 * subRelateFile. Every hook simply returns success, so these bills pass through submit, return,
 * approval and abstain without checks or side effects.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("subRelateFile")
public class SubRelateFileBpmServiceImpl implements ICommonBusinessService {

    /**
     * The submit, return and approval hooks do no validation and change no state.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String code, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer status, String code, String taskId, Boolean instanceFinish, String direction, Map<String, Object> param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    /**
     * Unlike the signature-change and sub-relate handlers, abstaining is accepted here, and the
     * after-abstain hook likewise does nothing.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }
}
