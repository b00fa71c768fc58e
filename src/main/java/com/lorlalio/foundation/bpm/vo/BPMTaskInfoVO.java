/*
 * Holds the data for one workflow task as shown to a client: the process instance, the submitter
 * and handler, the bill it concerns, routing URLs, state labels, and flags for urging, withdrawal
 * and attachments. Almost every member is a plain getter or setter that stores or returns its
 * field with no checks or conversion, so most time values arrive already formatted as strings. The
 * two-argument constructor is the only place with logic: it turns a due date and a creation date
 * into the dueDate, overdueAble and dueTimes strings through FormatTimeUtil. The two Date fields
 * are written by Jackson as text in a fixed pattern and time zone.
 */
package com.lorlalio.foundation.bpm.vo;

import com.lorlalio.foundation.bpm.utils.FormatTimeUtil;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

public class BPMTaskInfoVO implements Serializable {

    /**
     * Fixed at 1, so adding or removing fields keeps the same stream identifier, and Java
     * serialization fills fields absent from older serialized data with their default values.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fields declared protected can be read and written directly by subclasses and by classes in
     * the same package, bypassing the setters, while the private ones are reachable only through
     * their accessors.
     */
    protected String procInstTitle;

    protected String procInstContent;
    /**
     * 任务名称
     */
    protected String name;
    /**
     * 当前活动节点名称
     */
    protected String activityName;

    /**
     * 流程提交时间
     */
    protected String createTime;
    /**
     * 流程结束时间
     */
    protected String endTime;

    protected String processInstanceId;

    protected String processDefinitionId;

    protected String senddate;
    /**
     * 提交人
     */
    protected String sendman;
    /**
     * 提交人名称
     */
    protected String sendmanName;
    /**
     * 任务ID
     */
    protected String taskid;
    /**
     * 单据id
     */
    protected String billid;
    /**
     * 单据类型
     */
    protected String billtype;
    /**
     * 单据类型编码
     */
    protected String billtypecode;
    /**
     * 单据编码
     */
    protected String billCode;
    /**
     * 发送人部门
     */
    protected String sendmanDept;
    /**
     * 发送人头像
     */
    protected String sendmanAvator;
    /**
     * 发送人单位
     */
    protected String startUserOrg;

    protected String orgName;
    /**
     * 任务类型
     */
    protected String tasktype;
    /**
     * 流程类型
     */
    protected String type;
    /**
     * 流程状态
     */
    protected String state;
    /**
     * 任务状态
     */
    protected String taskState;
    /**
     * bpm状态
     */
    protected String bpmState;
    /**
     * 移动端审批URL
     */
    protected String approveUrl;
    /**
     * 單據類型名稱
     */
    protected String billTypeName;
    /**
     * 表单路由
     */
    protected String formurl;
    /**
     * 移动端路由
     */
    protected String maurl;
    /**
     * These are all plain strings. Of them, only dueDate, overdueAble and dueTimes are filled by
     * the two-argument constructor; the rest change only through setters.
     */
    protected String dealman;
    protected String dealmanName;
    protected String taskStartTime;
    protected String duration;
    protected String taskDuration;
    protected String dueDate;
    /**
     * When filled by the constructor this holds the text "true", "false" or "", not a boolean, so
     * readers must compare strings.
     */
    protected String overdueAble;
    /**
     * When filled by the constructor this is the magnitude of the FormatTimeUtil.getBetweenTime
     * result between the due date and the current moment, as decimal text. It is "0" when the task
     * is not overdue and "" when there is no due date.
     */
    protected String dueTimes;
    /**
     * A primitive int, so it reads 0 rather than null when never set, and a reader cannot tell an
     * unset priority from zero.
     */
    protected int priority;
    /** 定制，pc端url */
    private String pcurlCustom;
    /** 定制，移动端url */
    private String maurlCustom;
    /** ＰＣ端是否可以撤回 */
    private Boolean canBack;
    /** 任务备注信息 */
    private String memo;
    /**
     * This Boolean and the ones in canBack, cancelRegularUrge, urgeFlag and showFileNum stay null
     * until set. Readers must handle null as well as true and false, because unboxing a null one
     * into a boolean throws NullPointerException.
     */
    private Boolean showSubmitComment;
    protected String submitComment;
    /**
     * 取消定时催办
     */
    protected Boolean cancelRegularUrge;

