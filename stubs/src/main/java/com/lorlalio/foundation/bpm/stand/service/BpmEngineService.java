package com.lorlalio.foundation.bpm.stand.service;

import cn.hutool.core.convert.Convert;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bpm.stand.bean.BpmNodeEntity;
import com.lorlalio.foundation.bpm.stand.bean.BpmProcessEntity;
import com.lorlalio.foundation.bpm.stand.bean.BpmTaskEntity;
import com.lorlalio.foundation.bpm.stand.bean.BpmThirdTodoErrorEntity;
import com.lorlalio.foundation.bpm.stand.mapper.BpmNodeMapper;
import com.lorlalio.foundation.bpm.stand.mapper.BpmProcessMapper;
import com.lorlalio.foundation.bpm.stand.mapper.BpmTaskMapper;
import com.lorlalio.foundation.bpm.stand.mapper.BpmThirdTodoErrorMapper;
import com.lorlalio.foundation.bpm.utils.FormatTimeUtil;
import com.lorlalio.foundation.bpm.vo.BPMHisTaskInfoVO;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.bpm.vo.EjcBpmThirdTodoErrorVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stand-in for the workflow engine (ejc-bpm-web), a server of its own that is not rebuilt. A bill
 * submitted for approval becomes a process instance; the approval steps of its bill type
 * (ejc_bpm_node, sort from 1; none: one step handled by the submitter) are handed out one after the
 * other as tasks; agreeing moves to the next step or ends the process, rejecting ends it. Task
 * lists, counts and approval histories are read back from these tables. It calls no bill-state
 * callback of the business services.
 * Query maps: userId (else the caller), tenantId (else the caller's), pageIndex (1), pageSize (-1:
 * all rows). doSubmit: userId, billtypeId, businessKey, formurl, billOrgId, procInstName. doApprove:
 * taskId, userId, approveType ("reject", else agree), comment.
 */
@Service
public class BpmEngineService {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Autowired
    private BpmNodeMapper nodeMapper;

    @Autowired
    private BpmProcessMapper processMapper;

    @Autowired
    private BpmTaskMapper taskMapper;

    @Autowired
    private BpmThirdTodoErrorMapper todoErrorMapper;

    /**
     * The waiting (done = false) or done tasks of the user; done ones without the submissions.
     */
    public IPage<BPMTaskInfoVO> pageTasks(Map<String, Object> query, boolean done) {
        IPage<BpmTaskEntity> page = counted(taskMapper.selectPage(page(query), taskWrapper(query, done)));
        Map<Long, BpmProcessEntity> processes = page.getRecords().isEmpty() ? Collections.emptyMap()
                : processMapper.selectBatchIds(page.getRecords().stream().map(BpmTaskEntity::getProcessId).collect(Collectors.toSet()))
                .stream().collect(Collectors.toMap(BpmProcessEntity::getId, Function.identity()));
        return page.convert(task -> toTaskInfo(processes.get(task.getProcessId()), task));
    }

    public Long countTasks(Map<String, Object> query, boolean done) {
        return taskMapper.selectCount(taskWrapper(query, done));
    }

    /**
     * The process instances the user started, each with its waiting task if it still runs.
     */
    public IPage<BPMTaskInfoVO> pageSubmitted(Map<String, Object> query) {
        IPage<BpmProcessEntity> page = counted(processMapper.selectPage(page(query), submittedWrapper(query)));
        Map<Long, BpmTaskEntity> waiting = page.getRecords().isEmpty() ? Collections.emptyMap()
                : taskMapper.selectList(new QueryWrapper<BpmTaskEntity>().eq("state", BpmTaskEntity.WAIT)
                .in("process_id", page.getRecords().stream().map(BpmProcessEntity::getId).collect(Collectors.toSet())))
                .stream().collect(Collectors.toMap(BpmTaskEntity::getProcessId, Function.identity(), (a, b) -> a));
        return page.convert(process -> toTaskInfo(process, waiting.get(process.getId())));
    }

