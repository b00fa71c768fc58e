package com.lorlalio.business.budget.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Registered under the explicit name "budgetChangeDetail", not the class-derived default. It must
 * stay distinct from the "budgetChangeDetailService" bean in this package.
 */
@Service("budgetChangeDetail")
public class BudgetChangeDetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * <p>描述 ：审批流开始实现类</p>
     *
     * @param billId
     *          单据id
     * @param state
     *          状态
     * @param billTypeCode
     *          单据类型编码
     * @return CommonResponse<String>
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Always returns success without reading billId, state or billTypeCode, so this hook never
        // blocks a submit.
        return CommonResponse.success();
    }

    /**
     * <p>描述 ：审批流提交实现类</p>
     *
     * @param billId
     *          单据id
     * @param state
     *          状态
     * @param billTypeCode
     *          单据类型编码
     * @return CommonResponse<String>
     */
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * <p>描述 ：审批流收回实现类</p>
     *
     * @param billId
     *          单据id
     * @param state
     *          状态
     * @param billTypeCode
     *          单据类型编码
     * @return CommonResponse<String>
     */
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * <p>描述 ：审批流收回之后实现类</p>
     *
     * @param billId
     *          单据id
     * @param state
     *          状态
     * @param billTypeCode
     *          单据类型编码
     * @return CommonResponse<String>
     */
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * <p>描述 ：审批流退回实现类</p>
     *
     * @param billId
     *          单据id
     * @param state
     *          状态
     * @param billTypeCode
     *          单据类型编码
     * @return CommonResponse<String>
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The extra sign argument is accepted but never read. Like every hook in this class, it
        // returns success.
        return CommonResponse.success();
    }

    /**
     * <p>描述 ：审批流审批前实现类</p>
     *
     * @param billId
     *          单据id
     * @param state
     *          状态
     * @param billTypeCode
     *          单据类型编码
     * @return CommonResponse<String>
     */
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * <p>描述 ：审批流审批结束实现类</p>
     *
     * @param billId
     *          单据id
     * @param state
     *          状态
     * @param billTypeCode
     *          单据类型编码
     * @return CommonResponse<String>
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // This is the only hook marked @Override. It changes no bill data, so the end of approval
        // leaves budget change details as they were.
        return CommonResponse.success();
    }

    /**
     * <p>描述 ：审批流中止前实现类</p>
     *
     * @param billId
     *          单据id
     * @param state
     *          状态
     * @param billTypeCode
     *          单据类型编码
     * @return CommonResponse<String>
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * <p>描述 ：审批流中止后实现类</p>
     *
     * @param billId
     *          单据id
     * @param state
     *          状态
     * @param billTypeCode
     *          单据类型编码
     * @return CommonResponse<String>
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abort hooks also report success, so an abort goes ahead with no cleanup done here.
        return CommonResponse.success();
    }
}
