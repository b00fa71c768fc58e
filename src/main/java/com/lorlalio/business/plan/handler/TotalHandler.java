/*
 * Copies a project's total plan and its detail rows into that project's single execution plan,
 * which is found by project id. handle reads the total plan and its details and takes the
 * per-project lock. It then creates or updates the execution plan header through transferHVO and
 * builds detail rows with transferSaveList, which may renumber clashing source rows through
 * dealSourceList and write them back. Next it deletes the rows chosen by CommonHelper and stores
 * the execution plan id on the total plan. handleRollback removes the execution plan header and
 * selected detail rows, and handleUpdate copies only changed employee assignments. Detail rows of
 * the two plans are matched by struct code.
 */
package com.lorlalio.business.plan.handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.bean.TotalPlanDetailEntity;
import com.lorlalio.business.plan.bean.TotalPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.ITotalPlanDetailService;
import com.lorlalio.business.plan.service.ITotalPlanService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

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
 * 总计划更新至执行计划维护逻辑
 */
@Service
public class TotalHandler implements IPlanHandler {

    private final Logger logger= LoggerFactory.getLogger(getClass());

    /**
     * Rule code passed to billCodeApi when a project has no execution plan yet, to generate the
     * new plan's bill code.
     */
    private static final String BILL_CODE = "ZJKJ_EXEC_PLAN";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private ITotalPlanService service;

    @Autowired
    private ITotalPlanDetailService detailService;

    @Autowired
    private IExecPlanService execService;

    @Autowired
    private IExecPlanDetailService execDetailService;

    @Autowired
    private CommonHelper commonHelper;

    /**
     * Returns the saved execution plan header. Any exception in the locked section is logged with
     * its stack and rethrown as a BusinessException that carries only its message.
     */
    @Override
    public ExecPlanEntity handle(Long id) {
        TotalPlanEntity source = service.selectById(id);
        if(source == null){
            throw new BusinessException("未查询到总计划！");
        }

        // Source details are read in ascending tid order, and transferSaveList and dealSourceList
        // walk them in that order; dealSourceList may change a row's tid and code in place.
        QueryWrapper<TotalPlanDetailEntity> detailQuery = new QueryWrapper<TotalPlanDetailEntity>()
                .eq("progress_id", id)
                .orderByAsc("tid");
        List<TotalPlanDetailEntity> sourceList = detailService.list(detailQuery);
        // The returned list replaces sourceList, and all later matching, id mapping and deletion
        // use it.
        sourceList = TreeUtils.restParentId(sourceList);
        // The lock is per project and is taken before the execution plan is read. Every read and
        // write below happens while it is held, and finally releases it only if it was acquired.
        Boolean lock = PlanLockUtil.getLock(source.getProjectId());
        if (!lock) {
            throw new BusinessException("获取执行计划锁网络异常，请刷新重试！");
        }
        ExecPlanEntity entity = new ExecPlanEntity();
        // Declared outside the try so the catch block can log it; it stays null until an existing
        // plan is found or the new plan is saved.
        Long execPlanId = null;
        try {
            ExecPlanEntity data = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
            execPlanId = data != null ? data.getId() : null;
            // When the project has no execution plan, detailList stays empty, which makes
            // transferSaveList copy every source row as a new row.
            List<ExecPlanDetailEntity> detailList = new ArrayList<>();
            if (data != null) {
                detailList = execDetailService.list(
                        new QueryWrapper<ExecPlanDetailEntity>()
                                .eq("progress_id", execPlanId)
                                .orderByAsc("tid")
                );
            }
            //总计划行数据处理
            entity = BeanMapper.map(source, ExecPlanEntity.class);
            // Must run before saveOrUpdate: it decides insert or update by setting or clearing the
            // id, and it fills the bill code for a new plan.
            transferHVO(data, entity);
            execService.saveOrUpdate(entity);
            // The id is read back from entity after the save, so a newly inserted header's id
            // becomes progressId on every detail row.
            execPlanId = entity.getId();

            //明细行保存
            List<ExecPlanDetailEntity> saveList = transferSaveList(sourceList, detailList, execPlanId, source.getProjectId());
            if (CollectionUtils.isNotEmpty(saveList)) {
                execDetailService.saveOrUpdateBatch(saveList);
            }

            //删除
            List<Long> delIds = commonHelper.transferDelIds(sourceList, detailList, entity.getProjectId(), PlanConstant.TOTAL_PLAN);
            if (CollectionUtils.isNotEmpty(delIds)) {
                execDetailService.removeByIds(delIds);
            }

            //反填总计划
            LambdaUpdateWrapper<TotalPlanEntity> lambdaUpdate = new LambdaUpdateWrapper<>();
            // Stores the execution plan id on the total plan row as its sourceId.
            lambdaUpdate.set(TotalPlanEntity::getSourceId, execPlanId);
            lambdaUpdate.eq(TotalPlanEntity::getId, id);
            service.update(lambdaUpdate);
        } catch (Exception e) {
            logger.error("推送总计划id-{}给执行计划id-{} 异常，" , id, execPlanId ,e);
            throw new BusinessException(e.getMessage());
        } finally {
            if (lock) {
                PlanLockUtil.releaseLock(source.getProjectId());
            }
        }
        return entity;
    }


