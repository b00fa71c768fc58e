/*
 * Reacts to workflow outcomes of a summary record by moving the linked InfoTrackEntity between
 * follow states. On approval, afterApprovalProcessor loads the summary by id, reads its enrollId
 * and sets that track row's followState to BidStateEnum.YI_JIE_SHU. On abstaining,
 * afterAbstainingProcessor does the same with BidStateEnum.GEN_ZONG_ZHONG. Every other hook
 * returns success with no effect. The summary must exist when the after-hooks run, because each
 * update is keyed by the enrollId read from it.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bid.consts.BidStateEnum;
import com.lorlalio.business.steelstructure.income.bean.InfoTrackEntity;
import com.lorlalio.business.steelstructure.income.bean.SummaryEntity;
import com.lorlalio.business.steelstructure.income.service.IInfoTrackService;
import com.lorlalio.business.steelstructure.income.service.ISummaryService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("summary")
public class SummaryBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only to fetch the SummaryEntity whose enrollId identifies the track row to change.
     */
    @Autowired
    private ISummaryService summaryService;

    /**
     * Receives the MyBatis-Plus update wrappers that change followState on InfoTrackEntity rows.
     */
    @Autowired
    private IInfoTrackService trackService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer buttonCode, String businessTypeid, String opinion) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    /**
     * The approval result is mirrored onto the track row, not the summary itself.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer buttonCode, String businessTypeid) {
        // A missing summary skips the update entirely and the method still returns success.
        SummaryEntity summaryEntity = summaryService.selectById(id);
        if(summaryEntity != null){
            Long enrollId = summaryEntity.getEnrollId();
            LambdaUpdateWrapper<InfoTrackEntity> infoTrackEntityLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
            // MyBatis-Plus renders this as a WHERE on the track id, so the summary's enrollId is
            // matched against InfoTrackEntity ids. If id 7 maps to enrollId 42, only track row 42
            // is changed.
            infoTrackEntityLambdaUpdateWrapper.eq(InfoTrackEntity::getId,enrollId);
            // Only the column mapped by getFollowState is set, and other columns of the row keep
            // their values.
            infoTrackEntityLambdaUpdateWrapper.set(InfoTrackEntity::getFollowState,BidStateEnum.YI_JIE_SHU.getCode());
            // The update's result is not checked, so success is returned whether or not a row
            // matched.
            trackService.update(infoTrackEntityLambdaUpdateWrapper);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    /**
     * This hook mirrors afterApprovalProcessor but writes the GEN_ZONG_ZHONG code.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer buttonCode, String businessTypeid) {
        // It reloads the summary independently and does nothing when none is found.
        SummaryEntity summaryEntity = summaryService.selectById(id);
        if(summaryEntity != null){
            LambdaUpdateWrapper<InfoTrackEntity> infoTrackEntityLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
            // The enrollId is passed inline here, and the effect matches the approval path.
            infoTrackEntityLambdaUpdateWrapper.eq(InfoTrackEntity::getId,summaryEntity.getEnrollId());
            infoTrackEntityLambdaUpdateWrapper.set(InfoTrackEntity::getFollowState,BidStateEnum.GEN_ZONG_ZHONG.getCode());
            trackService.update(infoTrackEntityLambdaUpdateWrapper);
        }
        return CommonResponse.success();
    }
}