    public Long countSubmitted(Map<String, Object> query) {
        return processMapper.selectCount(submittedWrapper(query));
    }

    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> submit(Map<String, Object> param) {
        Long billId = Convert.toLong(param.get("businessKey"));
        String billTypeCode = Convert.toStr(param.get("billtypeId"));
        if (billId == null || StringUtils.isBlank(billTypeCode)) {
            return CommonResponse.error("提交失败：businessKey和billtypeId不能为空");
        }
        if (processMapper.selectCount(new QueryWrapper<BpmProcessEntity>().eq("bill_id", billId)
                .eq("state", BpmProcessEntity.RUNNING)) > 0) {
            return CommonResponse.error("单据已在审批中，不能重复提交");
        }
        Long userId = Convert.toLong(param.get("userId"), InvocationInfoProxy.getUserid());
        Date now = new Date();
        BpmProcessEntity process = new BpmProcessEntity();
        process.setBillId(billId);
        process.setBillTypeCode(billTypeCode);
        process.setBillOrgId(Convert.toLong(param.get("billOrgId")));
        process.setProcInstName(Convert.toStr(param.get("procInstName")));
        process.setFormurl(Convert.toStr(param.get("formurl")));
        process.setStartUserId(userId);
        process.setStartUserName(userName(userId));
        process.setState(BpmProcessEntity.RUNNING);
        process.setStartTime(now);
        processMapper.insert(process);
        BpmTaskEntity submission = newTask(process, 0, "提交", userId, now);
        submission.setAssigneeName(process.getStartUserName());
        submission.setState(BpmTaskEntity.DONE);
        submission.setOutcome("提交");
        submission.setEndTime(now);
        taskMapper.insert(submission);
        nextStep(process, 0, now);
        return CommonResponse.success("提交成功", String.valueOf(process.getId()));
    }

    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> approve(Map<String, Object> param) {
        Long taskId = Convert.toLong(param.get("taskId"));
        BpmTaskEntity task = taskId == null ? null : taskMapper.selectById(taskId);
        if (task == null || !BpmTaskEntity.WAIT.equals(task.getState())) {
            return CommonResponse.error("待办任务不存在或已处理");
        }
        Long userId = Convert.toLong(param.get("userId"), InvocationInfoProxy.getUserid());
        if (!Objects.equals(task.getAssigneeId(), userId)) {
            return CommonResponse.error("当前用户不是该任务的处理人");
        }
        boolean reject = "reject".equals(param.get("approveType"));
        Date now = new Date();
        task.setState(BpmTaskEntity.DONE);
        task.setOutcome(reject ? "驳回" : "同意");
        task.setOpinion(Convert.toStr(param.get("comment")));
        task.setAssigneeName(userName(userId));
        task.setEndTime(now);
        taskMapper.updateById(task);
        BpmProcessEntity process = processMapper.selectById(task.getProcessId());
        if (reject) {
            finish(process, BpmProcessEntity.REJECT, now);
        } else {
            nextStep(process, task.getNodeSort(), now);
        }
        return CommonResponse.success("审批成功", process.getState());
    }

    /**
     * Takes the running process of the bill back: its waiting tasks are dropped.
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> stop(String billId, String billTypeCode) {
        BpmProcessEntity process = processMapper.selectOne(new QueryWrapper<BpmProcessEntity>()
                .eq("bill_id", Convert.toLong(billId)).eq(StringUtils.isNotBlank(billTypeCode), "bill_type_code", billTypeCode)
                .eq("state", BpmProcessEntity.RUNNING).last("limit 1"));
        if (process == null) {
            return CommonResponse.error("单据没有审批中的流程");
        }
        taskMapper.delete(new QueryWrapper<BpmTaskEntity>().eq("process_id", process.getId()).eq("state", BpmTaskEntity.WAIT));
        finish(process, BpmProcessEntity.STOP, new Date());
        return CommonResponse.success("撤回成功", String.valueOf(process.getId()));
    }

    /**
     * The done tasks of the bill's last process instance, or of all of them, in the order they
     * were done.
     */
    public List<BpmApproveHistoryInfo> history(Long billId, boolean all) {
        List<BpmProcessEntity> processes = processMapper.selectList(new QueryWrapper<BpmProcessEntity>()
                .eq("bill_id", billId).orderByAsc("start_time", "id"));
        if (processes.isEmpty()) {
            return new ArrayList<>();
        }
        if (!all) {
            processes = processes.subList(processes.size() - 1, processes.size());
        }
        List<BpmTaskEntity> tasks = taskMapper.selectList(new QueryWrapper<BpmTaskEntity>()
                .in("process_id", processes.stream().map(BpmProcessEntity::getId).collect(Collectors.toList()))
                .eq("state", BpmTaskEntity.DONE).orderByAsc("end_time", "id"));
        List<BpmApproveHistoryInfo> history = new ArrayList<>();
        for (BpmTaskEntity task : tasks) {
            BpmApproveHistoryInfo info = new BpmApproveHistoryInfo();
            info.setApproveNode(task.getName());
            info.setApprover(task.getAssigneeName());
            info.setApprovalOutcome(task.getOutcome());
            info.setProcessTime(DateFormatUtil.formatDate(TIME, task.getEndTime()));
            info.setApproveInfo(task.getOpinion());
            history.add(info);
        }
        return history;
    }

