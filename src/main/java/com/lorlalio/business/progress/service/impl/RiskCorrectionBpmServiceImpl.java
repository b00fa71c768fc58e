/*
 * Keeps a risk correction bill's handling fields in step with its workflow. After submit or
 * approval, the after-hooks load the RiskCorrectionEntity by billId, set handleStatus to "0" and
 * startTime to now, and save it; after a withdrawal or an abstain, the matching after-hooks clear
 * both fields again. The before-hooks for withdrawal and abstain share one guard: they read the
 * bill's RiskCorrectionHistoryEntity rows and refuse the step while any row has a state other than
 * RiskStateEnum.CREATE. beforeSubmitProcessor and beforeApprovalProcessor always succeed.
 */
package com.lorlalio.business.progress.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.progress.bean.RiskCorrectionEntity;
import com.lorlalio.business.progress.bean.RiskCorrectionHistoryEntity;
import com.lorlalio.business.progress.enums.RiskStateEnum;
import com.lorlalio.business.progress.service.IRiskCorrectionHistoryService;
import com.lorlalio.business.progress.service.IRiskCorrectionService;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("riskCorrection")
public class RiskCorrectionBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads and saves the RiskCorrectionEntity whose id is the billId passed in by the workflow.
     */
    @Autowired
    private IRiskCorrectionService correctionService;

    /**
     * Source of the handling records that the withdrawal and abstain guards inspect.
     */
    @Autowired
    private IRiskCorrectionHistoryService historyService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String busiObjCode) {
        return CommonResponse.success();
    }

    /**
     * Marks the bill as started by setting handleStatus "0" and the current time as startTime,
     * then writes it back with saveOrUpdate; afterHasBpmBack and afterAbstainingProcessor undo
     * exactly these two fields.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String busiObjCode) {
        // 得到业务实体
        RiskCorrectionEntity entity = correctionService.selectById(billId);
        // 设置处理状态
        entity.setHandleStatus("0");
        // 开始时间
        entity.setStartTime(new Date());

        correctionService.saveOrUpdate(entity);

        return CommonResponse.success();
    }

    /**
     * Blocks a withdrawal once the bill has handling history. For example, rows in states CREATE,
     * another state and CREATE leave one row after the filter, so the error response is returned;
     * rows that are all CREATE, or no rows at all, give success.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String busiObjCode) {
        // 查询当前纠偏单的处理记录
        LambdaQueryWrapper<RiskCorrectionHistoryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RiskCorrectionHistoryEntity::getRiskId, billId);
        // Only rows whose dr field equals 0 are counted; rows with any other dr value are left out
        // of the check.
        wrapper.eq(BaseEntity::getDr, 0);
        List<RiskCorrectionHistoryEntity> list = historyService.list(wrapper);
        // 排除初始状态的处理记录
        list = list.stream().filter(entity -> !entity.getRiskState().equals(RiskStateEnum.CREATE.getCode())).collect(Collectors.toList());
        // The message says the withdrawal failed because the current correction bill has handling
        // records.
        if (CollectionUtil.isNotEmpty(list)) {
            return CommonResponse.error("撤回失败，当前纠偏单存在处理记录！");
        }

        return CommonResponse.success();
    }

    /**
     * Reverses the start marking by setting handleStatus and startTime back to null before saving,
     * so the bill looks unstarted again.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String busiObjCode) {
        // 得到业务实体
        RiskCorrectionEntity entity = correctionService.selectById(billId);
        // 处理状态为null
        entity.setHandleStatus(null);
        // 开始时间
        entity.setStartTime(null);

        correctionService.saveOrUpdate(entity);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String busiObjCode) {
        return CommonResponse.success();
    }

    /**
     * Applies the same start marking as afterSubmitProcessor, so startTime is overwritten with the
     * approval time even if submit had already set it.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String busiObjCode) {
        // 得到业务实体
        RiskCorrectionEntity entity = correctionService.selectById(billId);
        // 设置处理状态
        entity.setHandleStatus("0");
        // 开始时间
        entity.setStartTime(new Date());

        correctionService.saveOrUpdate(entity);

        return CommonResponse.success();
    }

    /**
     * Runs the same query, dr filter and CREATE exclusion as beforeHasBpmBack and returns the same
     * error text, so an abstain is refused under exactly the same condition as a withdrawal.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String busiObjCode) {
        // 查询当前纠偏单的处理记录
        LambdaQueryWrapper<RiskCorrectionHistoryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RiskCorrectionHistoryEntity::getRiskId, billId);
        wrapper.eq(BaseEntity::getDr, 0);
        List<RiskCorrectionHistoryEntity> list = historyService.list(wrapper);
        // 排除初始状态的处理记录
        list = list.stream().filter(entity -> !entity.getRiskState().equals(RiskStateEnum.CREATE.getCode())).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(list)) {
            return CommonResponse.error("撤回失败，当前纠偏单存在处理记录！");
        }

        return CommonResponse.success();
    }

    /**
     * Clears handleStatus and startTime as afterHasBpmBack does, then saves the entity.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String busiObjCode) {
        // 得到业务实体
        RiskCorrectionEntity entity = correctionService.selectById(billId);
        // 处理状态为null
        entity.setHandleStatus(null);
        // 开始时间
        entity.setStartTime(null);

        correctionService.saveOrUpdate(entity);

        return CommonResponse.success();
    }
}
