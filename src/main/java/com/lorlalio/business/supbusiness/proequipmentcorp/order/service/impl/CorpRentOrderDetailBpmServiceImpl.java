/*
 * Supplies the workflow hooks for the rent order detail bill as a second Spring
 * ICommonBusinessService bean. Each before and after hook returns CommonResponse.success() without
 * reading its arguments, querying anything or changing state.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The name "corpRentOrderDetail" must differ from the order bean's name. Two beans share this
 * interface, so any injection of ICommonBusinessService by type alone needs a name or qualifier to
 * choose between them.
 */
@Service("corpRentOrderDetail")
public class CorpRentOrderDetailBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Returns success for any id, integer and tableName, null included.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer integer, String tableName) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer integer, String tableName) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer integer, String tableName) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer integer, String tableName) {

        return CommonResponse.success();
    }

    /**
     * The extra businessId parameter is ignored too.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer integer, String tableName, String businessId) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer integer, String tableName) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer integer, String tableName) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer integer, String tableName) {

        return CommonResponse.success();
    }

    /**
     * Having no state, every hook gives the same result however often or in whatever order it is
     * called.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer integer, String tableName) {

        return CommonResponse.success();
    }

}