    public Map<Long, List<BpmApproveHistoryInfo>> histories(List<Long> billIds) {
        Map<Long, List<BpmApproveHistoryInfo>> histories = new LinkedHashMap<>();
        for (Long billId : billIds) {
            histories.put(billId, history(billId, true));
        }
        return histories;
    }

    /**
     * The last task of the execution (the process instance: each runs one path).
     */
    public CommonResponse<BPMHisTaskInfoVO> hisTask(String executionId) {
        Long processId = Convert.toLong(executionId);
        BpmTaskEntity task = processId == null ? null : taskMapper.selectOne(new QueryWrapper<BpmTaskEntity>()
                .eq("process_id", processId).orderByDesc("start_time", "id").last("limit 1"));
        if (task == null) {
            return CommonResponse.error("流程执行不存在：" + executionId);
        }
        BPMHisTaskInfoVO vo = new BPMHisTaskInfoVO();
        vo.setId(String.valueOf(task.getId()));
        vo.setName(task.getName());
        vo.setExecutionId(executionId);
        vo.setProcessInstanceId(executionId);
        vo.setAssignee(Convert.toStr(task.getAssigneeId()));
        vo.setStartTime(task.getStartTime());
        vo.setEndTime(task.getEndTime());
        return CommonResponse.success("查询成功", vo);
    }

    /**
     * Copies a process instance of the source bill (the given one, else its last) with its tasks
     * onto the target bill.
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> copy(Long sourceBillId, String sourceBpmId, Long targetBillId, String billTypeCode) {
        BpmProcessEntity process = processMapper.selectOne(new QueryWrapper<BpmProcessEntity>()
                .eq("bill_id", sourceBillId).eq(StringUtils.isNotBlank(sourceBpmId), "id", sourceBpmId)
                .orderByDesc("start_time", "id").last("limit 1"));
        if (process == null) {
            return CommonResponse.error("源单据没有审批流程");
        }
        List<BpmTaskEntity> tasks = taskMapper.selectList(new QueryWrapper<BpmTaskEntity>()
                .eq("process_id", process.getId()).orderByAsc("id"));
        process.setId(null);
        process.setBillId(targetBillId);
        if (StringUtils.isNotBlank(billTypeCode)) {
            process.setBillTypeCode(billTypeCode);
        }
        processMapper.insert(process);
        for (BpmTaskEntity task : tasks) {
            task.setId(null);
            task.setProcessId(process.getId());
            taskMapper.insert(task);
        }
        return CommonResponse.success("复制成功", String.valueOf(process.getId()));
    }

    public EjcBpmThirdTodoErrorVO saveTodoError(EjcBpmThirdTodoErrorVO vo) {
        BpmThirdTodoErrorEntity entity = BeanMapper.map(vo, BpmThirdTodoErrorEntity.class);
        if (entity.getId() == null || todoErrorMapper.updateById(entity) == 0) {
            todoErrorMapper.insert(entity);
        }
        return BeanMapper.map(entity, EjcBpmThirdTodoErrorVO.class);
    }

    /**
     * Hands out the step after afterSort, or ends the process when there is none.
     */
    private void nextStep(BpmProcessEntity process, Integer afterSort, Date now) {
        BpmNodeEntity node = nodeMapper.selectOne(new QueryWrapper<BpmNodeEntity>()
                .eq("bill_type_code", process.getBillTypeCode())
                .eq(process.getTenantId() != null, "tenant_id", process.getTenantId())
                .gt("sort", afterSort).orderByAsc("sort").last("limit 1"));
        if (node == null && afterSort == 0) {
            node = new BpmNodeEntity();
            node.setSort(1);
            node.setName("审批");
            node.setAssigneeId(process.getStartUserId());
        }
        if (node == null) {
            finish(process, BpmProcessEntity.END, now);
            return;
        }
        BpmTaskEntity task = newTask(process, node.getSort(), node.getName(), node.getAssigneeId(), now);
        task.setState(BpmTaskEntity.WAIT);
        taskMapper.insert(task);
    }

