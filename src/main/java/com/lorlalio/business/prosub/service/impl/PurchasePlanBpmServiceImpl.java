/*
 * Workflow hook bean "purchasePlan" that moves a purchase plan back to the status code of
 * StatusEnum.待立项 at two points. The first is afterInApprovalBack when sign is "pending_approval";
 * the second is beforeApprovalProcessor. Both load the plan by billId through
 * IPurchasePlanService. They change it only if it exists and its status differs from the code of
 * StatusEnum.已逾期, then save it with updateById. The other hooks return success without touching
 * data.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.PurchasePlanEntity;
import com.lorlalio.business.prosub.enums.StatusEnum;
import com.lorlalio.business.prosub.service.IPurchasePlanService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchasePlan")
public class PurchasePlanBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IPurchasePlanService service;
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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String,Object> otherPrams) {
        // Logs each call before the sign check, including calls that change nothing.
        logger.info("sign:{};billTypeCode:{};billId:{}", sign, billTypeCode, billId);
        // Calling equals on the literal lets a null sign fall through without an exception; any
        // other sign changes nothing.
        if ("pending_approval".equals(sign)) {//回退
            PurchasePlanEntity purchasePlanEntity=service.selectById(billId);
            // The overdue status is never replaced. A plan whose status is null does not equal the
            // overdue code, so it is reset.
            if(purchasePlanEntity != null && !StatusEnum.已逾期.getCode().equals(purchasePlanEntity.getStatus()) ){
                //待立项
                purchasePlanEntity.setStatus(StatusEnum.待立项.getCode());
                // Saves the whole loaded entity, with status as the only field changed here.
                service.updateById(purchasePlanEntity);
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Runs the same reset as the return hook, whatever the state and billTypeCode arguments
        // are.
        PurchasePlanEntity purchasePlanEntity=service.selectById(billId);
        if(purchasePlanEntity != null && !StatusEnum.已逾期.getCode().equals(purchasePlanEntity.getStatus()) ){
            //待立项
            purchasePlanEntity.setStatus(StatusEnum.待立项.getCode());
            service.updateById(purchasePlanEntity);
        }
        // Success is returned even when no plan exists for billId.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
