/*
 * Supplies the common bill-state hooks for rent price guides, each returning
 * CommonResponse.success() regardless of billId, pageType, tableName or sign. No argument is
 * dereferenced, so null ids or table names still produce success, and with no fields there is no
 * shared state between the nine callbacks.
 */
package com.lorlalio.business.pricelib.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Registered with Spring under the explicit name written here rather than a name derived from the
 * class.
 */
@Service("rentPriceGuide")
public class RentPriceGuideBpmServiceImpl implements ICommonBusinessService {

    /**
     * Like every hook below, the submit checks return success at once, so nothing in this class
     * can report a failure.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer pageType, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer pageType, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer pageType, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer pageType, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer pageType, String tableName, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer pageType, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer pageType, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer pageType, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer pageType, String tableName) {
        return CommonResponse.success();
    }
}
