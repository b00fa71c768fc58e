/*
 * Supplies the bill-state hooks for design change bills through the ICommonBusinessService
 * contract. It is a Spring service bean named designChange. Every before and after hook returns a
 * plain success response and does nothing else, except the one run before abstaining. That hook
 * reads the design change record and refuses to go on when a downstream disclosure is linked to
 * it.
 */
package com.lorlalio.business.techmanagement.service.impl;

import com.lorlalio.business.techmanagement.bean.DesignChangeEntity;
import com.lorlalio.business.techmanagement.service.IDesignChangeDisclosureService;
import com.lorlalio.business.techmanagement.service.IDesignChangeService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("designChange")
public class DesignChangeBpmServiceImpl implements ICommonBusinessService {

    /**
     * Gives the abstain check the design change record for the incoming bill id.
     */
    @Autowired
    private IDesignChangeService designChangeService;

    @Autowired
    private IDesignChangeDisclosureService disclosureService;

    /**
     * The submit, send-back, approval and after-abstain hooks return success with no side effects,
     * so those steps go ahead unchanged.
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

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Loads the bill by its id and lets the abstain step go ahead only when no disclosure code is
     * recorded on it.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        DesignChangeEntity designChangeEntity = designChangeService.selectById(billId);
        // Only a null code passes; any non-null value blocks the step, whatever its content.
        if(designChangeEntity.getDisclosureCode() != null){
            // The error is thrown rather than returned as a failed response, so it leaves this
            // method as an exception.
            throw new BusinessException("该单据存在下游单据，不能弃审！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
