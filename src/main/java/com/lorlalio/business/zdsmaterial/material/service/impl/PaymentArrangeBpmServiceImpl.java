/*
 * Supplies the workflow hooks for the payment arrange bill, tying it to the fee apply it came from
 * and to the current year's quota allocation for its parent organisation. Submission is blocked
 * unless such an allocation exists for the year. After approval the bill is stamped with an effect
 * date and progress 2. Its this-pay amount is added to the source fee apply's paid amount and
 * taken from its unpaid amount. The same amount is added to the current month's allocation detail,
 * and then the allocation total is recomputed. Un-approval is refused.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.material.bean.PaymentArrangeEntity;
import com.lorlalio.business.zdsmaterial.material.bean.QuotaAllocationDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.QuotaAllocationEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMatFeeApplyService;
import com.lorlalio.business.zdsmaterial.material.service.IPaymentArrangeService;
import com.lorlalio.business.zdsmaterial.material.service.IQuotaAllocationDetailService;
import com.lorlalio.business.zdsmaterial.material.service.IQuotaAllocationService;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paymentArrange")
public class PaymentArrangeBpmServiceImpl implements ICommonBusinessService {
    /**
     * Records the allocation lookups as JSON during approval.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IPaymentArrangeService service;
    @Autowired
    private IQuotaAllocationService quotaAllocationService;
    @Autowired
    private IQuotaAllocationDetailService quotaAllocationDetailService;
    @Autowired
    private IMatFeeApplyService matFeeApplyService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PaymentArrangeEntity entity = service.selectById(billId);
        // The year comes from the current clock, not from any date on the bill, so the check runs
        // against whichever year is current at submission.
        String yearStr = DateUtil.getYearStr(new Date());
        List<QuotaAllocationEntity> quotaAllocationEntities = quotaAllocationService.list(new QueryWrapper<QuotaAllocationEntity>().eq("year", yearStr).eq("org_id", entity.getParentOrgId()));
        // CollectionUtils.isNotEmpty is false for both a null and an empty result, so finding no
        // allocation returns an error asking for the current period's fee allocation to be made
        // first.
        if (!CollectionUtils.isNotEmpty(quotaAllocationEntities) || quotaAllocationEntities.size() <= 0) {
            return CommonResponse.error("请先做本期费用分配！");
        }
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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PaymentArrangeEntity entity = service.selectById(billId);
        entity.setEffectDate(new Date());
        entity.setPaymentProgress(2);
        service.saveOrUpdate(entity);
        // getSourceId links the arrangement to its fee apply. Paid grows and unpaid shrinks by the
        // same thisPayMny: for example, paid 300 and unpaid 700 with 200 this time become 500 and
        // 500.
        MatFeeApplyEntity matFeeApplyEntity = matFeeApplyService.selectById(entity.getSourceId());
        matFeeApplyEntity.setPayMny(ComputeUtil.safeAdd(matFeeApplyEntity.getPayMny(),entity.getThisPayMny()));
        matFeeApplyEntity.setUnPayMny(ComputeUtil.safeSub(matFeeApplyEntity.getUnPayMny(),entity.getThisPayMny()));
        matFeeApplyService.saveOrUpdate(matFeeApplyEntity,false);
        String yearStr = DateUtil.getYearStr(new Date());
        // Repeats the submit-time query, but this runs after the bill and the fee apply have
        // already been saved, so a missing allocation here returns an error after those writes.
        List<QuotaAllocationEntity> quotaAllocationEntities = quotaAllocationService.list(new QueryWrapper<QuotaAllocationEntity>().eq("year", yearStr).eq("org_id", entity.getParentOrgId()));
        logger.info("查出对应费用分配" + JSONObject.toJSONString(quotaAllocationEntities));
        if (CollectionUtils.isNotEmpty(quotaAllocationEntities) && quotaAllocationEntities.size() > 0) {
            // Only the first match is used, and it is reloaded through selectById, whose result
            // supplies the detail list walked below.
            QuotaAllocationEntity allocationEntity = quotaAllocationService.selectById(quotaAllocationEntities.get(0).getId());
            logger.info("查出费用分配" + JSONObject.toJSONString(allocationEntity));

            List<QuotaAllocationDetailEntity> detailList = allocationEntity.getDetailList();

            for (QuotaAllocationDetailEntity quotaAllocationDetailEntity : detailList) {
                // Months below 10 get a leading zero, so 3 becomes "03" and 11 stays "11", to
                // compare against the string from DateUtil.getMonthStr. Only details for the
                // current month receive the payment.
                String month = quotaAllocationDetailEntity.getMonth() < 10 ? "0" + quotaAllocationDetailEntity.getMonth() : quotaAllocationDetailEntity.getMonth() + "";
                if (month.equals(DateUtil.getMonthStr(new Date()))) {
                    quotaAllocationDetailEntity.setDetailArrangeMny(ComputeUtil.safeAdd(quotaAllocationDetailEntity.getDetailArrangeMny(), entity.getThisPayMny()));
                }
            }
            // The total is rebuilt from all details rather than incremented, and null amounts are
            // skipped: details of 100, null and 50 give 150.
            allocationEntity.setTotalDetailArrangeMny(detailList.stream().filter(e -> null != e.getDetailArrangeMny()).map(QuotaAllocationDetailEntity::getDetailArrangeMny).reduce(BigDecimal.ZERO,BigDecimal::add));
            logger.info("查出费用分配" + JSONObject.toJSONString(allocationEntity));
            quotaAllocationService.saveOrUpdate(allocationEntity, false);

            return CommonResponse.success();
        } else {
            return CommonResponse.error("请先做本期费用分配！");
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Every un-approval is refused with a message saying that the current bill cannot be
        // un-approved.
        return CommonResponse.error("当前单据不能弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
