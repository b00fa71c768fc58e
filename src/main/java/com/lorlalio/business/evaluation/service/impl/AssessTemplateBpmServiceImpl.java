/*
 * Workflow hooks for assessment-template bills, registered as bean "assessTemplate". Both submit
 * hooks mark the template whose id is billId as enabled (enabled = 1) through
 * IAssessTemplateService, and the remaining hooks return success without work. The before-hook
 * loads and rewrites the whole entity, while the after-hook issues a single-column update, so
 * either one alone leaves the row enabled. Unlike updateState in the template service, neither
 * hook disables the other templates of the same business type.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.evaluation.bean.AssessTemplateEntity;
import com.lorlalio.business.evaluation.service.IAssessTemplateService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("assessTemplate")
public class AssessTemplateBpmServiceImpl implements ICommonBusinessService {

    /**
     * Template service used for both the full-entity update and the column-only update.
     */
    @Autowired
    private IAssessTemplateService assessTemplateService;

    /**
     * A missing template (getById returns null) is skipped silently, and the hook still reports
     * success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        AssessTemplateEntity entity = assessTemplateService.getById(billId);
        if (entity != null) {
            entity.setEnabled(1);
            assessTemplateService.updateById(entity);
        }
        return CommonResponse.success();
    }

    /**
     * Sets only the enabled column, matching by id, without loading the row. An id that matches
     * nothing updates zero rows and still returns success.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        LambdaUpdateWrapper<AssessTemplateEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(AssessTemplateEntity::getId, billId);
        updateWrapper.set(AssessTemplateEntity::getEnabled, 1);
        assessTemplateService.update(updateWrapper);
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
