/*
 * Workflow callback hooks for the material delivery bill, registered under the bean name
 * "materialDelivery". The hooks beforeHasBpmBack, beforeInApprovalBack and
 * beforeAbstainingProcessor return an error with the message "cannot withdraw". Every other hook
 * returns success without doing any work, except afterApprovalProcessor, which calls the delivery
 * service's saveCommitAfter for committed or passed states.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service.impl;

import com.lorlalio.business.supbusiness.promaterial.order.service.IMaterialDeliveryService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialDelivery")//以model命名
public class MaterialDeliveryBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IMaterialDeliveryService service;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billStateCode, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billStateCode, String billTypeCode) {
       return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billStateCode, String billTypeCode) {
        // Returns an error instead of success, carrying the message "cannot withdraw".
        return CommonResponse.error("无法撤回！");
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billStateCode, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billStateCode, String billTypeCode, String flowInstName) {
        return CommonResponse.error("无法撤回！");
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billStateCode, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billStateCode, String billTypeCode) {
        // The comparison starts from the enum's code, so a null billStateCode just evaluates to
        // false. For any state other than committed or passed, the method returns success without
        // calling the service.
        if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(billStateCode)||
                BillStateEnum.PASSED_STATE.getBillStateCode().equals(billStateCode)){
            logger.info("---------------------开始终审审核完回调-------------------");
            // Passes only the bill id; the state and bill type code are not forwarded.
            service.saveCommitAfter(billId);
            logger.info("---------------------结束终审审核完回调-------------------");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billStateCode, String billTypeCode) {
        // Same error result as the other two withdrawal-related before hooks in this class.
        return CommonResponse.error("无法撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billStateCode, String billTypeCode) {
        return CommonResponse.success();
    }


}
