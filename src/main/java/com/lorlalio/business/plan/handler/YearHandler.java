/*
 * Turns a year plan into rows of its project's execution plan. handle loads the year plan, its
 * nodes with no plan_state in tid order, and the project's execution plan, then takes the project
 * lock. Under the lock it maps each node to an execution node, saves them in one batch, removes
 * nodes an earlier push left behind, and stores the execution plan id on the year plan. The
 * finally releases the lock on every path out of the try. handleRollback takes no lock; it deletes
 * the nodes this plan pushed and returns the execution plan.
 */
package com.lorlalio.business.plan.handler;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.bean.YearPlanDetailEntity;
import com.lorlalio.business.plan.bean.YearPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IYearPlanDetailService;
import com.lorlalio.business.plan.service.IYearPlanService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 年计划 handler (PlanFactory's yearHandler): pushes a year plan's own nodes (those without a
 * planState) into its project's execution plan, as the month and week handlers do: a node with
 * the structCode of one there takes its place and keeps its progress, the others come in new;
 * the withdrawal takes out what the plan pushed.
 */
@Service
public class YearHandler implements IPlanHandler {

    @Autowired
    private IYearPlanService service;
    @Autowired
    private IYearPlanDetailService detailService;
    @Autowired
    private IExecPlanService execService;
    @Autowired
    private IExecPlanDetailService execDetailService;
    @Autowired
    private CommonHelper commonHelper;

    @Override
    public ExecPlanEntity handle(Long id) {
        YearPlanEntity source = service.selectById(id);
        if (source == null) {
            throw new BusinessException("未查询到年计划！");
        }
        List<YearPlanDetailEntity> sourceList = TreeUtils.restParentId(detailService.list(
                new QueryWrapper<YearPlanDetailEntity>().eq("progress_id", id).isNull("plan_state").orderByAsc("tid")));
        // getOne expects at most one execution plan per project.
        ExecPlanEntity data = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
        if (data == null) {
            throw new BusinessException("未查询到项目下生效总计划！");
        }
        // The lock is taken only after both lookups have passed, so those early throws have
        // nothing to release.
        if (!PlanLockUtil.getLock(source.getProjectId())) {
            throw new BusinessException("获取执行计划锁网络异常，请刷新重试！");
        }
        try {
            // Read once under the lock, before the save; the matching, the parent mapping and the
            // deletion list all work from this snapshot.
            List<ExecPlanDetailEntity> detailList = execDetailService.list(new QueryWrapper<ExecPlanDetailEntity>().eq("progress_id", data.getId()));
            // Rows without a structCode are not matched, and of two rows sharing a structCode the
            // first one wins.
            Map<String, ExecPlanDetailEntity> detailMap = detailList.stream().filter(x -> StringUtils.isNotEmpty(x.getStructCode()))
                    .collect(Collectors.toMap(ProgressDetailEntity::getStructCode, x -> x, (a, b) -> a));
            Map<Long, Long> idMap = CommonHelper.getIdMap(sourceList, detailList);
            List<ExecPlanDetailEntity> saveList = new ArrayList<>();
            for (YearPlanDetailEntity node : sourceList) {
                ExecPlanDetailEntity vo = BeanMapper.map(node, ExecPlanDetailEntity.class);
                ExecPlanDetailEntity detail = detailMap.get(node.getStructCode());
                // Taking the matched row's id makes saveOrUpdateBatch update it. Its parent,
                // actual dates, percent complete and version are kept from the execution plan, not
                // from the year node.
                if (detail != null) {
                    vo.setId(detail.getId());
                    vo.setParentId(detail.getParentId());
                    vo.setActualStart(detail.getActualStart());
                    vo.setActualFinish(detail.getActualFinish());
                    vo.setPercentComplete(detail.getPercentComplete());
                    vo.setVersion(detail.getVersion());
                } else {
                    // idMap turns the year parent id into the execution node that replaced it. For
                    // example, parent 7 with structCode A matching execution node 90 gives 90.
                    // Without a match it stays 7, the id the unmatched parent itself keeps. A null
                    // parent stays null.
                    vo.setParentId(idMap.get(vo.getParentId()));
                    vo.setVersion(null);
                }
                // The year node's audit values are not copied onto the execution row.
                vo.setCreateUserCode(null);
                vo.setCreateTime(null);
                vo.setUpdateUserCode(null);
                vo.setUpdateTime(null);
                vo.setProgressId(data.getId());
                vo.setSourceId(id);
                vo.setSourceBid(node.getSourceBid());
                vo.setPlanState(PlanConstant.YEAR_PLAN);
                vo.setProjectId(source.getProjectId());
                // Plan and predicted dates both come from the year node, so a push resets any
                // earlier prediction.
                vo.setPlanStart(node.getStart());
                vo.setPlanFinish(node.getFinish());
                vo.setPredictStart(node.getStart());
                vo.setPredictFinish(node.getFinish());
                // Both arguments to getBetweenDays are the node's finish date here.
                vo.setDiffValue(new BigDecimal(DateUtil.getBetweenDays(vo.getPredictFinish(), vo.getPlanFinish())));
                saveList.add(vo);
            }
            if (CollectionUtils.isNotEmpty(saveList)) {
                execDetailService.saveOrUpdateBatch(saveList);
            }
            // The year plan id is the nodes' progress_id, so this selects year-plan rows this plan
            // pushed before whose structCode is now absent. With no nodes the list is empty and
            // nothing is removed.
            List<Long> delIds = commonHelper.transferDelIds(sourceList, detailList, data.getProjectId(), PlanConstant.YEAR_PLAN);
            if (CollectionUtils.isNotEmpty(delIds)) {
                execDetailService.removeByIds(delIds);
            }
            LambdaUpdateWrapper<YearPlanEntity> update = new LambdaUpdateWrapper<>();
            // The year plan's sourceId records the execution plan it was pushed into.
            update.set(YearPlanEntity::getSourceId, data.getId());
            update.eq(YearPlanEntity::getId, id);
            service.update(update);
        } finally {
            PlanLockUtil.releaseLock(source.getProjectId());
        }
        return data;
    }

    @Override
    public ExecPlanEntity handleRollback(Long id) {
        YearPlanEntity source = service.selectById(id);
        if (source == null) {
            throw new BusinessException("未查询到年计划！");
        }
        ExecPlanEntity data = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
        if (data == null) {
            throw new BusinessException("未查询到项目下执行计划！");
        }
        // Unlike handle, this read and the deletion run without the project lock.
        List<ExecPlanDetailEntity> detailList = execDetailService.list(new QueryWrapper<ExecPlanDetailEntity>().eq("progress_id", data.getId()));
        // With an empty node list and this id as sourcePlanId, every year-plan row whose sourceId
        // is this plan is removed, whatever its structCode.
        List<Long> delIds = commonHelper.transferDelIds(new ArrayList<YearPlanDetailEntity>(), detailList, data.getProjectId(), PlanConstant.YEAR_PLAN, id);
        if (CollectionUtils.isNotEmpty(delIds)) {
            execDetailService.removeByIds(delIds);
        }
        return data;
    }

    /** Called by no job of the build (IExecPlanService.updateExecPlan has no caller). */
    @Override
    public ExecPlanEntity handleUpdate(Long id) {
        throw new UnsupportedOperationException("handleUpdate");
    }
}
