/*
 * Supplies the workflow hooks for a rent order bill as a Spring service implementing
 * ICommonBusinessService. Every hook, before and after submit, withdrawal, approval and
 * abstaining, returns CommonResponse.success() at once. None of them reads its id, integer or
 * tableName arguments or changes any state.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The explicit name "corpRentOrder", not the class name, is what Spring registers this bean under,
 * so renaming it changes how the bean is found by name.
 */
@Service("corpRentOrder")
public class CorpRentOrderBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Returns success whatever the id, integer and tableName are, including null.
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
     * This hook alone also receives a businessId, and it is ignored like the other arguments.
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
     * The class holds no state, so the hooks give the same result in any order or when repeated.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer integer, String tableName) {

        return CommonResponse.success();
    }

}
