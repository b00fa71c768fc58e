/*
 * Supplies the bill-state hooks of ICommonBusinessService for the projectMaterialAnalyse business,
 * as a Spring bean of that name. The hooks come in before/after pairs around submit, two kinds of
 * back, approval and abstaining. Each one returns CommonResponse.success() without reading its
 * arguments or touching any data. No state is held and no call order is needed, since no hook
 * depends on another.
 */
package com.lorlalio.business.zhht.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The bean name lacks the Service suffix of projectMaterialAnalyseService, so this bean and the
 * CRUD service bean register under distinct names.
 */
@Service("projectMaterialAnalyse")
public class ProjectMaterialAnalyseBpmServiceImpl implements ICommonBusinessService {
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
