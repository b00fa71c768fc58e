/*
 * Supplies the ICommonBusinessService callbacks for the restitute-other bill type. All nine hooks,
 * covering submit, workflow write-back, in-approval withdrawal, approval and abstaining, return
 * CommonResponse.success() and ignore the bill id, type and command id they receive. There are no
 * fields or shared state, so call order does not matter and repeated calls give the same result.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring holds this instance under the bean name restituteOther, so code that fetches the bean by
 * that name gets these callbacks.
 */
@Service("restituteOther")
public class RestituteOtherBpmServiceImpl implements ICommonBusinessService {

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
     * The extra code argument is ignored as well.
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
