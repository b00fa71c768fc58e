/*
 * Gives one bill type a set of workflow hooks that all succeed: each of the ten
 * ICommonBusinessService callbacks returns CommonResponse.success() straight away, touches no data
 * and keeps no state, so the order in which they are called makes no difference.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Registered in Spring under the bean name prjcontractCostsDetail, the key that tells this hook
 * set apart from the other implementations of the same interface.
 */
@Service("prjcontractCostsDetail")
public class PrjcontractCostsDetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * Nothing is validated before submission; success comes back whatever id or optType holds,
     * null included.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer optType, String busiCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer optType, String busiCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer optType, String busiCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer optType, String busiCode) {
        return CommonResponse.success();
    }

    /**
     * The additional text is not inspected, so any value, empty or null, gives the same result.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer optType, String busiCode, String additional) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer optType, String busiCode, String stage, Boolean complete, String idField, Map<String, Object> extContent) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer optType, String busiCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer optType, String busiCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer optType, String busiCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer optType, String busiCode) {
        return CommonResponse.success();
    }
}
