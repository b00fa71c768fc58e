/*
 * Guards abstaining on NeedPlanEntity bills. Before abstain it loads the plan with its detail
 * lines and refuses if any line's surplusNums differs from its nums. All other hooks succeed
 * without touching the bill.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.NeedPlanDetailEntity;
import com.lorlalio.business.pro.rmat.bean.NeedPlanEntity;
import com.lorlalio.business.pro.rmat.service.INeedPlanService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("needPlan")
public class NeedPlanBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private INeedPlanService service;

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
        // Refusal is signalled by throwing BusinessException rather than returning
        // CommonResponse.error, so callers see an exception, not an error response.
        NeedPlanEntity planEntity = service.selectById(billId);
        List<NeedPlanDetailEntity> planDetailList = planEntity.getPlanDetailList();
        // A plan with a null or empty detail list skips the loop and is allowed to abstain.
        if (CollectionUtils.isNotEmpty(planDetailList)) {
            for (NeedPlanDetailEntity detail : planDetailList) {
                // Null quantities count as zero. A line with nums null and surplusNums 0 passes,
                // while nums 10 and surplusNums 7 differ and is refused.
                BigDecimal nums = detail.getNums() == null ? BigDecimal.ZERO : detail.getNums();
                BigDecimal surplusNums = detail.getSurplusNums() == null ? BigDecimal.ZERO : detail.getSurplusNums();
                // compareTo is used instead of equals so that scale is ignored: 5.00 and 5 compare
                // as equal, where BigDecimal.equals would treat them as different.
                if (nums.compareTo(surplusNums) != 0) {
                    // The first mismatching line ends the hook; later lines are not examined.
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
