/*
 * Implements the ICommonBusinessService hooks for inquiry bills, and only three of them do work.
 * Approval moves the inquiry into the quoting state. Abstaining is refused while another bill
 * still references this one, and once it completes the inquiry returns to the default state. Every
 * other hook returns success with no side effect. The state changes go through the inquiry
 * service's update with a wrapper matched on the loaded entity's id.
 */
package com.lorlalio.business.bidprice.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bidprice.consts.InquiryStateEnum;
import com.lorlalio.business.bidprice.material.bean.MaterialInquiryEntity;
import com.lorlalio.business.bidprice.material.service.IMaterialInquiryService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialInquiry")
public class MaterialInquiryBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only for the reference check before abstaining.
     */
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IMaterialInquiryService materialInquiryService;

    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }


    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Sets the quoting state once approval completes. The state and bill type arguments are
     * ignored, and a bill id with no row is skipped yet still answered with success.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MaterialInquiryEntity entity = materialInquiryService.selectById(billId);
        if(entity != null){
            LambdaUpdateWrapper<MaterialInquiryEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(MaterialInquiryEntity::getId, entity.getId());
            updateWrapper.set(MaterialInquiryEntity::getInquiryState, InquiryStateEnum.QUOTATION_STATE.getCode());
            materialInquiryService.update(updateWrapper);
        }
        return CommonResponse.success();
    }


    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //检查是否有被引用，有则不可撤回
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        // A failed reference check blocks withdrawal, and its message is appended to the fixed
        // prefix so the user sees the reason.
        if(!resp.isSuccess()){
            return CommonResponse.error("无法撤回！" + resp.getMsg());
        }
        return CommonResponse.success();
    }


    /**
     * Resets the inquiry to the default state after abstaining. It touches only the state column
     * and succeeds even when the id matches no row.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        MaterialInquiryEntity entity = materialInquiryService.selectById(billId);
        if(entity != null){
            LambdaUpdateWrapper<MaterialInquiryEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(MaterialInquiryEntity::getId, entity.getId());
            updateWrapper.set(MaterialInquiryEntity::getInquiryState, InquiryStateEnum.DEFAULT_STATE.getCode());
            materialInquiryService.update(updateWrapper);
        }
        return CommonResponse.success();
    }
}
