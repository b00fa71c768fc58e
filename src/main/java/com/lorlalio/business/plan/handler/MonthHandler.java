/*
 * Pushes a monthly plan's detail rows into the single execution plan of its project, withdraws
 * them again, or copies changed responsible persons across. handle loads the month rows and the
 * execution rows, merges them by struct code under a per-project lock from PlanLockUtil, saves new
 * and updated rows, deletes the ids CommonHelper reports, and records the execution plan id on the
 * month plan. Rows that already carry a plan state are not pushed by any of the three methods. The
 * lock is taken by handle and handleUpdate and released in their finally blocks; handleRollback
 * runs without it.
 */
package com.lorlalio.business.plan.handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IMonthPlanDetailService;
import com.lorlalio.business.plan.service.IMonthPlanService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 月计划提交handler
 */
@Service
public class MonthHandler implements IPlanHandler {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IMonthPlanService service;
    @Autowired
    private IMonthPlanDetailService detailService;
    @Autowired
    private IExecPlanService execService;
    @Autowired
    private IExecPlanDetailService execDetailService;
    @Autowired
    private CommonHelper commonHelper;

    /**
     * Fails fast when the month plan or the project's execution plan is missing, and does both
     * lookups before locking, so these errors never leave a lock held.
     */
    @Override
    public ExecPlanEntity handle(Long id) {
        MonthPlanEntity source = service.selectById(id);
        if (source == null) {
            throw new BusinessException("未查询到月计划！");
        }
        // Month detail rows point at their plan through progress_id, and are ordered by tid so
        // siblings are handled in code order.
        QueryWrapper<MonthPlanDetailEntity> ew = new QueryWrapper<MonthPlanDetailEntity>().eq("progress_id", id).orderByAsc("tid");
        List<MonthPlanDetailEntity> sourceList = detailService.list(ew);
        sourceList = TreeUtils.restParentId(sourceList);
        // The execution plan is found by project alone, so each project is expected to have one.
        ExecPlanEntity data = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
        if (data == null) {
            throw new BusinessException("未查询到项目下生效总计划！");
        }
        Long execPlanId = data.getId();
        // Thrown here, a failed lock skips the try block, so finally never releases a lock this
        // call does not own.
        Boolean lock = PlanLockUtil.getLock(source.getProjectId());
        if (!lock) {
            throw new BusinessException("获取执行计划锁网络异常，请刷新重试！");
        }
        try {
            // Execution rows are read inside the lock so the merge and the delete list see the
            // same state as other pushes of this project.
            List<ExecPlanDetailEntity> detailList = execDetailService.list(new QueryWrapper<ExecPlanDetailEntity>().eq("progress_id", execPlanId).orderByAsc("tid"));
            // saveOrUpdateBatch updates rows whose id was taken from a matched execution row and
            // inserts the rest.
            List<ExecPlanDetailEntity> saveList = transferSaveList(sourceList, detailList, execPlanId, data.getProjectId());
            if (CollectionUtils.isNotEmpty(saveList)) {
                execDetailService.saveOrUpdateBatch(saveList);
            }
            // Delete ids are worked out from the execution rows as read before the save, and
            // removed after it.
            List<Long> delIds = commonHelper.transferDelIds(sourceList, detailList, data.getProjectId(), PlanConstant.MONTH_PLAN);
            if (CollectionUtils.isNotEmpty(delIds)) {
                execDetailService.removeByIds(delIds);
            }
            // Storing the execution plan id in the month plan's sourceId records where it was
            // pushed.
            LambdaUpdateWrapper<MonthPlanEntity> updateWrapper = new LambdaUpdateWrapper<MonthPlanEntity>();
            updateWrapper.set(MonthPlanEntity::getSourceId, execPlanId);
            updateWrapper.eq(MonthPlanEntity::getId, id);
            service.update(updateWrapper);
        } catch (Exception e) {
            logger.error("推送月计划id-{}给执行计划id-{} 异常，", id, execPlanId, e);
            throw new BusinessException(e.getMessage());
        } finally {
            if (lock) {
                PlanLockUtil.releaseLock(source.getProjectId());
            }
        }
        return data;
    }

