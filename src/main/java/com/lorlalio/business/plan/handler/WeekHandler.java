/*
 * Pushes a week plan's detail rows into its project's execution plan, undoes that push, or carries
 * over only changed employee assignments. Each entry point loads the week plan and its detail
 * rows, then finds the execution plan with the same project id. Push and update run under a
 * per-project lock from PlanLockUtil, which the finally block releases. During a push,
 * transferSaveList turns each week row that has no plan state into an execution row. It first
 * calls dealSourceList, which may renumber a clashing week row and save that change, while
 * CommonHelper supplies the id map and the ids to delete.
 */
package com.lorlalio.business.plan.handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.bean.WeekPlanDetailEntity;
import com.lorlalio.business.plan.bean.WeekPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IWeekPlanDetailService;
import com.lorlalio.business.plan.service.IWeekPlanService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;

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
 * 推送周计划到执行计划
 */
@Service
public class WeekHandler implements IPlanHandler {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Reads the week plan and, after a push, records the execution plan id in it.
     */
    @Autowired
    private IWeekPlanService service;

    /**
     * Reads week detail rows and saves the codes renumbered by dealSourceList.
     */
    @Autowired
    private IWeekPlanDetailService detailService;

    /**
     * Finds the execution plan of the week plan's project.
     */
    @Autowired
    private IExecPlanService execService;

    /**
     * Loads, saves and deletes execution detail rows.
     */
    @Autowired
    private IExecPlanDetailService execDetailService;

    /**
     * Supplies the ids of execution rows to delete after a push or rollback.
     */
    @Autowired
    private CommonHelper commonHelper;

    @Override
    public ExecPlanEntity handle(Long id) {
        WeekPlanEntity source = service.selectById(id);
        if (source == null) throw new BusinessException("未查询到周计划！");
        // Rows come in tid order and pass through TreeUtils.restParentId. The full list, including
        // rows that already have a plan state, is kept, so getIdMap and transferDelIds see every
        // week row.
        QueryWrapper<WeekPlanDetailEntity> ew = new QueryWrapper<WeekPlanDetailEntity>().eq("progress_id", id).orderByAsc("tid");
        List<WeekPlanDetailEntity> sourceList = detailService.list(ew);
        sourceList = TreeUtils.restParentId(sourceList);

        ExecPlanEntity data = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
        if (data == null) throw new BusinessException("未查询到项目下生效总计划！");
        Long execPlanId = data.getId();

        // The lock is taken only after both plans are found, so a missing plan fails without
        // locking. The finally block releases the lock on success and on failure.
        Boolean lock = PlanLockUtil.getLock(source.getProjectId());
        if (!lock) throw new BusinessException("获取执行计划锁网络异常，请刷新重试！");
        try {
            List<ExecPlanDetailEntity> detailList = execDetailService.list(new QueryWrapper<ExecPlanDetailEntity>().eq("progress_id", execPlanId).orderByAsc("tid"));
            // Saves run before deletions, and both work from the execution rows loaded under the
            // lock.
            List<ExecPlanDetailEntity> saveList = transferSaveList(sourceList, detailList, execPlanId, data.getProjectId());
            if (CollectionUtils.isNotEmpty(saveList)) execDetailService.saveOrUpdateBatch(saveList);
            List<Long> delIds = commonHelper.transferDelIds(sourceList, detailList, data.getProjectId(), PlanConstant.WEEK_PLAN);
            if (CollectionUtils.isNotEmpty(delIds)) execDetailService.removeByIds(delIds);
            LambdaUpdateWrapper<WeekPlanEntity> lambdaWrapper = new LambdaUpdateWrapper<>();
            lambdaWrapper.set(WeekPlanEntity::getSourceId, execPlanId);
            lambdaWrapper.eq(BaseEntity::getId, id);
            // The execution plan id goes into the week plan's sourceId last, so it is written only
            // when the save and delete steps did not throw.
            service.update(lambdaWrapper);
        } catch (Exception e) {
            logger.error("推送周计划id-{}给执行计划id-{} 异常，", id, execPlanId, e);
            // Any failure is logged with both ids and rethrown as a BusinessException that carries
            // only the original message. This includes duplicate struct codes, which
            // Collectors.toMap rejects.
            throw new BusinessException(e.getMessage());
        } finally {
            if (lock) PlanLockUtil.releaseLock(source.getProjectId());
        }
        return data;
    }

