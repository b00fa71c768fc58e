/*
 * Workflow hooks for concrete plan bills, registered under the bean name concretePlan. Only
 * beforeAbstainingProcessor does work: it loads the plan through the concrete plan service and
 * refuses abstaining once any detail quantity has been drawn down. Every other hook returns
 * success unchanged, so those steps are never blocked.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.lorlalio.business.promaterial.plan.bean.ConcretePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.ConcretePlanEntity;
import com.lorlalio.business.promaterial.plan.service.IConcretePlanService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("concretePlan")
public class ConcretePlanBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IConcretePlanService service;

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
        // The plan is loaded with its detail list; a plan with no details passes straight through.
        ConcretePlanEntity planEntity = service.selectById(billId);
        List<ConcretePlanDetailEntity> planDetailList = planEntity.getPlanDetailList();
        // 明细数量与剩余数量不一致说明已被引用
        if (CollectionUtils.isNotEmpty(planDetailList)) {
            for (ConcretePlanDetailEntity detail : planDetailList) {
                // Null quantities count as zero, so a detail whose quantity is null and whose
                // remaining quantity is zero still passes.
                BigDecimal nums = detail.getNums() == null ? BigDecimal.ZERO : detail.getNums();
                BigDecimal surplusNums = detail.getSurplusNums() == null ? BigDecimal.ZERO : detail.getSurplusNums();
                // compareTo ignores scale, so 10.0 and 10.00 count as equal; with quantity 10 and
                // remaining 7 the values differ, showing the detail was referenced, and the
                // exception stops the abstaining step.
                if (nums.compareTo(surplusNums) != 0) {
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
