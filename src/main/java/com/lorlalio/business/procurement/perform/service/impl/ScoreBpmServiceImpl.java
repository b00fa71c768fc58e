/*
 * Updates score bills as they move through an approval workflow, registered as the Spring bean
 * "score". Seven of the ten hooks do nothing and return success. After approval, the score loaded
 * by billId gets status 2 and the current time. Before withdrawal, the summary record with the
 * same approve id can block the step. After withdrawal, the status goes back to 1 and the time is
 * cleared, undoing the approval change.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.procurement.perform.bean.CollectEntity;
import com.lorlalio.business.procurement.perform.bean.ScoreEntity;
import com.lorlalio.business.procurement.perform.service.ICollectService;
import com.lorlalio.business.procurement.perform.service.IScoreService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The explicit name "score" replaces Spring's default bean name, which would be derived from the
 * class name.
 */
@Service("score")
public class ScoreBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IScoreService scoreService;

    @Autowired
    private ICollectService collectService;

    /**
     * The hooks that only return success let the workflow go on without touching score data.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer variable, String tableCode, String taskDefinitionKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer variable, String tableCode, String taskDefinitionKey, Boolean hasEnd, String taskDefinitionName, Map<String, Object> allVariables) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer variable, String tableCode) {
        // The entity is reloaded by billId so that only the status and time fields change before
        // the full row is written back.
        ScoreEntity scoreEntity = scoreService.selectById(billId);
        // Status 2 and a timestamp mark the score as approved; afterAbstainingProcessor resets
        // both fields.
        scoreEntity.setScoreStatus(2);
        scoreEntity.setScoreTime(new Date());
        scoreService.updateById(scoreEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer variable, String tableCode) {
        ScoreEntity scoreEntity = scoreService.selectById(billId);
        // withdrawal is refused once the linked summary report has left its initial state
        LambdaQueryWrapper<CollectEntity> lambda = new LambdaQueryWrapper<>();
        // The summary is matched by the score's approve id, not by billId, so every score with
        // that approve id is checked against the same summary.
        lambda.eq(CollectEntity::getApproveId, scoreEntity.getApproveId());
        CollectEntity collect = collectService.getOne(lambda);
        // With no summary, or bill state 0, withdrawal is allowed. Any other state returns an error and stops the
        // withdrawal.
        if (collect != null && collect.getBillState() != 0) {
            // Returning an error instead of throwing lets the caller report the message and stop
            // the withdrawal.
            return CommonResponse.error("评审报告汇总已在审批,不能撤回!");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer variable, String tableCode) {
        ScoreEntity scoreEntity = scoreService.selectById(billId);
        // Status 1 and a null time bring the record back to its state before approval, so the bill
        // can be approved again.
        scoreEntity.setScoreStatus(1);
        scoreEntity.setScoreTime(null);
        scoreService.updateById(scoreEntity);
        return CommonResponse.success();
    }
}
