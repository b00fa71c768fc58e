/*
 * Handles the workflow hooks for base price bills under the bean name materialBasePrice. Only
 * final approval changes data: it sets status 1 on the base price header and on every content row
 * linked to it. Withdrawal is always refused by its before-hook. All other hooks return success
 * and do nothing.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceContentEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceContentService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 基价库BPM业务处理
 */
@Service("materialBasePrice")
public class MaterialBasePriceBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IMaterialBasePriceService service;

    @Autowired
    private IMaterialBasePriceContentService materialBasePriceContentService;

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

    /**
     * Marked transactional, although its body only returns success.
     */
    @Override
    @Transactional
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The header is updated first, then its content rows. Neither update checks how many rows
        // it touched, so an unknown bill id still returns success.
        UpdateWrapper<MaterialBasePriceEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.set("status", 1);
        updateWrapper.eq("id", billId);
        service.update(updateWrapper);

        UpdateWrapper<MaterialBasePriceContentEntity> wrapper = new UpdateWrapper<>();
        wrapper.set("status", 1);
        // An in-clause with a single-element array matches exactly the rows whose baseprice_id
        // equals this bill id.
        wrapper.in("baseprice_id", new Object[]{billId});
        materialBasePriceContentService.update(wrapper);

        return CommonResponse.success();
    }

    /**
     * Always returns an error, so a submitted base price bill can never be withdrawn through this
     * hook.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("单据提交后不允许撤回");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
