/*
 * Reacts to workflow events on a bid summary bill through the ICommonBusinessService hooks. Only
 * two hooks do real work. After approval, one reads the summary's bid result, turns it into a won
 * or not-won stage, saves a stage record, and marks the linked enrollment finished, plus the
 * info-track row it points to when there is one. Before abstaining, the other runs the bill-type
 * API's quote check and, only if it passes, deletes the records saved under this bill id. Every
 * other hook returns success with no side effect.
 */
package com.lorlalio.business.bid.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bid.bean.EnrollEntity;
import com.lorlalio.business.bid.bean.InfoTrackEntity;
import com.lorlalio.business.bid.bean.RecordEntity;
import com.lorlalio.business.bid.bean.SummaryEntity;
import com.lorlalio.business.bid.consts.BidStageEnum;
import com.lorlalio.business.bid.consts.BidStateEnum;
import com.lorlalio.business.bid.service.IEnrollService;
import com.lorlalio.business.bid.service.IInfoTrackService;
import com.lorlalio.business.bid.service.IRecordService;
import com.lorlalio.business.bid.service.ISummaryService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name summary. Each hook receives the bill id, its state and the bill
 * type code.
 */
@Service("summary")
public class SummaryBpmServiceImpl implements ICommonBusinessService {

    /**
     * Stage records are written in afterApprovalProcessor and cleared in
     * beforeAbstainingProcessor, both keyed by the summary bill id.
     */
    @Autowired
    private IRecordService recordService;

    @Autowired
    private ISummaryService summaryService;

    @Autowired
    private IEnrollService enrollService;

    /**
     * Info-track rows are touched only when the enrollment carries a source id.
     */
    @Autowired
    private IInfoTrackService trackService;

    /**
     * Used only for the quote check that gates abstaining.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * The submit, take-back and pre-approval hooks below all return success without reading their
     * arguments.
     */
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

    /**
     * Reloads the summary by bill id instead of relying on the state argument. When the row is
     * missing or has no bid result, nothing is written and success is still returned.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SummaryEntity summaryEntity = summaryService.selectById(billId);
        if (summaryEntity != null && summaryEntity.getBidResult() != null){
            // 投标结果为0时记为中标，否则记为未中标
            BidStageEnum bidStageEnum = summaryEntity.getBidResult().intValue() == 0 ? BidStageEnum.TOU_BIAO_ZONG_JIE_ZHONG_BIAO : BidStageEnum.TOU_BIAO_ZONG_JIE_WEI_ZHONG_BIAO;
            // Saved under the summary bill id, which is exactly the key beforeAbstainingProcessor
            // deletes by.
            recordService.saveRecord(bidStageEnum,billId,summaryEntity.getEngineeringCode());
            Long enrollId = summaryEntity.getEnrollId();
            EnrollEntity enrollEntity = enrollService.selectById(enrollId);
            // The source id is used as the info-track row's id. When it is null, the info-track
            // update is skipped and only the enrollment is changed.
            if (enrollEntity.getSourceId() != null){
                // 回写信息跟踪
                LambdaUpdateWrapper<InfoTrackEntity> infoTrackEntityLambdaUpdateWrapper=new LambdaUpdateWrapper<>();
                infoTrackEntityLambdaUpdateWrapper.eq(BaseEntity::getId,enrollEntity.getSourceId());
                infoTrackEntityLambdaUpdateWrapper.set(InfoTrackEntity::getFollowState, BidStateEnum.YI_JIE_SHU.getCode());
                trackService.update(infoTrackEntityLambdaUpdateWrapper);
            }
            // 状态回写到报名表
            LambdaUpdateWrapper<EnrollEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // State and stage are set in a single update, so the enrollment ends finished with the
            // same stage that was just recorded.
            updateWrapper.eq(BaseEntity::getId,summaryEntity.getEnrollId());
            updateWrapper.set(EnrollEntity::getBidState,BidStateEnum.YI_JIE_SHU.getCode());
            updateWrapper.set(EnrollEntity::getBidStage,bidStageEnum.getCode());
            enrollService.update(updateWrapper);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill type code and id go to the check unchanged. A failed check returns its message
        // as the error and leaves every record in place.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        if(res.isSuccess()){
            LambdaQueryWrapper<RecordEntity> updateWrapper = new LambdaQueryWrapper<>();
            // Matches every record with this bill id, so records from repeated approvals are all
            // removed in one call.
            updateWrapper.eq(RecordEntity::getBillId, billId);
            recordService.remove(updateWrapper);
            return CommonResponse.success();
        }else{
            return CommonResponse.error(res.getMsg());
        }
    }

    /**
     * Nothing happens after abstaining; the record cleanup already ran in the before hook.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
