/*
 * Provides the ICommonBusinessService hooks registered under the bean name settleDailyRentEntuty.
 * Each of the nine callbacks returns CommonResponse.success() at once, reading none of its
 * arguments and writing nothing. Because the IBillTypeApi field is autowired, Spring must still
 * have such a bean available before this class can be created.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Any by-name lookup must use this exact spelling, settleDailyRentEntuty. The matching entity
 * service bean uses the same spelling with a Service suffix.
 */
@Service("settleDailyRentEntuty")
public class SettleDailyRentBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billType, String cammandId){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billType, String cammandId){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billType, String cammandId){
       return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billType, String cammandId){
        return CommonResponse.success();
    }

    /**
     * The extra code argument is ignored here too, and success is returned.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billType, String cammandId, String code){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billType, String cammandId){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billType, String cammandId){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billType, String cammandId){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billType, String cammandId){
        return CommonResponse.success();
    }
}