    /**
     * 允许催办
     */
    private Boolean urgeFlag;
    /**
     * 租户ID
     */
    protected String tenantId;
    /**
     * 评论ID 用于修改
     */
    protected String commentId;
    /**
     * 查看时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date viewTime;

    /**
     * Like viewTime, Jackson writes this as a string in the yyyy-MM-dd HH:mm:ss pattern, rendered
     * in GMT+8 whatever the server's own time zone is.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startTime;
    /**
     * 是否展示附件个数
     */
    private Boolean showFileNum;
    /**
     * 展示附件个数
     */
    private Integer fileNum;

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getApproveUrl() {
        return approveUrl;
    }

    public void setApproveUrl(String approveUrl) {
        this.approveUrl = approveUrl;
    }

    public String getTasktype() {
        return tasktype;
    }

    public void setTasktype(String tasktype) {
        this.tasktype = tasktype;
    }

    public String getBilltypecode() {
        return billtypecode;
    }

    public void setBilltypecode(String billtypecode) {
        this.billtypecode = billtypecode;
    }

    public String getMaurl() {
        return maurl;
    }

    public void setMaurl(String maurl) {
        this.maurl = maurl;
    }

    /**
     * Leaves every field null and priority at 0, so an instance can be created empty and filled
     * through setters. In that case the due-date fields stay null, not the empty strings the other
     * constructor uses.
     */
    public BPMTaskInfoVO() {
    }

    /**
     * Fills only dueDate, overdueAble and dueTimes, and every other field, createTime included,
     * stays unset. A ParseException raised inside FormatTimeUtil passes straight to the caller.
     */
    public BPMTaskInfoVO(Date dueDate, Date createTime) throws ParseException {
        // A due date counts only when it is non-null and its year is not exactly 999 past the
        // creation year; otherwise all three fields become empty strings. The null check comes
        // first, so getYear is never called with a null dueDate, and createTime is read only when
        // dueDate is present. Example: creation year Y with due year Y+999 takes the empty branch,
        // and due year Y+1 goes on.
        if (null != dueDate && FormatTimeUtil.getYear(dueDate) - FormatTimeUtil.getYear(createTime) != 999) {
            this.dueDate = FormatTimeUtil.getStringTime(dueDate);
            // A non-negative getBetweenTime result from the due date to the current moment marks
            // the task as not overdue, with dueTimes "0". A negative result marks it overdue.
            if (FormatTimeUtil.getBetweenTime(dueDate, new Date()) >= 0) {
                this.overdueAble = "false";
                this.dueTimes = "0";
            } else {
                this.overdueAble = "true";
                // The negative gap is stored as its magnitude, so a result of -3 becomes the
                // string "3".
                this.dueTimes = "" + Math.abs(FormatTimeUtil.getBetweenTime(dueDate, new Date()));
            }
        } else {
            // Callers see these empty strings, not null, both for a missing due date and for one
            // excluded by the 999-year test.
            this.dueDate = "";
            this.overdueAble = "";
            this.dueTimes = "";
        }
    }


    public String getDueDate() {
        return dueDate;
    }

    /**
     * Setting dueDate directly does not recompute overdueAble or dueTimes. The three stay
     * consistent only when the two-argument constructor fills them.
     */
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getOverdueAble() {
        return overdueAble;
    }

    public void setOverdueAble(String overdueAble) {
        this.overdueAble = overdueAble;
    }

    public String getDueTimes() {
        return dueTimes;
    }