    /**
     *  传递保存的明细信息
     */
    private List<ExecPlanDetailEntity> transferSaveList(List<TotalPlanDetailEntity> sourceList, List<ExecPlanDetailEntity> detailList,
                                                          Long progressId, Long projectId) {
        // Builds one execution detail row per source row. With no existing execution rows every
        // row is a fresh copy. Otherwise a row whose struct code matches an existing execution row
        // keeps that row's id, parent and progress fields, unless dealSourceList has just
        // renumbered it.
        List<ExecPlanDetailEntity> saveList = new ArrayList<>();
        // Rows with an empty struct code are never matched. Two existing rows with the same struct
        // code make toMap throw IllegalStateException, which handle reports as a
        // BusinessException.
        Map<String, ExecPlanDetailEntity> detailMap = detailList.stream()
                .filter(x -> StringUtils.isNotEmpty(x.getStructCode()))
                .collect(Collectors.toMap(ExecPlanDetailEntity::getStructCode, x -> x));
        Map<Long, Long> idMap = CommonHelper.getIdMap(sourceList, detailList);
        if (CollectionUtils.isEmpty(detailList)) {
            sourceList.forEach(source -> {
                ExecPlanDetailEntity vo = BeanMapper.map(source, ExecPlanDetailEntity.class);
                // Version and audit fields are cleared rather than taken from the source row.
                vo.setVersion(null);
                vo.setCreateUserCode(null);
                vo.setCreateTime(null);
                vo.setUpdateUserCode(null);
                vo.setUpdateTime(null);
                vo.setProgressId(progressId);
                // sourceId records the total plan id. Planned and predicted dates both start from
                // the source's start and finish.
                vo.setSourceId(source.getProgressId());
                vo.setSourceBid(source.getSourceBid());
                vo.setPlanState(PlanConstant.TOTAL_PLAN);
                vo.setPlanStart(source.getStart());
                vo.setPlanFinish(source.getFinish());
                vo.setPredictStart(source.getStart());
                vo.setPredictFinish(source.getFinish());
                vo.setProjectId(projectId);
                // The constraint date is recomputed from start, finish and type only when the
                // copied row already had one.
                if (vo.getConstraintDate()!= null) {
                    vo.setConstraintDate(DurationUtil.getConstraintDate(vo.getStart(),
                            vo.getFinish(), vo.getConstraintType()));
                }
                // Type 0 becomes type 4 with the constraint date set to the row's start. For
                // example, a row with type 0 starting on some day ends with type 4 and that day as
                // its constraint date.
                if (vo.getConstraintType() == 0){
                    vo.setConstraintType(4);
                    vo.setConstraintDate(vo.getStart());
                }
                vo.setFixedDate(1);
                saveList.add(vo);
            });
        } else {
            sourceList.forEach(source -> {
                // Called before mapping because it may rewrite the source's tid, code and struct
                // code, which vo then copies. When it returns true the row takes the else branch
                // and is saved as a new row.
                Boolean same = dealSourceList(detailMap, source, sourceList);
                ExecPlanDetailEntity vo = BeanMapper.map(source, ExecPlanDetailEntity.class);
                if (detailMap.containsKey(source.getStructCode()) && !same) {
                    ExecPlanDetailEntity detail = detailMap.get(source.getStructCode());
                    // Keeping the existing id makes saveOrUpdateBatch update that row. Progress,
                    // difference, BIM and audit values are kept from it while the other fields
                    // come from the source.
                    vo.setId(detail.getId());
                    vo.setParentId(detail.getParentId());
                    vo.setActualStart(detail.getActualStart());
                    vo.setActualFinish(detail.getActualFinish());
    				vo.setEstimateFinish(detail.getEstimateFinish());
    				vo.setPredictStart(detail.getPredictStart());
    				vo.setPredictFinish(detail.getPredictFinish());
    				vo.setPercentComplete(detail.getPercentComplete());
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
                    // idMap.get returns null for an unmapped parent id, so such a row is saved
                    // with a null parent.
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
                vo.setPlanState(PlanConstant.TOTAL_PLAN);
				vo.setPlanStart(source.getStart());
				vo.setPlanFinish(source.getFinish());
                // Set after the matched-row copy, so the source's start and finish are the
                // predicted dates that get saved in both branches.
                vo.setPredictStart(source.getStart());
                vo.setPredictFinish(source.getFinish());

                // Each link's PredecessorUID and TaskUID are swapped for their idMap value when
                // present. With 15→42 mapped, {"PredecessorUID":15,"TaskUID":7} becomes
                // {"PredecessorUID":42,"TaskUID":7} if 7 is unmapped. A null or empty array leaves
                // the copied value as it was.
                JSONArray predecessorLink = JSONArray.parseArray(source.getPredecessorLink());
                if(predecessorLink != null && predecessorLink.size() > 0){
                    for (int j = 0; j < predecessorLink.size(); j++) {
                        JSONObject json = predecessorLink.getJSONObject(j);
                        Long PredecessorUID = json.getLong("PredecessorUID");
                        if(idMap.containsKey(PredecessorUID)){
                            json.put("PredecessorUID", idMap.get(PredecessorUID));
                        }
                        Long TaskUID = json.getLong("TaskUID");
                        if(idMap.containsKey(TaskUID)){
                            json.put("TaskUID", idMap.get(TaskUID));
                        }
                    }
                    vo.setPredecessorLink(String.valueOf(predecessorLink));
                }

                // Same translation as the links, but only TaskUID is mapped in each assignment.
                JSONArray assignments = JSONArray.parseArray(source.getAssignments());
                if(assignments != null && assignments.size() > 0){
                    for (int j = 0; j < assignments.size(); j++) {
                        JSONObject json = assignments.getJSONObject(j);
                        Long TaskUID = json.getLong("TaskUID");
                        if(idMap.containsKey(TaskUID)){
                            json.put("TaskUID", idMap.get(TaskUID));
                        }
                    }
                    vo.setAssignments(String.valueOf(assignments));
                }
                vo.setProjectId(projectId);
                if (vo.getConstraintDate() != null) {
                    vo.setConstraintDate(DurationUtil.getConstraintDate(vo.getStart(),
                            vo.getFinish(), vo.getConstraintType()));
                }
                if (vo.getConstraintType() == 0){
                    vo.setConstraintType(4);
                    vo.setConstraintDate(vo.getStart());
                }
                vo.setFixedDate(1);
                // Computed from predicted and planned finish with DateUtil.getBetweenDays and
                // truncated to an int; this happens only when the execution plan already had rows.
                vo.setDiffValue(new BigDecimal(DateUtil.getBetweenDays(vo.getPredictFinish(),vo.getPlanFinish()).intValue()));
                saveList.add(vo);
            });
        }
        return saveList;
    }

    /**
     * 计划明细与执行计划明细编码冲突时，为计划明细重新生成编码及结构编码，并同步回写计划明细表
     */
    private Boolean dealSourceList(Map<String, ExecPlanDetailEntity> detailMap, TotalPlanDetailEntity source,
                               List<TotalPlanDetailEntity> filterList) {
        // Returns true only when the source row's struct code matches an execution row from a
        // different source plan and its code clashes with a sibling code. In that case the source
        // row is renumbered in place and its stored total plan detail row is updated.
        if (detailMap.containsKey(source.getStructCode())) {
            ExecPlanDetailEntity detail = detailMap.get(source.getStructCode());
            //来源计划不同的元素开始比较
            if (!detail.getSourceId().equals(source.getProgressId())) {
                // Collects the codes of execution rows sharing the matched row's parent plus the
                // codes of source rows sharing the source's parent, so the new code is unique
                // among both.
                Set<String> codeSet = detailMap.values().stream()
                        .filter(x -> x.getParentId().equals(detail.getParentId()))
                        .map(ExecPlanDetailEntity::getCode)
                        .filter(Objects::nonNull).collect(Collectors.toSet());
                Set<String> sourceSet = filterList.stream()
                        .filter(x -> x.getParentId().equals(source.getParentId()))
                        .map(TotalPlanDetailEntity::getCode)
                        .filter(Objects::nonNull).collect(Collectors.toSet());
                codeSet.addAll(sourceSet);
                if (codeSet.contains(source.getCode())) {
                    // The new code is the largest numeric sibling code plus one, and non-numeric
                    // codes are ignored. Siblings {"1","2","5","A"} give 6; with no numeric code
                    // the result is 1.
                    Integer maxCode = codeSet.stream().filter(CommonHelper::isInteger)
                            .map(Integer::valueOf).max(Integer::compare)
                            .orElse(0);
                    Integer code = maxCode + 1;
                    source.setTid(code);
                    source.setCode(String.valueOf(code));
                    // The parent struct code is looked up among execution rows by the matched
                    // row's parent id. The new struct code is parent plus "@@" plus code, e.g.
                    // "3@@6", or just the code when no parent is found.
                    String parentCode = detailMap.values().stream()
                            .filter(x -> x.getId().equals(detail.getParentId()))
                            .map(ExecPlanDetailEntity::getStructCode)
                            .findAny().orElse(null);
                    source.setStructCode(parentCode != null ? parentCode + "@@" + source.getCode() : source.getCode());

                    //同步更新计划表中的数据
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
     * Prepares entity, mapped from the total plan, so that saveOrUpdate inserts when data is null
     * and otherwise updates the existing header.
     */
    private void transferHVO(ExecPlanEntity data, ExecPlanEntity entity) {
        if (data == null) {
            entity.setId(null);
            // A failed code request throws before anything is saved; inside handle it is rethrown
            // as a BusinessException with the same message.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setVersion(null);
            entity.setCreateUserCode(null);
            entity.setCreateTime(null);
            // A new plan starts with fillVersion 0.
            entity.setFillVersion(0);
        } else {
            // An existing plan keeps its id, bill code, version, creator and fillVersion, so the
            // update targets the same row with its current version.
            entity.setId(data.getId());
            entity.setBillCode(data.getBillCode());
            entity.setVersion(data.getVersion());
            entity.setCreateUserCode(data.getCreateUserCode());
            entity.setCreateTime(data.getCreateTime());
            entity.setFillVersion(data.getFillVersion());
        }
        entity.setUpdateUserCode(null);
        entity.setUpdateTime(null);
    }

    /**
     * Undoes a push: it finds the project's execution plan, throws if there is none, and deletes
     * the header and the rows chosen by CommonHelper. sourceList is used as read, without
     * TreeUtils.restParentId.
     */
    @Override
    public ExecPlanEntity handleRollback(Long id) {
        TotalPlanEntity source = service.selectById(id);
        if(source == null){
            throw new BusinessException("未查询到总计划！");
        }
        QueryWrapper<TotalPlanDetailEntity> detailQuery = new QueryWrapper<TotalPlanDetailEntity>()
                .eq("progress_id", id)
                .orderByAsc("tid");
        List<TotalPlanDetailEntity> sourceList = detailService.list(detailQuery);

        ExecPlanEntity data = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
        if(data == null){
            throw new BusinessException("未查询到项目下执行计划！");
        }
        List<ExecPlanDetailEntity> detailList = execDetailService.list(
                new QueryWrapper<ExecPlanDetailEntity>()
                        .eq("progress_id", data.getId())
                        .orderByAsc("tid")
        );
        //删除
        List<Long> delIds = commonHelper.transferDelIds(sourceList, detailList, data.getProjectId(), PlanConstant.TOTAL_PLAN, null);
        // The header is removed before its detail rows; the entity read before removal is
        // returned.
        execService.removeById(data.getId());
        if (CollectionUtils.isNotEmpty(delIds)) {
            execDetailService.remove(new QueryWrapper<ExecPlanDetailEntity>().in("id", delIds));
        }
        return data;
    }

    /**
     * 总计划更改负责人，同步数据至执行计划
     */
    @Override
    public ExecPlanEntity handleUpdate(Long id) {
        TotalPlanEntity source = service.selectById(id);
        if (source == null) {
            throw new BusinessException("未查询到总计划！");
        }

        QueryWrapper<TotalPlanDetailEntity> detailQuery = new QueryWrapper<TotalPlanDetailEntity>()
                .eq("progress_id", id)
                .orderByAsc("tid");
        List<TotalPlanDetailEntity> sourceList = detailService.list(detailQuery);

        // execPlanId is null when the project has no execution plan; it is then used as-is in the
        // detail query and in the error log.
        ExecPlanEntity entity = execService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", source.getProjectId()));
        Long execPlanId = entity != null ? entity.getId() : null;
        List<ExecPlanDetailEntity> detailList = execDetailService.list(
                new QueryWrapper<ExecPlanDetailEntity>()
                        .eq("progress_id", execPlanId)
                        .orderByAsc("tid")
        );
        // Here the lock is taken after the execution plan and its rows have been read.
        Boolean lock = PlanLockUtil.getLock(source.getProjectId());
        if (!lock) {
            throw new BusinessException("获取执行计划锁网络异常，请刷新重试！");
        }
        try {
            List<ExecPlanDetailEntity> saveList = new ArrayList<>();
            Map<String, ExecPlanDetailEntity> detailMap = detailList.stream()
                    .filter(x -> StringUtils.isNotEmpty(x.getStructCode()))
                    .collect(Collectors.toMap(ExecPlanDetailEntity::getStructCode, x -> x));
            for (TotalPlanDetailEntity detail : sourceList) {
                // Only matched rows whose employee differs are saved; Objects.equals treats two
                // null ids as equal. Each saved row is a copy of the existing execution row with
                // just the employee id and name replaced.
                if (detailMap.containsKey(detail.getStructCode())
                        && !Objects.equals(detailMap.get(detail.getStructCode()).getEmployeeId(), detail.getEmployeeId())) {
                    ExecPlanDetailEntity vo = BeanMapper.map(detailMap.get(detail.getStructCode()), ExecPlanDetailEntity.class);
                    vo.setEmployeeId(detail.getEmployeeId());
                    vo.setEmployeeName(detail.getEmployeeName());
                    saveList.add(vo);
                }
            }
            //明细行保存
            if (CollectionUtils.isNotEmpty(saveList)) {
                execDetailService.saveOrUpdateBatch(saveList);
            }
        } catch (Exception e) {
            logger.error("更新总计划id-{}给执行计划id-{} 异常，" , id, execPlanId ,e);
            throw new BusinessException(e.getMessage());
        } finally {
            if (lock) {
                PlanLockUtil.releaseLock(source.getProjectId());
            }
        }
        // Returns the execution plan header as read, which is null when the project has none.
        return entity;
    }
}