    /**
     * Builds one execution row per pushable month row, reusing a matched execution row's id and
     * progress fields or mapping ids for a new row. All rows get the month dates and MONTH_PLAN.
     */
    private List<ExecPlanDetailEntity> transferSaveList(List<MonthPlanDetailEntity> sourceList, List<ExecPlanDetailEntity> detailList, Long progressId, Long projectId) {
        List<ExecPlanDetailEntity> saveList = new ArrayList<>();
        // Execution rows without a struct code cannot be matched; two rows sharing one struct code
        // make Collectors.toMap throw IllegalStateException.
        Map<String, ExecPlanDetailEntity> detailMap = detailList.stream().filter(x -> StringUtils.isNotEmpty(x.getStructCode())).collect(Collectors.toMap(ProgressDetailEntity::getStructCode, x -> x));
        // idMap turns month-side ids into execution-side ids for parent ids and the TaskUID and
        // PredecessorUID fields of the JSON below.
        Map<Long, Long> idMap = commonHelper.getIdMap(sourceList, detailList);
        // Only rows with no plan state are pushed.
        List<MonthPlanDetailEntity> filterList = sourceList.stream().filter(x -> x.getPlanState() == null).collect(Collectors.toList());
        filterList.forEach(source -> {
            // 处理重复CODE
            Boolean same = dealSourceList(detailMap, source, filterList);
            ExecPlanDetailEntity vo = BeanMapper.map(source, ExecPlanDetailEntity.class);
            // A matched row keeps the execution row's id, parent, version and all progress and
            // actual values, so a repeated push does not wipe recorded progress.
            if (detailMap.containsKey(source.getStructCode()) && !same) {
                ExecPlanDetailEntity detail = detailMap.get(source.getStructCode());
                vo.setId(detail.getId());
                vo.setParentId(detail.getParentId());
                vo.setPercentComplete(detail.getPercentComplete());
                vo.setActualStart(detail.getActualStart());
                vo.setActualFinish(detail.getActualFinish());
                vo.setEstimateFinish(detail.getEstimateFinish());
                vo.setPredictStart(detail.getPredictStart());
                vo.setPredictFinish(detail.getPredictFinish());
                vo.setFinishNum(detail.getFinishNum());
                vo.setFinishState(detail.getFinishState());
                vo.setLightType(detail.getLightType());
                vo.setDiffValue(detail.getDiffValue());
                vo.setDiffNum(detail.getDiffNum());
                vo.setDiffType(detail.getDiffType());
                vo.setDiffResson(detail.getDiffResson());
                vo.setResourceNum(detail.getResourceNum());
                vo.setCreateTime(detail.getCreateTime());
                vo.setCreateUserCode(detail.getCreateUserCode());
                vo.setVersion(detail.getVersion());
                vo.setBimIds(detail.getBimIds());
                vo.setBimDetailIds(detail.getBimDetailIds());
                vo.setState(detail.getState());
                vo.setNextPlanNum(detail.getNextPlanNum());
                vo.setThisPercentComplete(detail.getThisPercentComplete());
                vo.setThisPlanNum(detail.getThisPlanNum());
                vo.setThisFinishNum(detail.getThisFinishNum());
                vo.setType(detail.getType());
            } else {
                // A new row's parent is translated through idMap; a parent missing from idMap
                // becomes null. Audit and version fields are cleared so they are not copied from
                // the month row.
                vo.setParentId(idMap.get(vo.getParentId()));
                vo.setCreateUserCode(null);
                vo.setCreateTime(null);
                vo.setVersion(null);
            }
            vo.setUpdateUserCode(null);
            vo.setUpdateTime(null);
            vo.setProgressId(progressId);
            vo.setSourceId(source.getProgressId());
            vo.setSourceBid(source.getSourceBid());
            vo.setPlanState(PlanConstant.MONTH_PLAN);
            // Plan and predicted dates both come from the month row, replacing the predicted dates
            // kept in the matched branch.
            vo.setPlanStart(source.getStart());
            vo.setPlanFinish(source.getFinish());
            vo.setPredictStart(source.getStart());
            vo.setPredictFinish(source.getFinish());
            // Each link's PredecessorUID and TaskUID are rewritten through idMap and unmapped ids
            // stay as they are; when the text gives no entries, vo keeps the value BeanMapper
            // copied.
            JSONArray predecessorLink = JSONArray.parseArray(source.getPredecessorLink());
            if (predecessorLink != null && predecessorLink.size() > 0) {
                for (int j = 0; j < predecessorLink.size(); j++) {
                    JSONObject json = predecessorLink.getJSONObject(j);
                    Long PredecessorUID = json.getLong("PredecessorUID");
                    if (idMap.containsKey(PredecessorUID)) {
                        json.put("PredecessorUID", idMap.get(PredecessorUID));
                    }
                    Long TaskUID = json.getLong("TaskUID");
                    if (idMap.containsKey(TaskUID)) {
                        json.put("TaskUID", idMap.get(TaskUID));
                    }
                }
                vo.setPredecessorLink(String.valueOf(predecessorLink));
            }
            // Assignments carry only TaskUID, which is translated the same way.
            JSONArray assignments = JSONArray.parseArray(source.getAssignments());
            if (assignments != null && assignments.size() > 0) {
                for (int j = 0; j < assignments.size(); j++) {
                    JSONObject json = assignments.getJSONObject(j);
                    Long TaskUID = json.getLong("TaskUID");
                    if (idMap.containsKey(TaskUID)) {
                        json.put("TaskUID", idMap.get(TaskUID));
                    }
                }
                vo.setAssignments(String.valueOf(assignments));
            }
            vo.setProjectId(projectId);
            // An existing constraint date is recomputed from the new start, finish and type; a row
            // with no date is left without one.
            if (vo.getConstraintDate() != null) {
                vo.setConstraintDate(DurationUtil.getConstraintDate(vo.getStart(), vo.getFinish(), vo.getConstraintType()));
            }
            // Type 0 becomes type 4 anchored on the start date, so a row with type 0 and start 2
            // gets type 4 and constraint date 2; other types are kept.
            if (vo.getConstraintType() == 0) {
                vo.setConstraintType(4);
                vo.setConstraintDate(vo.getStart());
            }
            vo.setFixedDate(1);
            // Both arguments hold the month finish date at this point, and the result replaces any
            // diffValue kept from the matched row.
            vo.setDiffValue(new BigDecimal(DateUtil.getBetweenDays(vo.getPredictFinish(), vo.getPlanFinish()).intValue()));
            saveList.add(vo);
        });
        return saveList;
    }

