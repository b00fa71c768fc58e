/*
 * Bill-state callbacks for material plan bills. Each submit, approval and back hook returns
 * success without touching data. The one exception is the hook run before abstaining, which blocks
 * the transition when any detail line has been drawn down. A line counts as drawn down when its
 * surplus no longer equals its planned quantity.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.PlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IPlanService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("promaterialPlan")
public class PlanBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IPlanService service;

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
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The plan is loaded together with its detail list, which drives the drawn-down check.
        PlanEntity planEntity = service.selectById(billId);
        List<PlanDetailEntity> planDetailList = planEntity.getPlanDetailList();
        // A null or empty detail list lets abstaining go through with no check.
        if(CollectionUtils.isNotEmpty(planDetailList)){
            for (PlanDetailEntity detail : planDetailList) {
                // Nulls on either side count as zero, so a line with both values null passes.
                BigDecimal nums = detail.getNums()==null?BigDecimal.ZERO:detail.getNums();
                BigDecimal surplusNums = detail.getSurplusNums()==null?BigDecimal.ZERO:detail.getSurplusNums();
                // compareTo ignores scale, so 10 and 10.00 count as equal. Quantity 10 with
                // surplus 7 differs and stops the abstain, and the first such line throws.
                boolean b = nums.compareTo(surplusNums)!=0;
                if(b){
                    throw new BusinessException("单据被引用不能弃审！");
                }
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
