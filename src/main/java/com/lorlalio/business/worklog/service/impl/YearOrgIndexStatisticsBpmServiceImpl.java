/*
 * Approval workflow hooks for year org index statistics bills. Every before and after callback
 * returns a success response without any check, except afterApprovalProcessor. That hook loads the
 * approved statistics record by bill id and copies its index progress and progress date onto the
 * OrgIndexSubmitEntity row whose id equals the record's indexId. The hooks share only the two
 * injected services, and none of them reads state, billTypeCode or sign.
 */
package com.lorlalio.business.worklog.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.worklog.bean.OrgIndexSubmitEntity;
import com.lorlalio.business.worklog.bean.YearOrgIndexStatisticsEntity;
import com.lorlalio.business.worklog.service.IOrgIndexSubmitService;
import com.lorlalio.business.worklog.service.IYearOrgIndexStatisticsService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Named "yearOrgIndexStatistics", so it does not clash with the "yearOrgIndexStatisticsService"
 * data bean below.
 */
@Service("yearOrgIndexStatistics")
public class YearOrgIndexStatisticsBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only to read the statistics bill in afterApprovalProcessor.
     */
    @Autowired
    private IYearOrgIndexStatisticsService yearService;
    /**
     * Receives the progress write-back; used only in afterApprovalProcessor.
     */
    @Autowired
    private IOrgIndexSubmitService indexSubmitService;

    /**
     * 提交前的校验
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Always passes, so this hook never blocks a submission.
        return CommonResponse.success();
    }

    /**
     * 提交后的处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 撤回前的校验
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 撤回后的处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 流程中的校验
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批前的校验
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批后的处理：将年度指标统计的进度回写到对应的指标上报单
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // billId is used directly as the statistics record's primary key.
        YearOrgIndexStatisticsEntity entity = yearService.selectById(billId);
        // If no record exists, the write-back is skipped and success is still returned.
        if(entity != null){
            // Only the two columns named in set calls are written; the other submit fields keep
            // their values.
            LambdaUpdateWrapper<OrgIndexSubmitEntity> uw = new LambdaUpdateWrapper<>();
            // Values are copied as they are, so a null progress on the statistics record sets the
            // column to null.
            uw.set(OrgIndexSubmitEntity::getIndexProgress, entity.getIndexProgress());
            uw.set(OrgIndexSubmitEntity::getProgressDate, entity.getProgressDate());
            // Selects the submit row by the id column from BaseEntity, matched against the
            // statistics record's indexId.
            uw.eq(BaseEntity::getId, entity.getIndexId());
            // The update result is not checked, so an indexId that matches no row still ends in
            // success.
            indexSubmitService.update(uw);
        }
        return CommonResponse.success();
    }

    /**
     * 弃审前的校验
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审后的处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining does not undo the progress already copied onto the submit row.
        return CommonResponse.success();
    }
}