    private void finish(BpmProcessEntity process, String state, Date now) {
        process.setState(state);
        process.setEndTime(now);
        processMapper.updateById(process);
    }

    private BpmTaskEntity newTask(BpmProcessEntity process, Integer sort, String name, Long assigneeId, Date now) {
        BpmTaskEntity task = new BpmTaskEntity();
        task.setProcessId(process.getId());
        task.setNodeSort(sort);
        task.setName(name);
        task.setAssigneeId(assigneeId);
        task.setStartTime(now);
        return task;
    }

    private QueryWrapper<BpmTaskEntity> taskWrapper(Map<String, Object> query, boolean done) {
        Long tenantId = Convert.toLong(query.get("tenantId"), InvocationInfoProxy.getTenantid());
        return new QueryWrapper<BpmTaskEntity>()
                .eq("assignee_id", Convert.toLong(query.get("userId"), InvocationInfoProxy.getUserid()))
                .eq(tenantId != null, "tenant_id", tenantId)
                .eq("state", done ? BpmTaskEntity.DONE : BpmTaskEntity.WAIT)
                .gt(done, "node_sort", 0)
                .orderByDesc(done ? "end_time" : "start_time").orderByDesc("id");
    }

    private QueryWrapper<BpmProcessEntity> submittedWrapper(Map<String, Object> query) {
        Long tenantId = Convert.toLong(query.get("tenantId"), InvocationInfoProxy.getTenantid());
        return new QueryWrapper<BpmProcessEntity>()
                .eq("start_user_id", Convert.toLong(query.get("userId"), InvocationInfoProxy.getUserid()))
                .eq(tenantId != null, "tenant_id", tenantId)
                .orderByDesc("start_time", "id");
    }

    private static <T> Page<T> page(Map<String, Object> query) {
        return new Page<>(Convert.toLong(query.get("pageIndex"), 1L), Convert.toLong(query.get("pageSize"), -1L));
    }

    /**
     * A page of all rows (pageSize -1) is not counted by the paging: its total is its size.
     */
    private static <T> IPage<T> counted(IPage<T> page) {
        if (page.getSize() < 0) {
            page.setTotal(page.getRecords().size());
        }
        return page;
    }

    private static BPMTaskInfoVO toTaskInfo(BpmProcessEntity process, BpmTaskEntity task) {
        BPMTaskInfoVO vo = new BPMTaskInfoVO();
        vo.setProcessInstanceId(String.valueOf(process.getId()));
        vo.setProcInstTitle(process.getProcInstName());
        vo.setBillid(String.valueOf(process.getBillId()));
        vo.setBilltypecode(process.getBillTypeCode());
        vo.setFormurl(process.getFormurl());
        vo.setSendman(Convert.toStr(process.getStartUserId()));
        vo.setSendmanName(process.getStartUserName());
        vo.setSenddate(DateFormatUtil.formatDate(TIME, process.getStartTime()));
        vo.setCreateTime(vo.getSenddate());
        vo.setStartTime(process.getStartTime());
        vo.setEndTime(DateFormatUtil.formatDate(TIME, process.getEndTime()));
        vo.setState(process.getState());
        vo.setTenantId(Convert.toStr(process.getTenantId()));
        if (process.getEndTime() != null) {
            vo.setDuration(FormatTimeUtil.formatTime(seconds(process.getStartTime(), process.getEndTime())));
        }
        if (task != null) {
            vo.setTaskid(String.valueOf(task.getId()));
            vo.setName(task.getName());
            vo.setActivityName(task.getName());
            vo.setDealman(Convert.toStr(task.getAssigneeId()));
            vo.setDealmanName(task.getAssigneeName());
            vo.setTaskStartTime(DateFormatUtil.formatDate(TIME, task.getStartTime()));
            vo.setTaskState(task.getState());
            if (task.getEndTime() != null) {
                vo.setTaskDuration(FormatTimeUtil.formatTime(seconds(task.getStartTime(), task.getEndTime())));
            }
        }
        return vo;
    }

    private static long seconds(Date start, Date end) {
        return (end.getTime() - start.getTime()) / 1000;
    }

    /**
     * The caller's name from its identity headers, else its code, else the user id.
     */
    private static String userName(Long userId) {
        Object name = InvocationInfoProxy.getExtendAttribute("userName");
        if (name != null) {
            return name.toString();
        }
        return InvocationInfoProxy.getUsercode() != null ? InvocationInfoProxy.getUsercode() : Convert.toStr(userId);
    }
}
