/*
 * Workflow callback bean registered as "supervision", run at the submit, approval and withdrawal
 * stages of a supervision bill. Submitting needs at least one undeleted item, and after submit the
 * session user is stamped on the header as committer. After approval each item becomes a
 * task-center task with one receiver and two history rows, items due before today are flagged and
 * counted, and a message goes out when the count is positive. Withdrawal is refused if a
 * downstream bill references the bill or any task has extra history; otherwise the tasks are
 * deleted and the bill and its items are reset.
 */
package com.lorlalio.business.supervision.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supervision.bean.SupervisionEntity;
import com.lorlalio.business.supervision.bean.SupervisionSubEntity;
import com.lorlalio.business.supervision.service.ISupervisionService;
import com.lorlalio.business.supervision.service.ISupervisionSubService;
import com.lorlalio.business.supervision.vo.SupervisionSubVO;
import com.lorlalio.business.task.bean.TaskEntity;
import com.lorlalio.business.task.bean.TaskHistoryEntity;
import com.lorlalio.business.task.bean.TaskReceiverEntity;
import com.lorlalio.business.task.service.ITaskHistoryService;
import com.lorlalio.business.task.service.ITaskReceiverService;
import com.lorlalio.business.task.service.ITaskService;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("supervision")
public class SupervisionBpmCallbackServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ISupervisionSubService supervisionSubService;
    @Autowired
    private ISupervisionService supervisionService;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private ITaskHistoryService taskHistoryService;
    @Autowired
    private ITaskService taskService;
    @Autowired
    private ITaskReceiverService taskReceiverService;

    private static final String BILL_CODE = "TASK-CENTER";

    /**
     * Host prefix placed in front of both task detail URLs built in createOneTask.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    /**
     * PC and mobile detail paths; the task id is appended as a query parameter using either a
     * question mark or an ampersand.
     */
    @Value("${taskConfig.detailPcUrl}")
    private String TASK_PC_URL;
    @Value("${taskConfig.detailMaUrl}")
    private String TASK_MA_URL;

    /**
     * Runs the item check only while the bill is still uncommitted; any other state passes at
     * once.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        if (BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(state)) {
            return submitCheck(billId, state, billTypeCode);
        } else {
            return CommonResponse.success("提交前校验通过！");
        }
    }

    /**
     * Always runs the item check, whatever the state.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return submitCheck(billId, state, billTypeCode);
    }

    /**
     * Passes only if the bill has at least one item whose dr flag marks it undeleted; state and
     * bill type code are not used.
     */
    private CommonResponse<String> submitCheck(Long billId, Integer state, String billTypeCode) {
        //校验信息不能为空
        QueryWrapper<SupervisionSubEntity> subQuery = new QueryWrapper<>();
        // Items point to their header through supervision_id, which holds the bill id.
        subQuery.eq("supervision_id", billId);
        subQuery.eq("dr", BaseVO.DR_UNDELETE);
        List<SupervisionSubEntity> subList = supervisionSubService.list(subQuery);
        if (CollectionUtils.isEmpty(subList)) {
            return CommonResponse.error("请添加督办内容后再进行提交！");
        }
        return CommonResponse.success("提交前校验通过！");
    }

    /**
     * Stamps the commit date and the session user's code and name on the header, then saves it.
     * The bill and the user context must both exist, since neither is checked for null.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        SupervisionEntity e = supervisionService.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        supervisionService.saveOrUpdate(e, false);
        return CommonResponse.success("督办管理审批回调处理成功！");
    }

    /**
     * One transaction, rolled back on any exception, covers the task, history, receiver and header
     * saves made in generateTask, so they are stored together or not at all.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupervisionEntity e = supervisionService.selectById(billId);
        // State must not be null because it is unboxed here. State 1 restamps the commit fields,
        // which are saved by the header save inside generateTask; other states keep the existing
        // commit fields.
        if (state == 1) {
            UserContext userContext = sessionManager.getUserContext();
            e.setCommitDate(new Date());
            e.setCommitUserCode(userContext.getUserCode());
            e.setCommitUserName(userContext.getUserName());
        }
        //生成任务中心任务
        return generateTask(e);
    }

    /**
     * Items are changed in place on the header's item list and the header is saved after the task
     * batches.
     */
    private CommonResponse<String> generateTask(SupervisionEntity e) {
        List<SupervisionSubEntity> itemList = e.getSupervisionItemList();
        // History gets two rows per item, so the item count is only a starting capacity.
        List<TaskEntity> taskList = new ArrayList<>(itemList.size());
        List<TaskHistoryEntity> taskHisList = new ArrayList<>(itemList.size());
        List<TaskReceiverEntity> taskRecList = new ArrayList<>(itemList.size());
        // One-based sequence number used to build each task code suffix.
        int idx = 0;
        int overdueNum = 0;//预期项数量统计
        TaskEntity task = null;
        //获取当前日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date today = null;
        try {
            // Formatting and then reparsing drops the time of day, leaving midnight today in the
            // default time zone, so an item due today does not count as overdue.
            today = sdf.parse(sdf.format(new Date()));
        } catch (Exception ex) {
            // If today cannot be worked out, the overdue check is skipped for every item and the
            // count stays zero, but tasks are still generated.
            logger.error("督办审批完成回调获取当前日期格式化异常，不进行预期项判断", ex);
        }

        for (SupervisionSubEntity sub : itemList) {
            ++idx;
            //督办明细预期判断，预计完成日期早于当前日期即算预期
            if (null != today && sub.getItemEstimatedFinishDate().before(today)) {
                overdueNum++;
                sub.setOverdueFlag(SupervisionSubVO.OVERDUE_FLAG_TRUE);
            }
            // Only single-digit indexes get a leading zero: item 3 gives suffix 03 and item 12
            // gives 12, so bill code B yields task codes B-03 and B-12.
            task = createOneTask(e, idx < 10 ? "0" + idx : idx + "", sub);
            // Must come after createOneTask, because the history and receiver rows copy the new
            // task's id.
            generateTaskHis(e, task, taskHisList, taskRecList);

            taskList.add(task);
            //保存关联信息
            sub.setResponsibleUserId(e.getResponsibleUserId());
            sub.setResponsibleUserName(e.getResponsibleUserName());
            sub.setHandleState("running");
            sub.setTaskId(task.getId());
        }
        e.setOverdueItemNum(overdueNum);

        // Tasks are saved before their history and receiver rows, and each list is passed with its
        // own size as the batch size.
        taskService.saveOrUpdateBatch(taskList, taskList.size(), false);
        taskHistoryService.saveOrUpdateBatch(taskHisList, taskHisList.size(), false);
        taskReceiverService.saveOrUpdateBatch(taskRecList, taskRecList.size(), false);
        supervisionService.saveOrUpdate(e, false);

        //生成任务时如果有预期项，发送消息
        if (e.getOverdueItemNum() > 0) {
            // Sent after the saves, so the message sees the updated overdue count and item flags.
            supervisionService.sendMessages(Arrays.asList(e));
        }

        return CommonResponse.success("督办管理审批回调处理成功！");
    }

    /**
     * Builds an unsaved task whose id is generated first so the detail links can include it. The
     * deadline comes from the item's estimated finish date, the name and description from the item
     * text, and the organisation, promoter and responsible user from the header.
     */
    private TaskEntity createOneTask(SupervisionEntity e, String idx, SupervisionSubEntity sub) {
        TaskEntity task = new TaskEntity();
        task.setId(IdWorker.getId());
        task.setAssignUserName(e.getResponsibleUserName());
        //类型为1时生成督办任务，否则生成联系单任务
        task.setTaskType("1".equals(e.getType()) ? "supervision" : "contactBill");
        task.setCode(e.getBillCode() + "-" + idx);
        task.setTaskDuration(sub.getItemEstimatedFinishDate());
        task.setTaskLevel("中");
        task.setTaskState("running");
        task.setTaskDescribe(sub.getItemDesc());
        task.setTaskName(sub.getItemDesc());
        //设置组织为主单对应组织
        task.setOrgId(e.getResponsibleUserOrgId());
        task.setOrgName(e.getResponsibleUserOrgName());
        //设置任务发起人和发起时间为主单对应信息
        task.setPromoterId(e.getInitiatorId());
        task.setPromoterName(e.getInitiatorName());
        task.setInitiateTime(e.getInitiateTime());
        //设置pc端及移动端跳转链接地址
        task.setTaskPcUrl(BASE_HOST + TASK_PC_URL + (TASK_PC_URL.indexOf("?") < 0 ? "?" : "&") + "id=" + task.getId());
        task.setTaskMaUrl(BASE_HOST + TASK_MA_URL + (TASK_MA_URL.indexOf("?") < 0 ? "?" : "&") + "id=" + task.getId());
        task.setResponsibleUserId(e.getResponsibleUserId());
        task.setResponsibleUserName(e.getResponsibleUserName());
        // The header's responsible user id must be non-null, since it is turned into a string for
        // the assignee id.
        task.setAssignUserId(e.getResponsibleUserId().toString());
        return task;
    }

    /**
     * Appends in order a create history row, a receiver row for the header's responsible user and
     * a createAssign history row carrying that user's name, all keyed by the task id. The rows are
     * only collected here and are saved by the caller.
     */
    private void generateTaskHis(SupervisionEntity e, TaskEntity task, List<TaskHistoryEntity> taskHisList, List<TaskReceiverEntity> taskRecList) {
        //生成创建历史节点信息
        TaskHistoryEntity createHistoryEntity = new TaskHistoryEntity();
        createHistoryEntity.setTaskId(task.getId());
        createHistoryEntity.setTaskState("create");
        taskHisList.add(createHistoryEntity);
        //生成待办接收人
        TaskReceiverEntity rec = new TaskReceiverEntity();
        rec.setTaskId(task.getId());
        rec.setUserId(e.getResponsibleUserId());
        rec.setUserName(e.getResponsibleUserName());
        taskRecList.add(rec);
        //生成待办分配生效的历史节点信息
        TaskHistoryEntity assignHistoryEntity = new TaskHistoryEntity();
        assignHistoryEntity.setTaskId(task.getId());
        assignHistoryEntity.setTaskState("createAssign");
        assignHistoryEntity.setSolution(e.getResponsibleUserName());
        taskHisList.add(assignHistoryEntity);
    }

    /**
     * Abstaining and the back operation share one pre-check.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return beforeBpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Fails with the bill type API's message when that API reports the bill as referenced
     * downstream. It also fails when any task of the bill has an undeleted history row other than
     * the create and createAssign rows written by generateTask.
     */
    private CommonResponse<String> beforeBpmBackCheck(Long billId, Integer state, String billTypeCode) {
        SupervisionEntity e = supervisionService.selectById(billId);
        logger.info("督办管理单据【billId-{}】,【billTypeCode-{}】执行弃审前校验！", billId, billTypeCode);
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("督办管理单据【billId-{}】,【billTypeCode-{}】校验被下游单据引用结果：{}", billId, billTypeCode, JSONObject.toJSONString(resp));
        if (!resp.isSuccess()) {
            logger.info("督办管理单据【billId-{}】,【billTypeCode-{}】执行弃审操作校验结束，未通过校验，原因：{}", billId, billTypeCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }

        List<Long> taskIds = e.getSupervisionItemList().stream().map(po -> po.getTaskId()).collect(Collectors.toList());
        QueryWrapper<TaskHistoryEntity> query = new QueryWrapper<>();
        query.in("task_id", taskIds);
        // Together the two exclusions leave out the rows made when the task was created, so only
        // later handling records are counted.
        query.ne("task_state", "create");
        query.ne("task_state", "createAssign");
        query.eq("dr", BaseVO.DR_UNDELETE);
        long handleRecordsNum = taskHistoryService.count(query);
        if (handleRecordsNum > 0) {
            return CommonResponse.error("督办任务存在处理记录，无法执行此操作！");
        }
        return CommonResponse.success("督办管理弃审回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return beforeBpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Both abstain and back completion reset the bill through doBpmBack.
        return doBpmBack(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return doBpmBack(billId, state, billTypeCode);
    }

    /**
     * Clears the effective and commit fields and resets every item to running with no task,
     * responsible user or overdue flag. It then deletes the tasks that existed, zeroes the overdue
     * count and saves the header.
     */
    private CommonResponse<String> doBpmBack(Long billId, Integer state, String billTypeCode) {
        SupervisionEntity e = supervisionService.selectById(billId);
        //清理提交及生效信息
        e.setEffectiveDate(null);
        e.setCommitDate(null);
        e.setCommitUserCode(null);
        e.setCommitUserName(null);
        List<SupervisionSubEntity> subList = e.getSupervisionItemList();
        List<Long> taskIds = new ArrayList<>();
        subList.forEach(s -> {
            // Null task ids are left out so the deletes get only real ids; the item's task id is
            // cleared either way.
            if (null != s.getTaskId()) {
                taskIds.add(s.getTaskId());
            }
            s.setTaskId(null);
            s.setResponsibleUserId(null);
            s.setResponsibleUserName(null);
            s.setHandleState("running");
            s.setOverdueFlag(SupervisionSubVO.OVERDUE_FLAG_FALSE);
        });
        // History and receiver rows are deleted before the tasks they belong to; the whole step is
        // skipped when no item had a task.
        if (CollectionUtils.isNotEmpty(taskIds)) {
            taskHistoryService.delByTaskIds(taskIds);
            taskReceiverService.delByTaskIds(taskIds);
            taskService.removeByIds(taskIds, false);
        }
        //清理预期项数量
        e.setOverdueItemNum(0);
        supervisionService.saveOrUpdate(e, false);
        return CommonResponse.success("执行督办管理单据撤回逻辑成功！");
    }
}
