/*
 * Serves a planning workbench under the current tenant: listing and editing projects, maintaining
 * each project's plan tasks, moving the plan through draft, review, publish and change, recording
 * task feedback, and comparing the live plan with its baseline snapshot. Plan status is not stored
 * on the project; it is read from the project's task rows, so every status transition rewrites all
 * of the project's tasks. Most endpoints load tasks through getProjectTasks and derive progress,
 * statistics and diffs from that list in memory. Each change that succeeds appends an event to the
 * project timeline through writeTimeline, and the detail endpoint reads that timeline back.
 */
package com.lorlalio.business.market.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.bean.planworkbench.SrmPlanTaskEntity;
import com.lorlalio.business.market.bean.planworkbench.SrmPlanTaskFeedbackEntity;
import com.lorlalio.business.market.bean.planworkbench.SrmPlanVersionEntity;
import com.lorlalio.business.market.bean.planworkbench.SrmProjectTimelineEntity;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.service.planworkbench.ISrmPlanTaskFeedbackService;
import com.lorlalio.business.market.service.planworkbench.ISrmPlanTaskService;
import com.lorlalio.business.market.service.planworkbench.ISrmPlanVersionService;
import com.lorlalio.business.market.service.planworkbench.ISrmProjectTimelineService;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller with no state of its own beyond injected services; tenant, user and org come
 * from InvocationInfoProxy on each call, so every query and save is scoped to the calling context.
 */
@RestController
@RequestMapping("/srm/planWorkbench")
public class SrmPlanWorkbenchController {

    /**
     * Task types; a blank type marks a task as a grouping node, which is left out of progress and
     * statistics and, at top level, skips executable checks.
     */
    private static final String TASK_TYPE_ONLINE = "ONLINE";
    private static final String TASK_TYPE_OFFLINE = "OFFLINE";
    /**
     * Execution status of a single task; saveTaskFeedback sets PROCESSING or FINISHED, and
     * FINISHED tasks reject further feedback.
     */
    private static final String TASK_STATUS_NOT_START = "NOT_START";
    private static final String TASK_STATUS_PROCESSING = "PROCESSING";
    private static final String TASK_STATUS_FINISHED = "FINISHED";
    /**
     * Plan lifecycle status, written onto every task of a project: savePlanTasks defaults to
     * DRAFT, submitPlan sets REVIEWING, publishPlan sets PUBLISHED, startPlanChange sets CHANGING.
     * Only DRAFT and CHANGING allow task edits.
     */
    private static final String PLAN_DRAFT = "DRAFT";
    private static final String PLAN_REVIEWING = "REVIEWING";
    private static final String PLAN_PUBLISHED = "PUBLISHED";
    private static final String PLAN_CHANGING = "CHANGING";

    @Autowired
    private IProjectRegisterService projectRegisterService;
    @Autowired
    private ISrmPlanTaskService taskService;
    @Autowired
    private ISrmPlanTaskFeedbackService feedbackService;
    @Autowired
    private ISrmPlanVersionService versionService;
    @Autowired
    private ISrmProjectTimelineService timelineService;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IUserApi userApi;

    /**
     * Pages the projects visible to the current org, restricted to the tenant and to validStatus
     * "0", newest first, and adds an averaged plan progress to each record.
     */
    @PostMapping("/project/page")
    public CommonResponse<JSONObject> queryProjectPage(@RequestBody QueryParam queryParam) {
        queryParam.getFuzzyFields().add("name");
        queryParam.getFuzzyFields().add("code");
        queryParam.getFuzzyFields().add("orgName");
        queryParam.getFuzzyFields().add("projectManagerName");
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("validStatus", new Parameter("eq", "0"));
        // Adds an org or project-department filter built from the current org's children, so the
        // page only shows projects under that org.
        applyCurrentOrgScope(queryParam);
        queryParam.getOrderMap().put("createTime", "desc");
        IPage<ProjectRegisterEntity> pageData = projectRegisterService.queryPage(queryParam, false);

        JSONArray records = new JSONArray();
        // Each record triggers its own task query to compute progress, so the cost grows with page
        // size.
        for (ProjectRegisterEntity project : pageData.getRecords()) {
            JSONObject item = toProjectJson(project);
            item.put("progress", calculateProjectProgress(project.getId()));
            records.add(item);
        }

        // Same page fields as pageToJson, but the records here are the enriched JSON objects
        // rather than the raw entities.
        JSONObject result = new JSONObject();
        result.put("records", records);
        result.put("total", pageData.getTotal());
        result.put("size", pageData.getSize());
        result.put("current", pageData.getCurrent());
        result.put("pages", pageData.getPages());
        return CommonResponse.success(result);
    }