    @Override
    public ExecPlanEntity handleRollback(Long id) {
        WeekPlanEntity source = service.selectById(id);
        if (source == null) throw new BusinessException("未查询到周计划！");
        // Only week rows without a plan state are taken, filtered in SQL, and no lock is taken
        // before deleting.
        QueryWrapper<WeekPlanDetailEntity> ew = new QueryWrapper<WeekPlanDetailEntity>().eq("progress_id", id).isNull("plan_state").orderByAsc("tid");
        List<WeekPlanDetailEntity> sourceList = detailService.list(ew);

        ExecPlanEntity data = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
        if (data == null) throw new BusinessException("未查询到项目下执行计划！");
        List<ExecPlanDetailEntity> detailList = execDetailService.list(new QueryWrapper<ExecPlanDetailEntity>().eq("progress_id", data.getId()).orderByAsc("tid"));

        // The five-argument transferDelIds is called with a null last argument, and the ids it
        // returns are deleted with an IN query.
        List<Long> delIds = commonHelper.transferDelIds(sourceList, detailList, data.getProjectId(), PlanConstant.WEEK_PLAN, null);
        if (CollectionUtils.isNotEmpty(delIds)) execDetailService.remove(new QueryWrapper<ExecPlanDetailEntity>().in("id", delIds));
        return data;
    }

    @Override
    public ExecPlanEntity handleUpdate(Long id) {
        WeekPlanEntity source = service.selectById(id);
        if (source == null) throw new BusinessException("未查询到计划！");
        QueryWrapper<WeekPlanDetailEntity> ew = new QueryWrapper<WeekPlanDetailEntity>().eq("progress_id", id).orderByAsc("tid");
        List<WeekPlanDetailEntity> sourceList = detailService.list(ew);
        // Rows with a plan state are dropped in memory.
        sourceList = sourceList.stream().filter(x-> x.getPlanState() == null).collect(Collectors.toList());

        ExecPlanEntity entity = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
        // When no execution plan exists, the id stays null and is still used as the progress_id
        // filter.
        Long execPlanId = entity != null ? entity.getId() : null;
        List<ExecPlanDetailEntity> detailList = execDetailService.list(new QueryWrapper<ExecPlanDetailEntity>().eq("progress_id", execPlanId).orderByAsc("tid"));

        Boolean lock = PlanLockUtil.getLock(source.getProjectId());
        if (!lock) throw new BusinessException("获取执行计划锁网络异常，请刷新重试！");
        try {
            List<ExecPlanDetailEntity> saveList = new ArrayList<>();
            // Only execution rows with a non-empty struct code are indexed. Two rows with the same
            // struct code make toMap throw, and the catch turns that into a BusinessException.
            Map<String, ExecPlanDetailEntity> detailMap = detailList.stream().filter(x-> StringUtils.isNotEmpty(x.getStructCode())).collect(Collectors.toMap(ProgressDetailEntity::getStructCode, x-> x));
            for (WeekPlanDetailEntity detail : sourceList) {
                // A save is made only when the struct code matches and the employee id differs;
                // Objects.equals treats two nulls as equal. The saved object is a copy of the
                // execution row with just the employee id and name replaced.
                if (detailMap.containsKey(detail.getStructCode()) && !Objects.equals(detailMap.get(detail.getStructCode()).getEmployeeId(), detail.getEmployeeId())) {
                    ExecPlanDetailEntity vo = BeanMapper.map(detailMap.get(detail.getStructCode()), ExecPlanDetailEntity.class);
                    vo.setEmployeeId(detail.getEmployeeId());
                    vo.setEmployeeName(detail.getEmployeeName());
                    saveList.add(vo);
                }
            }
            if (CollectionUtils.isNotEmpty(saveList)) execDetailService.saveOrUpdateBatch(saveList);
        } catch (Exception e) {
            logger.error("更新周计划id-{}给执行计划id-{} 异常，", id, execPlanId, e);
            throw new BusinessException(e.getMessage());
        } finally {
            if (lock) PlanLockUtil.releaseLock(source.getProjectId());
        }
        // Returns null when the project has no execution plan.
        return entity;
    }

