/*
 * BPM callback hooks for supplier inquiry bills, registered under the bean name supplierInquiry
 * through ICommonBusinessService. Every hook except afterApprovalProcessor returns success and
 * does nothing else, so submit, return and abstain steps pass through with no side effects. After
 * approval, the bill is loaded by id and pushed to the ERP through ISupplierInquiryService. A push
 * status of "3" becomes an error response asking the user to retry.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierInquiryEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierInquiryService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc BPM接口调用
 *
 */
@Service("supplierInquiry")
public class SupplierInquiryBpmServiceImpl implements ICommonBusinessService {
    /**
     * Inquiry service, used only after approval to load the bill and push it.
     */
    @Autowired
    private ISupplierInquiryService service;

    /**
     * Nothing is checked before submit; the hook always reports success.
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

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Called on a return during approval; taskId, isEnd, sign and the other map are all ignored.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Runs once the bill is approved: it reads the entity with selectById, then hands it to
     * pushErp.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierInquiryEntity entity = service.selectById(billId);
        // Only the status string "3" counts as failure; any other value, null included, counts as
        // success. The literal comes first, so a null status cannot throw here.
        if ("3".equals(service.pushErp(entity))) {
            return CommonResponse.error("推送ERP处理失败，请重试！");
        }
        return CommonResponse.success();
    }

    /**
     * Abstaining needs no work for inquiry bills, so both abstain hooks only report success.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