    /**
     * Returns one project with its department members and timeline; a failed member lookup does
     * not fail the detail call.
     */
    @GetMapping("/project/detail")
    public CommonResponse<JSONObject> queryProjectDetail(@RequestParam Long projectId) {
        ProjectRegisterEntity project = projectRegisterService.queryById(projectId);
        if (project == null) {
            return CommonResponse.error("项目不存在或已删除。");
        }
        JSONObject result = toProjectJson(project);
        // queryProjectRegisterMembers turns an unsuccessful user-service response into an empty
        // success, so membersLoadMsg is set only when the user-service call threw.
        CommonResponse<List<Map<String, Object>>> membersResp = queryProjectRegisterMembers(project.getProjectDepartmentId());
        result.put("membersList", membersResp.getData() == null ? new ArrayList<>() : membersResp.getData());
        if (!membersResp.isSuccess()) {
            result.put("membersLoadMsg", membersResp.getMsg());
        }
        result.put("timeline", queryTimeline(projectId));
        return CommonResponse.success(result);
    }

    /**
     * Validates and saves a project, filling tenant and default statuses, then logs a timeline
     * event with the saved id.
     */
    @PostMapping("/project/save")
    public CommonResponse<ProjectRegisterVO> saveProject(@RequestBody ProjectRegisterVO project) {
        if (StringUtils.isBlank(project.getName())) {
            return CommonResponse.error("项目名称不能为空。");
        }
        if (StringUtils.isBlank(project.getCode())) {
            return CommonResponse.error("项目编号不能为空。");
        }
        if (project.getOrgId() == null) {
            return CommonResponse.error("所属组织不能为空。");
        }
        // The date order check runs only when both dates are present; either one may be left
        // empty.
        if (project.getPlannedCommencementDate() != null && project.getPlannedFinishDate() != null
                && project.getPlannedFinishDate().before(project.getPlannedCommencementDate())) {
            return CommonResponse.error("项目结束时间不得早于开始时间。");
        }
        project.setTenantId(InvocationInfoProxy.getTenantid());
        // Defaults apply only when the caller sent blank values, so explicit statuses from the
        // client are kept.
        if (StringUtils.isBlank(project.getValidStatus())) {
            project.setValidStatus("0");
        }
        if (StringUtils.isBlank(project.getStatus())) {
            project.setStatus("1");
        }
        CommonResponse<ProjectRegisterVO> response = CommonResponse.success(projectRegisterService.saveProject(project));
        // The timeline needs the id returned by the save, so it is written only when the service
        // returned a project.
        if (response.isSuccess() && response.getData() != null) {
            writeTimeline(response.getData().getId(), "PROJECT_SAVE", "保存项目", "项目基础信息已保存。");
        }
        return response;
    }

    /**
     * Reports whether a project may be deleted: deletion is blocked once the plan status resolved
     * from its tasks is REVIEWING, PUBLISHED or CHANGING.
     */
    @GetMapping("/project/deleteCheck")
    public CommonResponse<JSONObject> deleteCheck(@RequestParam Long projectId) {
        JSONObject result = new JSONObject();
        boolean locked = hasReviewedPlan(projectId);
        result.put("allowDelete", !locked);
        result.put("reason", locked ? "项目已进入计划审核流程，不允许直接删除，请发起删除申请或归档流程。" : "");
        return CommonResponse.success(result);
    }

    /**
     * Lists the department members with per-member task statistics for this project; a missing
     * project or a failed member lookup yields an empty list, not an error.
     */
    @GetMapping("/project/members")
    public CommonResponse<List<Map<String, Object>>> queryProjectMembers(@RequestParam Long projectId) {
        ProjectRegisterEntity project = projectRegisterService.queryById(projectId);
        if (project == null) {
            return CommonResponse.success(new ArrayList<>());
        }
        CommonResponse<List<Map<String, Object>>> response = queryProjectRegisterMembers(project.getProjectDepartmentId());
        if (!response.isSuccess()) {
            return CommonResponse.success(new ArrayList<>());
        }
        List<Map<String, Object>> members = response.getData() == null ? new ArrayList<>() : response.getData();
        for (Map<String, Object> member : members) {
            // Member maps carry employeeId as an untyped value; a value that cannot be read as a
            // whole number becomes null and matches no task, giving zero counts.
            Long employeeId = valueToLong(member.get("employeeId"));
            JSONObject stats = queryMemberTaskStats(projectId, employeeId);
            member.put("taskTotal", stats.getInteger("total"));
            member.put("processingCount", stats.getInteger("processing"));
            member.put("finishedCount", stats.getInteger("finished"));
            member.put("overdueCount", stats.getInteger("overdue"));
            member.put("completionRate", stats.getBigDecimal("completionRate"));
        }
        return CommonResponse.success(members);
    }