    private Boolean dealSourceList(Map<String, ExecPlanDetailEntity> detailMap, MonthPlanDetailEntity source, List<MonthPlanDetailEntity> filterList) {
        if (detailMap.containsKey(source.getStructCode())) {
            ExecPlanDetailEntity detail = detailMap.get(source.getStructCode());
            // A match pushed from this same month plan is a normal update, not a clash.
            if (!detail.getSourceId().equals(source.getProgressId())) {
                // Codes taken are those of execution rows under the matched row's parent plus
                // those of pushed month rows under source's parent. Source is itself in
                // filterList, so its own non-null code is always in the set.
                Set<String> codeSet = detailMap.values().stream().filter(x -> x.getParentId().equals(detail.getParentId())).map(ProgressDetailEntity::getCode).filter(Objects::nonNull).collect(Collectors.toSet());
                Set<String> sourceSet = filterList.stream().filter(x -> x.getParentId().equals(source.getParentId())).map(ProgressDetailEntity::getCode).filter(Objects::nonNull).collect(Collectors.toSet());
                codeSet.addAll(sourceSet);
                if (codeSet.contains(source.getCode())) {
                    // Non-integer codes are ignored and an empty set gives 0, so the first new
                    // code is 1.
                    Integer maxCode = codeSet.stream().filter(x -> commonHelper.isInteger(x)).map(x -> Integer.valueOf(x)).max(Integer::compare).orElse(0);
                    Integer code = maxCode + 1;
                    // Source is mutated in place, so later iterations see its new code in
                    // filterList and two clashing siblings do not get the same number.
                    source.setTid(code);
                    source.setCode(String.valueOf(code));
                    // The prefix is the struct code of the matched row's parent; with no parent
                    // row found the code alone is used.
                    String parentCode = detailMap.values().stream().filter(x -> x.getId().equals(detail.getParentId())).map(ProgressDetailEntity::getStructCode).findAny().orElse(null);
                    source.setStructCode(parentCode != null ? parentCode + "@@" + source.getCode() : source.getCode());
                    // 回写月计划明细的新编码
                    UpdateWrapper update = new UpdateWrapper();
                    update.set("tid", source.getTid());
                    update.set("code", source.getCode());
                    update.set("struct_code", source.getStructCode());
                    update.eq("id", source.getSourceBid());
                    detailService.update(update);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Removes the execution rows CommonHelper picks for this month plan, using only its unpushed
     * rows (plan_state null in the query), and returns the execution plan.
     */
    @Override
    public ExecPlanEntity handleRollback(Long id) {
        MonthPlanEntity source = service.selectById(id);
        if (source == null) {
            throw new BusinessException("未查询到月计划！");
        }
        QueryWrapper<MonthPlanDetailEntity> ew = new QueryWrapper<MonthPlanDetailEntity>().eq("progress_id", id).isNull("plan_state").orderByAsc("tid");
        List<MonthPlanDetailEntity> sourceList = detailService.list(ew);
        ExecPlanEntity data = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
        if (data == null) {
            throw new BusinessException("未查询到项目下执行计划！");
        }
        List<ExecPlanDetailEntity> detailList = execDetailService.list(new QueryWrapper<ExecPlanDetailEntity>().eq("progress_id", data.getId()).orderByAsc("tid"));
        MonthPlanDetailEntity entity = new MonthPlanDetailEntity();
        entity.setProgressId(id);
        entity.setStructCode("");
        List<Long> delIds = commonHelper.transferDelIds(sourceList, detailList, data.getProjectId(), PlanConstant.MONTH_PLAN, null);
        if (CollectionUtils.isNotEmpty(delIds)) {
            execDetailService.remove(new QueryWrapper<ExecPlanDetailEntity>().in("id", delIds));
        }
        return data;
    }

    /**
     * 更新月计划给执行计划 目前仅更新责任人
     *
     * @param id
     * @return
     */
    @Override
    public ExecPlanEntity handleUpdate(Long id) {
        MonthPlanEntity source = service.selectById(id);
        if (source == null) {
            throw new BusinessException("未查询到计划！");
        }
        QueryWrapper<MonthPlanDetailEntity> ew = new QueryWrapper<MonthPlanDetailEntity>().eq("progress_id", id).orderByAsc("tid");
        List<MonthPlanDetailEntity> sourceList = detailService.list(ew);
        sourceList = sourceList.stream().filter(x -> x.getPlanState() == null).collect(Collectors.toList());
        ExecPlanEntity entity = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
        // With no execution plan, execPlanId and the returned entity are null.
        Long execPlanId = entity != null ? entity.getId() : null;
        List<ExecPlanDetailEntity> detailList = execDetailService.list(new QueryWrapper<ExecPlanDetailEntity>().eq("progress_id", execPlanId).orderByAsc("tid"));
        Boolean lock = PlanLockUtil.getLock(source.getProjectId());
        if (!lock) {
            throw new BusinessException("获取执行计划锁网络异常，请刷新重试！");
        }
        try {
            List<ExecPlanDetailEntity> saveList = new ArrayList<>();
            Map<String, ExecPlanDetailEntity> detailMap = detailList.stream().filter(x -> StringUtils.isNotEmpty(x.getStructCode())).collect(Collectors.toMap(ProgressDetailEntity::getStructCode, x -> x));
            for (MonthPlanDetailEntity detail : sourceList) {
                if (detailMap.containsKey(detail.getStructCode()) && !Objects.equals(detailMap.get(detail.getStructCode()).getEmployeeId(), detail.getEmployeeId())) {
                    // The execution row is copied before editing, so the object in detailMap is
                    // not changed.
                    ExecPlanDetailEntity vo = BeanMapper.map(detailMap.get(detail.getStructCode()), ExecPlanDetailEntity.class);
                    vo.setEmployeeId(detail.getEmployeeId());
                    vo.setEmployeeName(detail.getEmployeeName());
                    saveList.add(vo);
                }
            }
            if (CollectionUtils.isNotEmpty(saveList)) {
                execDetailService.saveOrUpdateBatch(saveList);
            }
        } catch (Exception e) {
            logger.error("更新月计划id-{}给执行计划id-{} 异常，", id, execPlanId, e);
            throw new BusinessException(e.getMessage());
        } finally {
            if (lock) {
                PlanLockUtil.releaseLock(source.getProjectId());
            }
        }
        return entity;
    }

}
