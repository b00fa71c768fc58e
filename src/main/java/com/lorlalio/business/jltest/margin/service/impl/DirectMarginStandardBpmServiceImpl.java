/*
 * Workflow hooks for direct margin standard bills, implementing ICommonBusinessService with ten
 * before and after callbacks. They cover submit, return of a done task, return during approval,
 * approval and abstaining. Every callback ignores its arguments and returns
 * CommonResponse.success() at once, so none of them validates, changes state or touches data. The
 * class has no fields, so the hooks share no state.
 */
package com.lorlalio.business.jltest.margin.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The bean name directMarginStandard differs from the CRUD service's bean name, so the two beans
 * do not clash.
 */
@Service("directMarginStandard")
public class DirectMarginStandardBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // 单据提交之前，提供此方法给子类改写，对实体进行校验等操作
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // 单据提交之后，提供此方法给子类改写，在该生命周期下，状态更改已完成，可进行数据更新
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // 已办打回前，做出相应操作传入billId，即单据id即可
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // 已办打回后，做出相应操作传入billId，即单据id即可
        return CommonResponse.success();
    }

    /**
     * This hook takes an extra sign argument beyond billId, state and billTypeCode, and it is left
     * unused here.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // 在办打回前，做出相应操作传入billId，即单据id即可
        return CommonResponse.success();
    }

    /**
     * This hook also receives taskId, isEnd, sign and the other map; none of them is read, so a
     * null map or a null flag causes no error.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        // 在办打回后，做出相应操作传入billId，即单据id即可
        return CommonResponse.success();
    }

    /**
     * This hook returns success without looking at billId or state, so every bill passes this
     * point as far as this class is concerned.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 流程节点通过前方法，校验单据流程是否在可操作的范围
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 流程节点通过后方法，可做其他操作
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // 打回前方法，放弃当前流程走向的时候
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // 打回后方法，做其他操作时
        return CommonResponse.success();
    }
}
