/*
 * Keeps tasks with their receivers and a history row for each step taken on them. create and
 * assignTask write receiver rows through saveReceivers, which also puts the joined receiver ids
 * and names on the task before the task row is saved or updated, and then add history rows.
 * dealTask records a history row and, when a state is given, updates the task and, for supervision
 * and contact-bill tasks, the linked supervision item; closeTask is dealTask with the state forced
 * to "close". The read methods count and page the current user's tasks and load one task with its
 * receivers and history.
 */
package com.lorlalio.business.task.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supervision.service.ISupervisionService;
import com.lorlalio.business.task.bean.TaskEntity;
import com.lorlalio.business.task.bean.TaskHistoryEntity;
import com.lorlalio.business.task.bean.TaskReceiverEntity;
import com.lorlalio.business.task.mapper.TaskMapper;
import com.lorlalio.business.task.mapper.TaskUserMapper;
import com.lorlalio.business.task.service.ITaskHistoryService;
import com.lorlalio.business.task.service.ITaskReceiverService;
import com.lorlalio.business.task.service.ITaskService;
import com.lorlalio.business.task.service.ITaskUserService;
import com.lorlalio.business.task.vo.TaskHistoryVO;
import com.lorlalio.business.task.vo.TaskReceiverVO;
import com.lorlalio.business.task.vo.TaskVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 任务中心实现类：任务的创建、处理、关闭和指派，每一步记入任务处理记录。
 */
@Service("taskService")
public class TaskServiceImpl extends BaseServiceImpl<TaskMapper, TaskEntity> implements ITaskService {

    private static final String BILL_CODE = "TASK-CENTER";

    @Autowired
    private ITaskUserService taskUserService;
    @Autowired
    private TaskUserMapper taskUserMapper;
    @Autowired
    private ITaskHistoryService taskHistoryService;
    @Autowired
    private ITaskReceiverService taskReceiverService;
    @Autowired
    private ISupervisionService supervisionService;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Override
    public CommonResponse<JSONObject> countNumber(String state) {
        JSONObject counts = new JSONObject();
        // The state argument is a comma-separated list; each trimmed state becomes a key holding
        // the current user's count, e.g. "a, b" gives keys "a" and "b", and a repeated state
        // overwrites its key.
        for (String s : state.split(",")) {
            counts.put(s.trim(), taskUserService.countNumber(s.trim(), InvocationInfoProxy.getUserid()));
        }
        return CommonResponse.success(counts);
    }

