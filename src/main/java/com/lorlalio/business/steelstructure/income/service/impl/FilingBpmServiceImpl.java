/*
 * Reacts to workflow events on a filing bill by copying its result onto the linked contract review
 * record. Only the after-approval hook does any work: it loads the filing and issues one
 * conditional update on the contract review. Every other hook returns success without side
 * effects.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.bean.ContractReviewEntity;
import com.lorlalio.business.steelstructure.income.bean.FilingEntity;
import com.lorlalio.business.steelstructure.income.service.IContractReviewService;
import com.lorlalio.business.steelstructure.income.service.IFilingService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 备案标识接口
 */
@Service("filing")
public class FilingBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads the filing bill that drives the update.
     */
    @Autowired
    private IFilingService service;

    /**
     * Applies the column update to the contract review record.
     */
    @Autowired
    private IContractReviewService reviewService;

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
        // getById is allowed to return null; in that case nothing is updated and success is still
        // returned.
        FilingEntity entity = service.getById(billId);
        if(entity!=null){
            // Writes only the listed columns, on the review whose id equals the filing's
            // contractId. filingFlag is set to 2, cancelFlag and filingDate are copied, and
            // filingId is taken from the filing's fileId.
            LambdaUpdateWrapper<ContractReviewEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.set(ContractReviewEntity::getFilingFlag,2);
            wrapper.set(ContractReviewEntity::getCancelFlag,entity.getCancelFlag());
            wrapper.set(ContractReviewEntity::getFilingId,entity.getFileId());
            wrapper.set(ContractReviewEntity::getFilingDate,entity.getFilingDate());
            wrapper.eq(BaseEntity::getId,entity.getContractId());
            reviewService.update(wrapper);
        }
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
