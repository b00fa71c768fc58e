/*
 * Spring service that supplies the bill-state hooks for scene change plans. Every hook returns
 * success without doing any work, except afterApprovalProcessor. That hook applies an approved
 * change plan to the scene plan it targets. It copies the header dates onto the plan, then replays
 * each change detail row as an add, edit or delete on the plan's detail rows. The four injected
 * services are the only shared state: two read the change plan data and two write the target plan
 * data.
 */
package com.lorlalio.business.scene.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.scene.bean.SceneChangeplanDetailEntity;
import com.lorlalio.business.scene.bean.SceneChangeplanEntity;
import com.lorlalio.business.scene.bean.ScenePlanDetailEntity;
import com.lorlalio.business.scene.bean.ScenePlanEntity;
import com.lorlalio.business.scene.service.ISceneChangeplanDetailService;
import com.lorlalio.business.scene.service.ISceneChangeplanService;
import com.lorlalio.business.scene.service.IScenePlanDetailService;
import com.lorlalio.business.scene.service.IScenePlanService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sceneChangePlan")
public class SceneChangePlanBpmServiceImpl implements ICommonBusinessService{

    /**
     * The plan and plan-detail services are the targets being written; the two change-plan
     * services below are the sources being read.
     */
    @Autowired
    IScenePlanService scenePlanService;
    @Autowired
    IScenePlanDetailService scenePlanDetailService;
    @Autowired
    ISceneChangeplanService scenechangePlanService;
    @Autowired
    ISceneChangeplanDetailService sceneChangeplanDetailService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 提交前处理器
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns success without reading billId, so submission is never blocked here.
        return CommonResponse.success();
    }
    /**
     * 提交后处理器
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * bpm 退回前处理器
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 退回前处理器
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批前处理器
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
    /**
     * 审批后处理器
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("-----------变更单审批开始-----------------------------");
        // billId is the change plan's id, and its changeId holds the id of the scene plan being
        // changed. If either lookup finds nothing, the next dereference throws
        // NullPointerException.
        SceneChangeplanEntity changePlanEntity = scenechangePlanService.getById(billId);
        ScenePlanEntity planEntity = scenePlanService.getById(changePlanEntity.getChangeId());
        // Only the start and end dates are copied from the change header; other plan fields keep
        // their values.
        planEntity.setPlanStarDate(changePlanEntity.getPlanStarDate());
        planEntity.setPlanEndDate(changePlanEntity.getPlanEndDate());
        scenePlanService.updateById(planEntity);
        QueryWrapper<SceneChangeplanDetailEntity> queryListWrapper = new QueryWrapper<>();
        // Selects the detail rows whose plan_id is this change plan's own id and whose dr column
        // is 0.
        queryListWrapper.eq("plan_id",changePlanEntity.getId());
        queryListWrapper.eq("dr",0);
        List<SceneChangeplanDetailEntity> changePlanDetailList = sceneChangeplanDetailService.list(queryListWrapper);
        for (SceneChangeplanDetailEntity sceneChangeplanDetailEntity : changePlanDetailList) {
            String changeState = sceneChangeplanDetailEntity.getChangeState();
            // For edit and del, changeId is the id of the existing plan detail row to act on; the
            // add branch does not use it.
            Long planDetailId = sceneChangeplanDetailEntity.getChangeId();
            // A null changeState throws NullPointerException here. A value other than add, edit or
            // del matches no case, so that row is skipped.
            switch (changeState) {
                case "add":
                    logger.info("-----------明细单新增-----------------------------");
                    ScenePlanDetailEntity entity = BeanMapper.map(sceneChangeplanDetailEntity, ScenePlanDetailEntity.class);
                    // The mapped planId is overwritten so that the new row belongs to the target
                    // plan rather than the change plan.
                    entity.setPlanId(changePlanEntity.getChangeId());
                    // detailFlag becomes "1" only when controlType is exactly "gs"; a null or any
                    // other type gives "0". For example, "GS" gives "0".
                    if("gs".equals(entity.getControlType())){
                        entity.setDetailFlag("1");
                    }else {
                        entity.setDetailFlag("0");
                    }
                    scenePlanDetailService.save(entity);
                    break;
                case "edit":
                    logger.info("-----------明细单修改-----------------------------");
                    // Only the six fields below are copied onto the existing row; all its other
                    // columns stay unchanged.
                    ScenePlanDetailEntity planDetailEntity = scenePlanDetailService.getById(planDetailId);
                    planDetailEntity.setDetailStarDate(sceneChangeplanDetailEntity.getDetailStarDate());
                    planDetailEntity.setDetailEndDate(sceneChangeplanDetailEntity.getDetailEndDate());
                    planDetailEntity.setDetailName(sceneChangeplanDetailEntity.getDetailName());
                    planDetailEntity.setDetailMemo(sceneChangeplanDetailEntity.getDetailMemo());
                    planDetailEntity.setIsKeynode(sceneChangeplanDetailEntity.getIsKeynode());
                    planDetailEntity.setControlType(sceneChangeplanDetailEntity.getControlType());
                    // The flag is derived after controlType has been overwritten, so it follows
                    // the new control type.
                    if("gs".equals(planDetailEntity.getControlType())){
                        planDetailEntity.setDetailFlag("1");
                    }else {
                        planDetailEntity.setDetailFlag("0");
                    }
                    scenePlanDetailService.updateById(planDetailEntity);
                    break;
                case "del":
                    logger.info("-----------明细单删除-----------------------------");
                    // Removes the plan detail row by the id taken from the change row.
                    scenePlanDetailService.removeById(planDetailId);
                    break;
            }

        }
        // Success is returned only after every selected row has been handled; an exception in any
        // step propagates instead.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns success without doing any work.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns success without doing any work.
        return CommonResponse.success();
    }
}
