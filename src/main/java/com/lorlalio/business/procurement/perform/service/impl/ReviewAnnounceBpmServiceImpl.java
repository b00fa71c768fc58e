/*
 * Workflow hooks for the review announcement bill, registered as bean "reviewAnnounce" under
 * ICommonBusinessService. Only approval and abstaining carry logic. Approval copies two facts from
 * the announcement onto its purchase project. Abstaining is always refused, with a specific
 * message when the bill is referenced downstream.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.PurchaseProjectEntity;
import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceEntity;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectService;
import com.lorlalio.business.procurement.perform.service.IReviewAnnounceService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("reviewAnnounce")
public class ReviewAnnounceBpmServiceImpl implements ICommonBusinessService{
    /**
     * Platform API used only to check whether the announcement is referenced by other bills before
     * abstaining.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Loads the announcement named by billId in afterApprovalProcessor.
     */
    @Autowired
    private IReviewAnnounceService service;

    @Autowired
    private IPurchaseProjectService purchaseProjectService;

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

    /**
     * Loads the announcement and its purchase project, then adjusts the project. When
     * supplierResFlag is 1, billState is reset to 0. When performWay is "2", directFlag is set to
     * 1. The project is saved even when neither condition holds.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        ReviewAnnounceEntity entity = service.selectById(billId);
        PurchaseProjectEntity purchaseProjectEntity = purchaseProjectService.selectById(entity.getPurchaseProjectId());
        if (1 == entity.getSupplierResFlag()){
            purchaseProjectEntity.setBillState(0);
        }
        // The string literal is the receiver, so a null performWay simply fails the match.
        if ("2".equals(entity.getPerformWay())){
            purchaseProjectEntity.setDirectFlag(1);
        }
        purchaseProjectService.saveOrUpdate(purchaseProjectEntity);
        return CommonResponse.success();
    }
    /**
     * Always returns an error. A referenced bill gets the reference message, and any other bill
     * gets the message that abstaining is unsupported, so afterAbstainingProcessor has nothing to
     * undo.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() +"----" + res.getMsg());
        if (!res.isSuccess()){
            return  CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        return CommonResponse.error("不支持弃审功能!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
