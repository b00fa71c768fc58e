/*
 * Holds the ICommonBusinessService hooks for the seasonAnalyse business, registered as a Spring
 * bean of that name. Ten methods form before/after pairs for submit, has-BPM back, in-approval
 * back, approval and abstaining. Each returns CommonResponse.success() regardless of billId, state
 * or tableName, and it changes no data. With no fields, the hooks are independent of call order.
 */
package com.lorlalio.business.zhht.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The seasonAnalyse name is distinct from seasonAnalyseService, the CRUD service for the same
 * entity, so both beans can coexist.
 */
@Service("seasonAnalyse")
public class SeasonAnalyseBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String tableName, String auditresult) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String tableName, String variable, Boolean createNewTask, String auditresult, Map<String, Object> otherparams) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String tableName) {
        return CommonResponse.success();
    }
}
