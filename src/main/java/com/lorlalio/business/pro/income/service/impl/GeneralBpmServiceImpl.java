/*
 * Workflow hook bean named general that implements all ten ICommonBusinessService callbacks as
 * no-ops. Every method discards its arguments and returns CommonResponse.success() carrying no
 * data. So for bills routed to this bean, no submit, back, approval or abstaining hook performs
 * any check or causes any side effect from this class.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The bean name in the annotation is the key this hook set is registered under; renaming it
 * changes which lookups resolve to this class.
 */
@Service("general")
public class GeneralBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer stateIn, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer stateIn, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer stateIn, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer stateIn, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer stateIn, String billTypeCode, String nodeTo) {
        return CommonResponse.success();
    }

    /**
     * Every extra argument, including taskId, endVersion, oldNodeCode and assignees, is unused
     * here.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer stateIn, String billTypeCode, String taskId, Boolean
            endVersion, String oldNodeCode, Map<String, Object> assignees) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer stateIn, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer stateIn, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer stateIn, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The last hook follows the same pattern: no state change, only an empty success.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer stateIn, String billTypeCode) {
        return CommonResponse.success();
    }
}