    /**
     * For each week row without a plan state, builds the execution row to save. It updates the
     * matching execution row when the struct code exists and dealSourceList did not renumber the
     * row; otherwise it builds a new row.
     */
    private List<ExecPlanDetailEntity> transferSaveList(List<WeekPlanDetailEntity> sourceList, List<ExecPlanDetailEntity> detailList,
                                                        Long progressId, Long projectId) {
        List<ExecPlanDetailEntity> saveList = new ArrayList<>();
        Map<String, ExecPlanDetailEntity> detailMap = detailList.stream().filter(x-> StringUtils.isNotEmpty(x.getStructCode())).collect(Collectors.toMap(ProgressDetailEntity::getStructCode, x-> x));
        // Built from the full week list, not the filtered one. Its lookups replace the parent ids
        // and link UIDs carried over from week rows.
        Map<Long, Long> idMap = CommonHelper.getIdMap(sourceList, detailList);
        List<WeekPlanDetailEntity> filterList = sourceList.stream().filter(x-> x.getPlanState() == null).collect(Collectors.toList());
        filterList.forEach(source -> {
            // Must run before mapping, because it may rewrite this row's code and struct code. A
            // true result means the row was renumbered and is then treated as new.
            Boolean same = dealSourceList(detailMap, source, filterList);
            ExecPlanDetailEntity vo = BeanMapper.map(source, ExecPlanDetailEntity.class);
            // The existing execution row keeps its id, parent, progress, difference, BIM, creation
            // and version fields, so a repeated push updates it in place without losing recorded
            // execution data.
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
                // For a new row, the parent id is looked up in idMap and becomes null when absent.
                // The creation fields and version are cleared.
                vo.setParentId(idMap.get(vo.getParentId()));
                vo.setCreateUserCode(null);
                vo.setCreateTime(null);
                vo.setVersion(null);
            }
            // These fields are set for every row, new or updated. The week start and finish
            // replace the predicted dates copied from the execution row above.
            vo.setUpdateUserCode(null);
            vo.setUpdateTime(null);
            vo.setProgressId(progressId);
            // dealSourceList compares sourceId with the week plan id to detect rows pushed from a
            // different plan.
            vo.setSourceId(source.getProgressId());
            vo.setSourceBid(source.getSourceBid());
            vo.setPlanState(PlanConstant.WEEK_PLAN);
            vo.setPlanStart(source.getStart());
            vo.setPlanFinish(source.getFinish());
            vo.setPredictStart(source.getStart());
            vo.setPredictFinish(source.getFinish());
            // Each link's PredecessorUID and TaskUID are remapped through idMap, and UIDs missing
            // from the map stay as they are. An absent or empty array leaves vo's link value
            // untouched.
            JSONArray predecessorLink = JSONArray.parseArray(source.getPredecessorLink());
            if (predecessorLink != null && predecessorLink.size() > 0) {
                for (int j = 0; j < predecessorLink.size(); j++) {
                    JSONObject json = predecessorLink.getJSONObject(j);
                    Long PredecessorUID = json.getLong("PredecessorUID");
                    if (idMap.containsKey(PredecessorUID)) json.put("PredecessorUID", idMap.get(PredecessorUID));
                    Long TaskUID = json.getLong("TaskUID");
                    if (idMap.containsKey(TaskUID)) json.put("TaskUID", idMap.get(TaskUID));
                }
                vo.setPredecessorLink(String.valueOf(predecessorLink));
            }
            // Assignments are treated the same way, but only TaskUID is remapped.
            JSONArray assignments = JSONArray.parseArray(source.getAssignments());
            if (assignments != null && assignments.size() > 0) {
                for (int j = 0; j < assignments.size(); j++) {
                    JSONObject json = assignments.getJSONObject(j);
                    Long TaskUID = json.getLong("TaskUID");
                    if (idMap.containsKey(TaskUID)) json.put("TaskUID", idMap.get(TaskUID));
                }
                vo.setAssignments(String.valueOf(assignments));
            }
            vo.setProjectId(projectId);
            // An existing constraint date is recomputed from start, finish and constraint type
            // before the type check below. So for a type of 0 the recomputed date is then replaced
            // by start.
            if (vo.getConstraintDate() != null) {
                vo.setConstraintDate(DurationUtil.getConstraintDate(vo.getStart(), vo.getFinish(), vo.getConstraintType()));
            }
            // Example: constraint type 0 becomes 4, with the constraint date equal to start; other
            // types keep the values set above.
            if (vo.getConstraintType() == 0) {
                vo.setConstraintType(4);
                vo.setConstraintDate(vo.getStart());
            }
            vo.setFixedDate(1);
            // Both dates were set from the week finish just above, so the difference is taken
            // between two equal dates.
            vo.setDiffValue(new BigDecimal(DateUtil.getBetweenDays(vo.getPredictFinish(), vo.getPlanFinish())));
            saveList.add(vo);
        });
        return saveList;
    }

    /**
     * Renumbers a week row when an execution row from a different source plan already uses its
     * struct code and its code clashes with a sibling's code. Returns true only when it
     * renumbered.
     */
    private Boolean dealSourceList(Map<String, ExecPlanDetailEntity> detailMap, WeekPlanDetailEntity source, List<WeekPlanDetailEntity> filterList) {
        if (detailMap.containsKey(source.getStructCode())) {
            ExecPlanDetailEntity detail = detailMap.get(source.getStructCode());
            if (!detail.getSourceId().equals(source.getProgressId())) {
                // Sibling codes come from execution rows sharing the matched row's parent and from
                // week rows sharing the source's parent. The two sets are merged, and null codes
                // are skipped.
                Set<String> codeSet = detailMap.values().stream().filter(x-> x.getParentId().equals(detail.getParentId())).map(ProgressDetailEntity::getCode).filter(Objects::nonNull).collect(Collectors.toSet());
                Set<String> sourceSet = filterList.stream().filter(x-> x.getParentId().equals(source.getParentId())).map(ProgressDetailEntity::getCode).filter(Objects::nonNull).collect(Collectors.toSet());
                codeSet.addAll(sourceSet);
                if (codeSet.contains(source.getCode())) {
                    // Non-numeric codes are ignored, and with no numeric code the new number is 1.
                    // Example: siblings {"1","2","A"} with source code "2" give max 2, so tid and
                    // code become 3.
                    Integer maxCode = codeSet.stream().filter(x-> CommonHelper.isInteger(x)).map(x-> Integer.valueOf(x)).max(Integer::compare).orElse(0);
                    Integer code = maxCode + 1;
                    source.setTid(code);
                    source.setCode(String.valueOf(code));
                    // The new struct code is the parent execution row's struct code plus "@@" and
                    // the code, for example "P@@3". It is just the code when no parent is found
                    // among the execution rows.
                    String parentCode = detailMap.values().stream().filter(x-> x.getId().equals(detail.getParentId())).map(ProgressDetailEntity::getStructCode).findAny().orElse(null);
                    source.setStructCode(parentCode != null ? parentCode + "@@" + source.getCode() : source.getCode());
                    // The change is saved to the week detail row whose id is the source's
                    // sourceBid. Because the same object sits in filterList, later rows' clash
                    // checks see the new code.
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
        // Reached when there is no match, the row came from the same week plan, or there is no
        // clash; the row keeps its code.
        return false;
    }
}
