/*
 * Implements ICommonBusinessService as the Spring bean "changesubpackagedetail", distinct from the
 * "changesubpackagedetailService" entity service that shares this package. All nine lifecycle
 * hooks, for submit, the two back cases, approval and abstaining, return CommonResponse.success()
 * without consulting their parameters. No fields exist, so calls neither share nor change any
 * state.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("changesubpackagedetail")
public class ChangesubpackagedetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * Because no input is checked, a null billId, state or billTypeCode still produces success.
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

    /**
     * The sign argument, unique to this hook, is passed in but never read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Whatever bill or state arrives, the response is the same success value as every other
        // hook here.
        return CommonResponse.success();
    }
}
