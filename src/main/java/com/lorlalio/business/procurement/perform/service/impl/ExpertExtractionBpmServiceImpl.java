/*
 * Lifecycle hooks for expert extraction bills that keep the linked purchase project's expertFlag
 * in step with the bill: approval sets it to 1, and a finished abstaining step sets it back to 0.
 * Before abstaining, billTypeApi.checkQuote decides whether the bill may be pulled back, and a
 * failed check stops the step with its message. The other hooks return success without doing
 * anything.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionEntity;
import com.lorlalio.business.procurement.perform.bean.PurchaseProjectEntity;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionService;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("expertExtraction")
public class ExpertExtractionBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only by beforeAbstainingProcessor, for checkQuote.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Loads the extraction bill by billId to find its purchaseProjectId.
     */
    @Autowired
    private IExpertExtractionService service;

    /**
     * Writes expertFlag on the purchase project row.
     */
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
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // billId is the ExpertExtractionEntity id, and its purchaseProjectId selects the single
        // project row to update.
        ExpertExtractionEntity entity = service.getById(billId);
        LambdaUpdateWrapper<PurchaseProjectEntity> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(PurchaseProjectEntity::getId, entity.getPurchaseProjectId());
        // Only the expertFlag column is written; other project fields are left as they are.
        updateWrapper.set(PurchaseProjectEntity::getExpertFlag, 1);
        purchaseProjectService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // checkQuote receives the bill type code and id. On failure, its message is appended to a
        // fixed prefix and returned as an error response instead of success.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        if (!resp.isSuccess())
            return CommonResponse.error("无法撤回！" + resp.getMsg());
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ExpertExtractionEntity entity = service.getById(billId);
        LambdaUpdateWrapper<PurchaseProjectEntity> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(PurchaseProjectEntity::getId, entity.getPurchaseProjectId());
        // Resets the flag that afterApprovalProcessor set, so the project reads 0 again once the
        // bill's abstaining step completes.
        updateWrapper.set(PurchaseProjectEntity::getExpertFlag, 0);
        purchaseProjectService.update(updateWrapper);
        return CommonResponse.success();
    }

}
