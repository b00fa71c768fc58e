/*
 * Guards two backward moves of a profit point bill, withdrawal from the workflow and abstaining
 * its approval, against a project that already has profit track records. beforeHasBpmBack and
 * beforeAbstainingProcessor run the same two queries. The first finds the profit point row by id
 * with getDr equal to 0 through IProfitPointService. The second finds profit track rows for that
 * row's project, also with getDr equal to 0, through IProfitTrackService. A missing profit point
 * or any matching track throws BusinessException; the remaining hooks return
 * CommonResponse.success() without touching data.
 */
package com.lorlalio.business.techmanagement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.techmanagement.bean.ProfitPointEntity;
import com.lorlalio.business.techmanagement.bean.ProfitTrackEntity;
import com.lorlalio.business.techmanagement.service.IProfitPointService;
import com.lorlalio.business.techmanagement.service.IProfitTrackService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("profitPoint")
public class ProfitPointBpmServiceImpl implements ICommonBusinessService {
    /**
     * Source of the profit point row that both guards look up by bill id.
     */
    @Autowired
    private IProfitPointService service;
    /**
     * Queried by project id alone, so any track row on the same project blocks the move, whichever
     * bill created it.
     */
    @Autowired
    private IProfitTrackService profitTrackService;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Withdrawal guard. Its steps match beforeAbstainingProcessor and only the thrown messages
     * differ, so a rule change has to be made in both methods.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        LambdaQueryWrapper<ProfitPointEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ProfitPointEntity::getId, billId);
        // A row whose getDr is not 0 is filtered out and counts as missing, which trips the empty
        // check below.
        queryWrapper.eq(ProfitPointEntity::getDr, 0);
        List<ProfitPointEntity> entity = service.list(queryWrapper);
        // A bill id with no matching row throws rather than returning success, so it cannot be
        // withdrawn.
        if (CollectionUtils.isEmpty(entity)) {
            throw new BusinessException("无数据，不能进行撤回操作！");
        }
        // Only the first row's project id is used; if the id filter ever matched several rows, the
        // rest would be ignored.
        Long projectId = entity.get(0).getProjectId();
        // A null project id skips the track query, and the method returns success. Example: bill
        // 42 with project 7, plus one track for project 7 whose getDr is 0, throws; the same bill
        // with a null project returns success.
        if (projectId != null) {
            LambdaQueryWrapper<ProfitTrackEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(ProfitTrackEntity::getProjectId, projectId);
            wrapper.eq(ProfitTrackEntity::getDr, 0);
            List<ProfitTrackEntity> list = profitTrackService.list(wrapper);
            // One matching track is enough to refuse; the number or content of the tracks does not
            // matter.
            if (CollectionUtils.isNotEmpty(list)) {
                throw new BusinessException("项目已存在创效点跟踪单据，不能进行撤回操作！");
            }
        }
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
        return CommonResponse.success();
    }

    /**
     * Abstain guard built from the same two queries as beforeHasBpmBack, with the same outcomes
     * and its own messages.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        LambdaQueryWrapper<ProfitPointEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ProfitPointEntity::getId, billId);
        queryWrapper.eq(ProfitPointEntity::getDr, 0);
        List<ProfitPointEntity> entity = service.list(queryWrapper);
        if (CollectionUtils.isEmpty(entity)) {
            throw new BusinessException("无数据，不能进行弃审操作！");
        }
        // As in the withdrawal guard, a null project id lets the abstain pass without consulting
        // any profit track.
        Long projectId = entity.get(0).getProjectId();
        if (projectId != null) {
            LambdaQueryWrapper<ProfitTrackEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(ProfitTrackEntity::getProjectId, projectId);
            wrapper.eq(ProfitTrackEntity::getDr, 0);
            List<ProfitTrackEntity> list = profitTrackService.list(wrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                throw new BusinessException("项目已存在创效点跟踪单据，不能进行弃审操作！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