    /**
     * Returns every undeleted task of the project for the tenant, using the same filter as
     * getProjectTasks.
     */
    @GetMapping("/plan/tasks")
    public CommonResponse<List<SrmPlanTaskEntity>> queryPlanTasks(@RequestParam Long projectId) {
        QueryParam param = new QueryParam();
        param.setPageSize(-1);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("eq", projectId));
        param.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
        return CommonResponse.success(taskService.queryList(param, false));
    }

    /**
     * Saves a batch of tasks for one project. The editability check uses the project id of the
     * first task only.
     */
    @PostMapping("/plan/tasks/save")
    public CommonResponse<List<SrmPlanTaskEntity>> savePlanTasks(@RequestBody List<SrmPlanTaskEntity> tasks) {
        if (CollectionUtils.isEmpty(tasks)) {
            return CommonResponse.error("计划任务不能为空。");
        }
        Long projectId = tasks.get(0).getProjectId();
        if (!isPlanEditable(projectId)) {
            return CommonResponse.error("当前计划已锁定，请先发起计划变更后再编辑。");
        }
        // All tasks are validated before any is saved, so a BusinessException from one invalid
        // task stops the batch with nothing written.
        for (SrmPlanTaskEntity task : tasks) {
            validateTask(task);
        }
        for (SrmPlanTaskEntity task : tasks) {
            fillTaskDefaults(task);
            taskService.saveOrUpdateNoES(task);
        }
        writeTimeline(projectId, "PLAN_SAVE", "保存计划", "计划任务已保存。");
        // Reloads from storage so the caller sees ids and defaults as stored.
        return queryPlanTasks(projectId);
    }

    @PostMapping("/plan/task/delete")
    public CommonResponse<String> deleteTask(@RequestBody JSONObject body) {
        Long taskId = body.getLong("taskId");
        SrmPlanTaskEntity task = taskService.selectById(taskId);
        if (task == null || !Objects.equals(task.getTenantId(), InvocationInfoProxy.getTenantid())) {
            return CommonResponse.error("任务不存在。");
        }
        if (!isPlanEditable(task.getProjectId())) {
            return CommonResponse.error("当前计划已锁定，请先发起计划变更后再删除。");
        }
        taskService.removeByIds(Collections.singletonList(taskId), true);
        writeTimeline(task.getProjectId(), "TASK_DELETE", "删除任务", "删除任务：" + task.getTaskName());
        return CommonResponse.success("删除成功。");
    }

    @PostMapping("/plan/submit")
    public CommonResponse<String> submitPlan(@RequestBody JSONObject body) {
        Long projectId = body.getLong("projectId");
        List<SrmPlanTaskEntity> tasks = getProjectTasks(projectId);
        if (CollectionUtils.isEmpty(tasks)) {
            return CommonResponse.error("请先维护计划任务。");
        }
        // Validation runs over the whole list first, so one failing task leaves every task's plan
        // status unchanged.
        for (SrmPlanTaskEntity task : tasks) {
            validateExecutableTask(task);
        }
        for (SrmPlanTaskEntity task : tasks) {
            task.setPlanStatus(PLAN_REVIEWING);
            taskService.saveOrUpdateNoES(task);
        }
        writeTimeline(projectId, "PLAN_SUBMIT", "提交计划审核", "计划已提交审核。");
        return CommonResponse.success("提交成功。");
    }

    @PostMapping("/plan/publish")
    public CommonResponse<String> publishPlan(@RequestBody JSONObject body) {
        Long projectId = body.getLong("projectId");
        String reason = body.getString("reason");
        List<SrmPlanTaskEntity> tasks = getProjectTasks(projectId);
        if (CollectionUtils.isEmpty(tasks)) {
            return CommonResponse.error("没有可发布的计划任务。");
        }
        // The number is taken from the count of existing versions, e.g. two stored versions give
        // "V3.0".
        String versionNo = nextVersionNo(projectId);
        for (SrmPlanTaskEntity task : tasks) {
            validateExecutableTask(task);
        }
        for (SrmPlanTaskEntity task : tasks) {
            task.setPlanStatus(PLAN_PUBLISHED);
            task.setVersionNo(versionNo);
            taskService.saveOrUpdateNoES(task);
        }
        SrmPlanVersionEntity version = new SrmPlanVersionEntity();
        version.setProjectId(projectId);
        version.setTenantId(InvocationInfoProxy.getTenantid());
        version.setVersionNo(versionNo);
        version.setVersionType("PUBLISH");
        version.setReason(StringUtils.defaultIfBlank(reason, "计划发布"));
        // hasBaseline is read before this version is saved, so the first published version of a
        // project becomes the baseline and later ones do not.
        version.setBaselineFlag(!hasBaseline(projectId));
        // The snapshot is taken after the loop above, so the stored tasks already carry PUBLISHED
        // and the new version number; buildBaselineDiff later parses this JSON back into tasks.
        version.setSnapshotJson(JSONObject.toJSONString(tasks));
        versionService.saveOrUpdateNoES(version);
        writeTimeline(projectId, "PLAN_PUBLISH", "发布计划", "生成版本：" + versionNo);
        return CommonResponse.success("发布成功。");
    }

    @PostMapping("/plan/change/start")
    public CommonResponse<String> startPlanChange(@RequestBody JSONObject body) {
        Long projectId = body.getLong("projectId");
        List<SrmPlanTaskEntity> tasks = getProjectTasks(projectId);
        if (CollectionUtils.isEmpty(tasks)) {
            return CommonResponse.error("没有可变更的计划任务。");
        }
        for (SrmPlanTaskEntity task : tasks) {
            task.setPlanStatus(PLAN_CHANGING);
            taskService.saveOrUpdateNoES(task);
        }
        writeTimeline(projectId, "PLAN_CHANGE", "发起计划变更", StringUtils.defaultIfBlank(body.getString("reason"), "计划已进入变更中。"));
        return CommonResponse.success("计划已进入变更中。");
    }

    /**
     * Lists all undeleted versions of the project, newest first; nextVersionNo also counts these
     * rows.
     */
    @GetMapping("/plan/versions")
    public CommonResponse<List<SrmPlanVersionEntity>> queryVersions(@RequestParam Long projectId) {
        QueryParam param = new QueryParam();
        param.setPageSize(-1);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("eq", projectId));
        param.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
        param.getOrderMap().put("createTime", "desc");
        return CommonResponse.success(versionService.queryList(param, false));
    }

    /**
     * Combines averaged progress, task counts and baseline differences, all computed from one load
     * of the project's tasks.
     */
    @GetMapping("/plan/progress")
    public CommonResponse<JSONObject> queryPlanProgress(@RequestParam Long projectId) {
        List<SrmPlanTaskEntity> currentTasks = getProjectTasks(projectId);
        JSONObject result = new JSONObject();
        result.put("progress", calculateProjectProgress(currentTasks));
        result.put("taskStats", queryTaskStats(currentTasks));
        result.put("diffs", buildBaselineDiff(projectId, currentTasks));
        return CommonResponse.success(result);
    }

    @GetMapping("/plan/baselineDiff")
    public CommonResponse<List<JSONObject>> queryBaselineDiff(@RequestParam Long projectId) {
        return CommonResponse.success(buildBaselineDiff(projectId, getProjectTasks(projectId)));
    }

    /**
     * Compares the current tasks with the baseline snapshot by task id and returns one entry per
     * added task, per removed task and per changed field.
     */
    private List<JSONObject> buildBaselineDiff(Long projectId, List<SrmPlanTaskEntity> currentTasks) {
        SrmPlanVersionEntity baseline = getBaseline(projectId);
        // No baseline, or a baseline with an empty snapshot, gives an empty list rather than
        // reporting every task as new.
        if (baseline == null || StringUtils.isBlank(baseline.getSnapshotJson())) {
            return new ArrayList<>();
        }
        List<SrmPlanTaskEntity> baselineTasks = JSONObject.parseArray(baseline.getSnapshotJson(), SrmPlanTaskEntity.class);
        Map<Long, SrmPlanTaskEntity> baselineMap = new HashMap<>();
        for (SrmPlanTaskEntity task : baselineTasks) {
            if (task.getId() != null) {
                baselineMap.put(task.getId(), task);
            }
        }
        List<JSONObject> diffs = new ArrayList<>();
        for (SrmPlanTaskEntity current : currentTasks) {
            // Removing the match from the map leaves only baseline tasks without a current
            // counterpart; a current task whose id is absent or null finds nothing and is reported
            // as added.
            SrmPlanTaskEntity old = baselineMap.remove(current.getId());
            if (old == null) {
                diffs.add(diff("新增", "", current.getTaskName(), current));
                continue;
            }
            addDiffIfChanged(diffs, "任务名称", old.getTaskName(), current.getTaskName(), current);
            addDiffIfChanged(diffs, "负责人", old.getOwnerName(), current.getOwnerName(), current);
            addDiffIfChanged(diffs, "状态", old.getTaskStatus(), current.getTaskStatus(), current);
            // Dates are compared as text; a null date becomes "null" on both sides, so two missing
            // dates count as equal.
            addDiffIfChanged(diffs, "开始时间", String.valueOf(old.getPlannedStartDate()), String.valueOf(current.getPlannedStartDate()), current);
            addDiffIfChanged(diffs, "结束时间", String.valueOf(old.getPlannedEndDate()), String.valueOf(current.getPlannedEndDate()), current);
        }
        // Whatever is left in the map exists only in the baseline
        for (SrmPlanTaskEntity removed : baselineMap.values()) {
            diffs.add(diff("删除", removed.getTaskName(), "", removed));
        }
        return diffs;
    }

    /**
     * Pages the tasks owned by the current user within the tenant, honouring the caller's fuzzy
     * and other filters.
     */
    @PostMapping("/task/page")
    public CommonResponse<JSONObject> queryMyTaskPage(@RequestBody QueryParam queryParam) {
        queryParam.getFuzzyFields().add("taskName");
        queryParam.getFuzzyFields().add("ownerName");
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("ownerId", new Parameter("eq", InvocationInfoProxy.getUserid()));
        queryParam.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
        IPage<SrmPlanTaskEntity> pageData = taskService.queryPage(queryParam, false);
        JSONObject result = pageToJson(pageData);
        // The summary runs its own query over all of the user's undeleted tasks, so it ignores the
        // page's filters and paging.
        result.put("summary", queryPortalSummary());
        return CommonResponse.success(result);
    }

    @GetMapping("/portal/summary")
    public CommonResponse<JSONObject> portalSummary() {
        return CommonResponse.success(queryPortalSummary());
    }

    /**
     * Records progress feedback on a task and copies the result onto the task itself, so the task
     * always shows its latest feedback.
     */
    @PostMapping("/task/feedback")
    public CommonResponse<String> saveTaskFeedback(@RequestBody SrmPlanTaskFeedbackEntity feedback) {
        SrmPlanTaskEntity task = taskService.selectById(feedback.getTaskId());
        if (task == null || !Objects.equals(task.getTenantId(), InvocationInfoProxy.getTenantid())) {
            return CommonResponse.error("任务不存在。");
        }
        if (TASK_STATUS_FINISHED.equals(task.getTaskStatus())) {
            return CommonResponse.error("已完成任务不允许继续编辑。");
        }
        // A missing progress counts as 0; values outside 0 to 100 are rejected before anything is
        // written.
        BigDecimal progress = feedback.getProgress() == null ? BigDecimal.ZERO : feedback.getProgress();
        if (progress.compareTo(BigDecimal.ZERO) < 0 || progress.compareTo(new BigDecimal("100")) > 0) {
            return CommonResponse.error("完成进度必须在0到100之间。");
        }
        // Offline tasks need a written record, since they have no related function to show the
        // work.
        if (TASK_TYPE_OFFLINE.equals(task.getTaskType()) && StringUtils.isBlank(feedback.getContent())) {
            return CommonResponse.error("线下任务处理记录不能为空。");
        }
        feedback.setProjectId(task.getProjectId());
        feedback.setTenantId(InvocationInfoProxy.getTenantid());
        feedback.setFeedbackType(task.getTaskType());
        feedback.setOperatorId(InvocationInfoProxy.getUserid());
        feedback.setOperatorName(String.valueOf(InvocationInfoProxy.getUserid()));
        // Reaching 100 marks the feedback FINISHED, e.g. 100 gives FINISHED and 60 gives
        // PROCESSING; once the task is FINISHED, the check above rejects any further feedback.
        feedback.setExecuteStatus(progress.compareTo(new BigDecimal("100")) >= 0 ? TASK_STATUS_FINISHED : TASK_STATUS_PROCESSING);
        feedbackService.saveOrUpdateNoES(feedback);

        // The task takes the progress, status and content of this feedback, and
        // calculateProjectProgress later averages these task values.
        task.setProgress(progress);
        task.setTaskStatus(feedback.getExecuteStatus());
        task.setLatestFeedback(feedback.getContent());
        task.setLatestFeedbackTime(new Date());
        taskService.saveOrUpdateNoES(task);
        writeTimeline(task.getProjectId(), "TASK_FEEDBACK", "任务反馈", task.getTaskName() + " 进度更新为" + progress + "%");
        return CommonResponse.success("保存成功。");
    }

    /**
     * Returns the undeleted feedback of one task in the tenant, newest first.
     */
    @GetMapping("/task/feedback")
    public CommonResponse<List<SrmPlanTaskFeedbackEntity>> queryTaskFeedback(@RequestParam Long taskId) {
        QueryParam param = new QueryParam();
        param.setPageSize(-1);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("taskId", new Parameter("eq", taskId));
        param.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
        param.getOrderMap().put("createTime", "desc");
        return CommonResponse.success(feedbackService.queryList(param, false));
    }

    /**
     * Builds the org filter from the current org's direct children as returned by the org API;
     * when the lookup fails or returns nothing, the filter falls back to the current org id
     * itself.
     */
    private void applyCurrentOrgScope(QueryParam queryParam) {
        CommonResponse<List<OrgVO>> response = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (!response.isSuccess() || CollectionUtils.isEmpty(response.getData())) {
            queryParam.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
            return;
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        for (OrgVO org : response.getData()) {
            // orgType 5 is a project department
            if (org.getOrgType() == 5) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        }
        // Ordinary child orgs take precedence: project-department ids are used only when no other
        // kind of child exists, and with neither no org filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            queryParam.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            queryParam.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
    }

    /**
     * Maps the entity through ProjectRegisterVO into JSON, then adds projectStartDate and
     * projectEndDate as copies of the planned commencement and finish dates.
     */
    private JSONObject toProjectJson(ProjectRegisterEntity project) {
        ProjectRegisterVO vo = BeanMapper.map(project, ProjectRegisterVO.class);
        JSONObject item = (JSONObject) JSONObject.toJSON(vo);
        item.put("projectStartDate", project.getPlannedCommencementDate());
        item.put("projectEndDate", project.getPlannedFinishDate());
        return item;
    }

    /**
     * Fetches department employees and reshapes each entry. Only a thrown exception yields an
     * error response; a null department or an unsuccessful call yields an empty success.
     */
    private CommonResponse<List<Map<String, Object>>> queryProjectRegisterMembers(Long projectDepartmentId) {
        if (projectDepartmentId == null) {
            return CommonResponse.success(new ArrayList<>());
        }
        CommonResponse<List<Map<String, Object>>> membersResp;
        try {
            membersResp = userApi.getEmployeeList(projectDepartmentId);
        } catch (Exception ex) {
            return CommonResponse.error("查询失败，获取项目成员失败。");
        }
        if (!membersResp.isSuccess()) {
            return CommonResponse.success(new ArrayList<>());
        }
        List<Map<String, Object>> members = membersResp.getData() == null ? new ArrayList<>() : membersResp.getData();
        // Replaces the raw postId with an object holding id and name, so callers read
        // member.postId.id and member.postId.name; the postName key stays as it was.
        for (Map<String, Object> member : members) {
            JSONObject post = new JSONObject();
            post.put("id", member.get("postId"));
            post.put("name", member.get("postName"));
            member.put("postId", post);
        }
        return CommonResponse.success(members);
    }

    /**
     * Copies the page metadata and the raw records into a JSON object with the same keys
     * queryProjectPage uses.
     */
    private JSONObject pageToJson(IPage<?> pageData) {
        JSONObject result = new JSONObject();
        result.put("records", pageData.getRecords());
        result.put("total", pageData.getTotal());
        result.put("size", pageData.getSize());
        result.put("current", pageData.getCurrent());
        result.put("pages", pageData.getPages());
        return result;
    }

    /**
     * Loads all undeleted tasks of a project in the current tenant; the plan status, progress,
     * statistics and diff helpers all start from this list.
     */
    private List<SrmPlanTaskEntity> getProjectTasks(Long projectId) {
        QueryParam param = new QueryParam();
        param.setPageSize(-1);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("eq", projectId));
        param.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
        return taskService.queryList(param, false);
    }

    /**
     * Checks the fields any saved task needs and throws BusinessException on the first failure; a
     * blank type is allowed, and ONLINE tasks also need a related function code.
     */
    private void validateTask(SrmPlanTaskEntity task) {
        if (task.getProjectId() == null) {
            throw new BusinessException("项目不能为空。");
        }
        if (StringUtils.isBlank(task.getTaskName())) {
            throw new BusinessException("任务名称不能为空。");
        }
        if (StringUtils.isNotBlank(task.getTaskType()) && !TASK_TYPE_ONLINE.equals(task.getTaskType()) && !TASK_TYPE_OFFLINE.equals(task.getTaskType())) {
            throw new BusinessException("任务类型只允许线上任务或线下任务。");
        }
        if (TASK_TYPE_ONLINE.equals(task.getTaskType()) && StringUtils.isBlank(task.getRelatedFunctionCode())) {
            throw new BusinessException("线上任务必须维护关联功能。");
        }
        if (task.getPlannedStartDate() != null && task.getPlannedEndDate() != null && task.getPlannedEndDate().before(task.getPlannedStartDate())) {
            throw new BusinessException("任务结束时间不得早于开始时间。");
        }
    }

    /**
     * Stricter check for submit and publish: beyond validateTask, executable tasks need an owner
     * and both planned dates.
     */
    private void validateExecutableTask(SrmPlanTaskEntity task) {
        // Top-level tasks without a type are only grouping nodes
        if (task.getParentId() == null && StringUtils.isBlank(task.getTaskType())) {
            return;
        }
        validateTask(task);
        if (task.getOwnerId() == null) {
            throw new BusinessException("可执行任务必须维护负责人：" + task.getTaskName());
        }
        if (task.getPlannedStartDate() == null || task.getPlannedEndDate() == null) {
            throw new BusinessException("可执行任务必须维护起止时间：" + task.getTaskName());
        }
    }

    /**
     * Fills tenant, NOT_START, zero progress and DRAFT where missing; values already set are kept.
     */
    private void fillTaskDefaults(SrmPlanTaskEntity task) {
        task.setTenantId(InvocationInfoProxy.getTenantid());
        if (StringUtils.isBlank(task.getTaskStatus())) {
            task.setTaskStatus(TASK_STATUS_NOT_START);
        }
        if (task.getProgress() == null) {
            task.setProgress(BigDecimal.ZERO);
        }
        if (StringUtils.isBlank(task.getPlanStatus())) {
            task.setPlanStatus(PLAN_DRAFT);
        }
        // Duration counts whole days inclusively and is derived only when not supplied, e.g. an
        // end exactly two days after the start gives 2 + 1 = 3 days; partial days are truncated,
        // and an end on the start gives 1.
        if (task.getDuration() == null && task.getPlannedStartDate() != null && task.getPlannedEndDate() != null) {
            long day = (task.getPlannedEndDate().getTime() - task.getPlannedStartDate().getTime()) / (24L * 60 * 60 * 1000) + 1;
            task.setDuration((int) Math.max(day, 1));
        }
    }

    /**
     * Editable when the resolved plan status is DRAFT or CHANGING; a project with no tasks
     * resolves to DRAFT, so it is editable.
     */
    private boolean isPlanEditable(Long projectId) {
        String status = resolvePlanStatus(projectId);
        return StringUtils.isBlank(status) || PLAN_DRAFT.equals(status) || PLAN_CHANGING.equals(status);
    }

    private String resolvePlanStatus(Long projectId) {
        return resolvePlanStatus(getProjectTasks(projectId));
    }

    // The first task carrying a plan status decides the status of the whole plan
    private String resolvePlanStatus(List<SrmPlanTaskEntity> tasks) {
        // Without tasks, or when no task carries a status, the plan counts as DRAFT.
        if (CollectionUtils.isEmpty(tasks)) {
            return PLAN_DRAFT;
        }
        for (SrmPlanTaskEntity task : tasks) {
            if (StringUtils.isNotBlank(task.getPlanStatus())) {
                return task.getPlanStatus();
            }
        }
        return PLAN_DRAFT;
    }

    /**
     * True once the plan has been submitted, whether it is still in review, published or being
     * changed.
     */
    private boolean hasReviewedPlan(Long projectId) {
        String status = resolvePlanStatus(projectId);
        return PLAN_REVIEWING.equals(status) || PLAN_PUBLISHED.equals(status) || PLAN_CHANGING.equals(status);
    }

    private BigDecimal calculateProjectProgress(Long projectId) {
        return calculateProjectProgress(getProjectTasks(projectId));
    }

    /**
     * Averages progress over typed tasks only, treating a null progress as 0 and rounding half up
     * to two decimals, e.g. 100, 0 and 0 give 33.33; with no typed tasks the result is 0.
     */
    private BigDecimal calculateProjectProgress(List<SrmPlanTaskEntity> projectTasks) {
        if (CollectionUtils.isEmpty(projectTasks)) {
            return BigDecimal.ZERO;
        }
        List<SrmPlanTaskEntity> tasks = projectTasks.stream()
                .filter(task -> StringUtils.isNotBlank(task.getTaskType()))
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(tasks)) {
            return BigDecimal.ZERO;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (SrmPlanTaskEntity task : tasks) {
            total = total.add(task.getProgress() == null ? BigDecimal.ZERO : task.getProgress());
        }
        return total.divide(new BigDecimal(tasks.size()), 2, RoundingMode.HALF_UP);
    }

    /**
     * Loads the project's tasks and delegates to the list overload below.
     */
    private JSONObject queryTaskStats(Long projectId) {
        return queryTaskStats(getProjectTasks(projectId));
    }

    /**
     * Puts each typed task into exactly one bucket: FINISHED first, then overdue when its planned
     * end is before now, otherwise processing; tasks without an end date never count as overdue.
     */
    private JSONObject queryTaskStats(List<SrmPlanTaskEntity> projectTasks) {
        List<SrmPlanTaskEntity> tasks = (CollectionUtils.isEmpty(projectTasks) ? new ArrayList<SrmPlanTaskEntity>() : projectTasks)
                .stream()
                .filter(task -> StringUtils.isNotBlank(task.getTaskType()))
                .collect(Collectors.toList());
        JSONObject stats = new JSONObject();
        int overdue = 0;
        int processing = 0;
        int finished = 0;
        Date now = new Date();
        for (SrmPlanTaskEntity task : tasks) {
            if (TASK_STATUS_FINISHED.equals(task.getTaskStatus())) {
                finished++;
            } else if (task.getPlannedEndDate() != null && task.getPlannedEndDate().before(now)) {
                overdue++;
            } else {
                processing++;
            }
        }
        stats.put("total", tasks.size());
        stats.put("processing", processing);
        stats.put("finished", finished);
        stats.put("overdue", overdue);
        return stats;
    }

    /**
     * Unlike queryTaskStats this keeps every task owned by the employee, grouping nodes included,
     * and completionRate is the average of their progress, e.g. 100 and 50 give 75.00; no tasks
     * gives 0.
     */
    private JSONObject queryMemberTaskStats(Long projectId, Long employeeId) {
        List<SrmPlanTaskEntity> tasks = getProjectTasks(projectId).stream()
                .filter(task -> employeeId != null && employeeId.equals(task.getOwnerId()))
                .collect(Collectors.toList());
        int overdue = 0;
        int processing = 0;
        int finished = 0;
        Date now = new Date();
        BigDecimal progress = BigDecimal.ZERO;
        for (SrmPlanTaskEntity task : tasks) {
            progress = progress.add(task.getProgress() == null ? BigDecimal.ZERO : task.getProgress());
            if (TASK_STATUS_FINISHED.equals(task.getTaskStatus())) {
                finished++;
            } else if (task.getPlannedEndDate() != null && task.getPlannedEndDate().before(now)) {
                overdue++;
            } else {
                processing++;
            }
        }
        JSONObject stats = new JSONObject();
        stats.put("total", tasks.size());
        stats.put("processing", processing);
        stats.put("finished", finished);
        stats.put("overdue", overdue);
        stats.put("completionRate", tasks.isEmpty() ? BigDecimal.ZERO : progress.divide(new BigDecimal(tasks.size()), 2, RoundingMode.HALF_UP));
        return stats;
    }

    /**
     * Counts the current user's tasks across all projects in the tenant; finished tasks add to
     * myTaskTotal but to neither overdue nor processing.
     */
    private JSONObject queryPortalSummary() {
        QueryParam param = new QueryParam();
        param.setPageSize(-1);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("ownerId", new Parameter("eq", InvocationInfoProxy.getUserid()));
        param.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
        List<SrmPlanTaskEntity> tasks = taskService.queryList(param, false);
        int overdue = 0;
        int processing = 0;
        Date now = new Date();
        for (SrmPlanTaskEntity task : tasks) {
            if (!TASK_STATUS_FINISHED.equals(task.getTaskStatus())) {
                if (task.getPlannedEndDate() != null && task.getPlannedEndDate().before(now)) {
                    overdue++;
                } else {
                    processing++;
                }
            }
        }
        JSONObject summary = new JSONObject();
        summary.put("myTaskTotal", tasks.size());
        summary.put("overdueTaskTotal", overdue);
        summary.put("processTodoTotal", 0);
        summary.put("processingProjectTotal", countDistinctProjects(tasks));
        summary.put("processingTaskTotal", processing);
        return summary;
    }

    /**
     * Counts projects in which the user still has at least one unfinished task; tasks without a
     * project are ignored.
     */
    private int countDistinctProjects(List<SrmPlanTaskEntity> tasks) {
        Set<Long> projectIds = new HashSet<>();
        for (SrmPlanTaskEntity task : tasks) {
            if (!TASK_STATUS_FINISHED.equals(task.getTaskStatus()) && task.getProjectId() != null) {
                projectIds.add(task.getProjectId());
            }
        }
        return projectIds.size();
    }

    /**
     * Returns the undeleted timeline events of the project, newest first, for the detail view.
     */
    private List<SrmProjectTimelineEntity> queryTimeline(Long projectId) {
        QueryParam param = new QueryParam();
        param.setPageSize(-1);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("eq", projectId));
        param.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
        param.getOrderMap().put("createTime", "desc");
        return timelineService.queryList(param, false);
    }

    /**
     * Appends one event stamped with tenant and current user; a null project id writes nothing, so
     * callers need not check first.
     */
    private void writeTimeline(Long projectId, String eventType, String title, String content) {
        if (projectId == null) {
            return;
        }
        SrmProjectTimelineEntity timeline = new SrmProjectTimelineEntity();
        timeline.setTenantId(InvocationInfoProxy.getTenantid());
        timeline.setProjectId(projectId);
        timeline.setEventType(eventType);
        timeline.setEventTitle(title);
        timeline.setEventContent(content);
        timeline.setOperatorId(InvocationInfoProxy.getUserid());
        // The operator name is filled with the user id as text.
        timeline.setOperatorName(String.valueOf(InvocationInfoProxy.getUserid()));
        timelineService.saveOrUpdateNoES(timeline);
    }

    /**
     * A null version list is treated as no versions, giving "V1.0".
     */
    private String nextVersionNo(Long projectId) {
        List<SrmPlanVersionEntity> versions = queryVersions(projectId).getData();
        return "V" + (versions == null ? 1 : versions.size() + 1) + ".0";
    }

    private boolean hasBaseline(Long projectId) {
        return getBaseline(projectId) != null;
    }

    /**
     * Returns the first undeleted version flagged as baseline; publishPlan sets that flag only
     * while none exists, so one baseline per project is expected.
     */
    private SrmPlanVersionEntity getBaseline(Long projectId) {
        QueryParam param = new QueryParam();
        param.setPageSize(-1);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("eq", projectId));
        param.getParams().put("baselineFlag", new Parameter("eq", true));
        param.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
        List<SrmPlanVersionEntity> versions = versionService.queryList(param, false);
        return ListUtil.isEmpty(versions) ? null : versions.get(0);
    }

    /**
     * Null and empty strings count as equal, so a field changing from null to "" produces no diff
     * entry.
     */
    private void addDiffIfChanged(List<JSONObject> diffs, String type, String oldValue, String newValue, SrmPlanTaskEntity task) {
        if (!StringUtils.equals(StringUtils.defaultString(oldValue), StringUtils.defaultString(newValue))) {
            diffs.add(diff(type, oldValue, newValue, task));
        }
    }

    /**
     * Builds one diff entry; removed tasks pass the baseline task, so their id and name come from
     * the snapshot.
     */
    private JSONObject diff(String type, String oldValue, String newValue, SrmPlanTaskEntity task) {
        JSONObject diff = new JSONObject();
        diff.put("taskId", task.getId());
        diff.put("taskName", task.getTaskName());
        diff.put("diffType", type);
        diff.put("baselineValue", oldValue);
        diff.put("currentValue", newValue);
        return diff;
    }

    /**
     * Reads an id from an untyped map value through its text form: 42 or "42" give 42, while null
     * or text that is not a whole number, such as "12.0", gives null.
     */
    private Long valueToLong(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(String.valueOf(value));
        } catch (NumberFormatException ex) {
            return null;
        }
    }
}