    @Override
    public IPage<TaskEntity> queryMyList(QueryParam param) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", InvocationInfoProxy.getUserid());
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        Parameter state = param.getParams().get("taskState");
        params.put("taskState", state == null ? null : state.getValue());
        params.put("searchText", StringUtils.trimToNull(param.getSearchText()));
        // All matching rows are loaded and paged in memory; the page total is the full row count.
        List<TaskEntity> all = taskUserMapper.queryMyList(params);
        IPage<TaskEntity> page = new Page<>(param.getPageIndex(), param.getPageSize(), all.size());
        // A negative page size returns every row. Otherwise the start index is clamped between 0
        // and the row count, e.g. page 3 of size 10 over 25 rows gives rows 20 to 24 and page 4
        // gives an empty list; the product is computed in long so a large page index cannot
        // overflow int.
        if (param.getPageSize() < 0) {
            page.setRecords(all);
        } else {
            int from = (int) Math.min(Math.max((long) (param.getPageIndex() - 1) * param.getPageSize(), 0), all.size());
            page.setRecords(all.subList(from, Math.min(from + param.getPageSize(), all.size())));
        }
        return page;
    }

    @Override
    public TaskVO queryDetail(Long id) {
        TaskEntity entity = super.getById(id);
        if (entity == null) {
            // Unlike dealTask, which answers with an error response, a missing task here throws.
            throw new BusinessException("任务不存在！");
        }
        TaskVO vo = BeanMapper.map(entity, TaskVO.class);
        vo.setReceiverList(BeanMapper.mapList(taskReceiverService.list(
                new QueryWrapper<TaskReceiverEntity>().eq("task_id", id)), TaskReceiverVO.class));
        vo.setHistoryList(BeanMapper.mapList(taskHistoryService.list(
                new QueryWrapper<TaskHistoryEntity>().eq("task_id", id).orderByAsc("create_time", "id")), TaskHistoryVO.class));
        return vo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> dealTask(TaskHistoryVO taskHistoryVO) {
        TaskEntity task = super.getById(taskHistoryVO.getTaskId());
        if (task == null) {
            return CommonResponse.error("任务不存在！");
        }
        // The history row is saved on every call, even when no new state is given.
        taskHistoryService.save(BeanMapper.map(taskHistoryVO, TaskHistoryEntity.class));
        if (StringUtils.isNotBlank(taskHistoryVO.getTaskState())) {
            task.setTaskState(taskHistoryVO.getTaskState());
            super.updateById(task);
            // 督办生成的任务，同步督办事项的处理状态
            if ("supervision".equals(task.getTaskType()) || "contactBill".equals(task.getTaskType())) {
                supervisionService.updateItemStateByTaskId(task.getId(), task.getTaskState());
            }
        }
        return CommonResponse.success("处理成功！");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> closeTask(TaskHistoryVO taskHistoryVO) {
        // Overwrites the caller's state, then reuses dealTask; its error response is passed
        // through and only the success message is replaced.
        taskHistoryVO.setTaskState("close");
        CommonResponse<String> resp = dealTask(taskHistoryVO);
        return resp.isSuccess() ? CommonResponse.success("关闭成功！") : resp;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> assignTask(List<TaskReceiverVO> receivers) {
        if (ListUtil.isEmpty(receivers)) {
            return CommonResponse.error("请选择指派人！");
        }
        // The task comes from the first receiver's task id, so all receivers are taken to belong
        // to that task.
        TaskEntity task = super.getById(receivers.get(0).getTaskId());
        if (task == null) {
            return CommonResponse.error("任务不存在！");
        }
        // Existing receivers are removed before the new ones are saved, so assigning replaces the
        // list rather than adding to it; saveReceivers also sets the assignee fields that
        // updateById then stores.
        taskReceiverService.delByTaskIds(Arrays.asList(task.getId()));
        saveReceivers(task, receivers);
        super.updateById(task);
        addHistory(task.getId(), "assign", task.getAssignUserName());
        return CommonResponse.success("指派成功！");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public TaskVO create(TaskVO taskVO) {
        TaskEntity task = BeanMapper.map(taskVO, TaskEntity.class);
        if (StringUtils.isBlank(task.getCode())) {
            // A code is fetched from the bill code rule only when the caller sent none; a failed
            // lookup throws and rolls back the transaction.
            CommonResponse<String> code = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!code.isSuccess()) {
                throw new BusinessException("生成任务编码失败：" + code.getMsg());
            }
            task.setCode(code.getData());
        }
        // The id must exist before saveReceivers, which copies it onto every receiver, and
        // saveReceivers must run before save so the joined assignee fields are in the inserted
        // row.
        if (task.getId() == null) {
            task.setId(IdWorker.getId());
        }
        if (task.getInitiateTime() == null) {
            task.setInitiateTime(new Date());
        }
        saveReceivers(task, taskVO.getReceiverList());
        super.save(task);
        addHistory(task.getId(), "create", null);
        // Two history rows per creation: one plain, and one whose solution holds the assignee
        // names.
        addHistory(task.getId(), "createAssign", task.getAssignUserName());
        TaskVO vo = BeanMapper.map(task, TaskVO.class);
        // The returned receivers are the caller's VOs, which saveReceivers has stamped with the
        // task id.
        vo.setReceiverList(taskVO.getReceiverList());
        return vo;
    }

    /** Stores the receivers of the task and names them its assignees. */
    private void saveReceivers(TaskEntity task, List<TaskReceiverVO> receivers) {
        List<TaskReceiverEntity> entities = new ArrayList<>();
        for (TaskReceiverVO receiver : receivers) {
            receiver.setTaskId(task.getId());
            TaskReceiverEntity entity = BeanMapper.map(receiver, TaskReceiverEntity.class);
            // The id is cleared on each mapped entity so every receiver is inserted as a new row.
            entity.setId(null);
            entities.add(entity);
        }
        taskReceiverService.saveBatch(entities);
        // Ids and names are joined in list order, e.g. users 7 and 9 give "7,9".
        task.setAssignUserId(receivers.stream().map(r -> String.valueOf(r.getUserId())).collect(Collectors.joining(",")));
        task.setAssignUserName(receivers.stream().map(TaskReceiverVO::getUserName).collect(Collectors.joining(",")));
    }

    private void addHistory(Long taskId, String state, String solution) {
        TaskHistoryEntity history = new TaskHistoryEntity();
        history.setTaskId(taskId);
        history.setTaskState(state);
        history.setSolution(solution);
        taskHistoryService.save(history);
    }
}
