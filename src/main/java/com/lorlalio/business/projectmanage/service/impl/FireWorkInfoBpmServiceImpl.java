/*
 * Provides the workflow hooks for fire work info bills through ICommonBusinessService. Every one
 * of the nine callbacks, for submit, HasBpmBack, in-approval back, approval and abstaining,
 * returns a plain success response. The arguments are never read and no fields exist, so the
 * result is the same for every bill, state and type code.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring names this bean fireWorkInfo, which is separate from fireWorkInfoService.
 */
@Service("fireWorkInfo")
public class FireWorkInfoBpmServiceImpl implements ICommonBusinessService {

    /**
     * A null or unknown billId, state or billTypeCode still gives success, since nothing is
     * checked.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * A semicolon alone in a class body is an empty declaration and has no effect.
     */
    ;

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    /**
     * The sign argument is ignored in the same way as the others.
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
        return CommonResponse.success();
    }

    ;

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    /**
     * Like the earlier hooks, this one has no side effect.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

}
