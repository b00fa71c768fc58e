/*
 * Workflow event hooks registered under the bean name supplierStateCompany. Every hook, from
 * submit through approval, rejection and withdrawal, returns a bare success response without
 * reading the bill or touching any data. Unlike the supplierState hooks, withdrawal is not blocked
 * here, and nothing is pushed to ERP after approval.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 供应商信息工作流服务实现类
 */
@Service("supplierStateCompany")
public class SupplierStateCompanyBpmServiceImpl implements ICommonBusinessService {

    /**
     * The parameters are ignored; submission needs no precondition check for this bill type.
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

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Ignores the task id, end flag, sign and extra map, so no work depends on whether the
     * approval chain has ended.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Returns success without any follow-up, so approving this bill type changes no supplier
     * record and sends nothing to ERP.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审前事件
     *
     * @param billId        存放单据对应的id
     * @param state         传入的单据id对应的所要更新的状态值
     * @param billTypeCode  单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns success, so withdrawal of this bill type is allowed, unlike the supplierState
        // hook, which always returns an error.
        return CommonResponse.success();
    }

    /**
     * 弃审后事件
     *
     * @param billId        存放单据对应的id
     * @param state         传入的单据id对应的所要更新的状态值
     * @param billTypeCode  单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