    public void setDueTimes(String dueTimes) {
        this.dueTimes = dueTimes;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProcessInstanceId() {
        return this.processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getProcessDefinitionId() {
        return this.processDefinitionId;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public String getSenddate() {
        return senddate;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }

    public String getSendman() {
        return sendman;
    }

    public String getSendmanName() {
        return sendmanName;
    }

    public void setSendmanName(String sendmanName) {
        this.sendmanName = sendmanName;
    }

    public void setSendman(String sendman) {
        this.sendman = sendman;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public String getFormurl() {
        return formurl;
    }

    public void setFormurl(String formurl) {
        this.formurl = formurl;
    }

    public String getDealman() {
        return dealman;
    }

    public void setDealman(String dealman) {
        this.dealman = dealman;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSendmanDept() {
        return sendmanDept;
    }

    public void setSendmanDept(String sendmanDept) {
        this.sendmanDept = sendmanDept;
    }

    public String getStartUserOrg() {
        return startUserOrg;
    }

    public void setStartUserOrg(String startUserOrg) {
        this.startUserOrg = startUserOrg;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getDealmanName() {
        return dealmanName;
    }

    public void setDealmanName(String dealmanName) {
        this.dealmanName = dealmanName;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getTaskDuration() {
        return taskDuration;
    }

    public void setTaskDuration(String taskDuration) {
        this.taskDuration = taskDuration;
    }

    public String getSendmanAvator() {
        return sendmanAvator;
    }

    public void setSendmanAvator(String sendmanAvator) {
        this.sendmanAvator = sendmanAvator;
    }

    public String getPcurlCustom() {
        return pcurlCustom;
    }

    public void setPcurlCustom(String pcurlCustom) {
        this.pcurlCustom = pcurlCustom;
    }

    public String getMaurlCustom() {
        return maurlCustom;
    }

    public void setMaurlCustom(String maurlCustom) {
        this.maurlCustom = maurlCustom;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getProcInstTitle() {
        return procInstTitle;
    }

    public void setProcInstTitle(String procInstTitle) {
        this.procInstTitle = procInstTitle;
    }

    public String getProcInstContent() {
        return procInstContent;
    }

    public void setProcInstContent(String procInstContent) {
        this.procInstContent = procInstContent;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBpmState() {
        return bpmState;
    }

    public void setBpmState(String bpmState) {
        this.bpmState = bpmState;
    }

    public Boolean getCanBack() {
        return canBack;
    }

    public void setCanBack(Boolean canBack) {
        this.canBack = canBack;
    }

    public Boolean getShowSubmitComment() {
        return showSubmitComment;
    }

    public void setShowSubmitComment(Boolean showSubmitComment) {
        this.showSubmitComment = showSubmitComment;
    }

    public String getSubmitComment() {
        return submitComment;
    }

    public void setSubmitComment(String submitComment) {
        this.submitComment = submitComment;
    }

    /**
     * Returns the stored Date object itself, so changing it from outside also changes this task's
     * viewTime. The same holds for getStartTime and for both Date setters, which keep the caller's
     * object.
     */
    public Date getViewTime() {
        return viewTime;
    }

    public void setViewTime(Date viewTime) {
        this.viewTime = viewTime;
    }

    public Boolean getCancelRegularUrge() {
        return cancelRegularUrge;
    }

    public void setCancelRegularUrge(Boolean cancelRegularUrge) {
        this.cancelRegularUrge = cancelRegularUrge;
    }

    public Boolean getUrgeFlag() {
        return urgeFlag;
    }

    public void setUrgeFlag(Boolean urgeFlag) {
        this.urgeFlag = urgeFlag;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public Boolean getShowFileNum() {
        return showFileNum;
    }

    public void setShowFileNum(Boolean showFileNum) {
        this.showFileNum = showFileNum;
    }

    public Integer getFileNum() {
        return fileNum;
    }

    public void setFileNum(Integer fileNum) {
        this.fileNum = fileNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
}
