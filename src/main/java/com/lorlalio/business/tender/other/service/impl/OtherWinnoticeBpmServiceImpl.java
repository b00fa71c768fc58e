/*
 * Answers the bill state hooks declared by ICommonBusinessService for the bean named
 * otherWinnotice. Every hook returns a success response without reading its arguments, except
 * beforeAbstainingProcessor, which returns an error. Submit, back and approval steps therefore get
 * no extra checks or side effects here, while abstaining is refused before it starts.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name, not the class name, identifies this handler in the Spring context, so renaming it
 * changes the name other code must use to obtain it.
 */
@Service("otherWinnotice")
public class OtherWinnoticeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer taskState, String billCode, String status){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }
    /**
     * Refuses abstaining with an error response whose message says the function is not supported,
     * while the matching after hook still reports success.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer taskState, String billCode) {
        return CommonResponse.error("该功能不支持！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer taskState, String billCode) {
        return CommonResponse.success();
    }
}
