/*
 * Provides the ICommonBusinessService hooks for the projectMaterialDetail business through a
 * Spring bean of that name. There are five before/after pairs, covering submit, two back paths,
 * approval and abstaining. Each pair returns CommonResponse.success() and leaves the bill
 * untouched. The class has no fields, so no hook depends on an earlier call.
 */
package com.lorlalio.business.zhht.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Using projectMaterialDetail rather than projectMaterialDetailService keeps this bean's name
 * distinct from the CRUD service bean for the same entity.
 */
@Service("projectMaterialDetail")
public class ProjectMaterialDetailBpmServiceImpl implements ICommonBusinessService {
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
