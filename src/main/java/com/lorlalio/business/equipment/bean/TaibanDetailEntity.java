/*
 * Holds one detail row of a taiban record as a MyBatis-Plus entity. The class maps to the
 * ejc_equipment_taiban_detail table, and each field maps to the column named in its @TableField. A
 * row hangs under a parent through pid and carries a terminal shift key, a production state with
 * its begin and end times, several time figures kept as BigDecimal, and free-text work
 * descriptions. The class has no logic of its own: every accessor only reads or writes its field,
 * so any checks or derived values come from callers.
 */
package com.lorlalio.business.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_equipment_taiban_detail")
public class TaibanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * 上级台班
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * 台班子项对应终端班次key
     */
    @TableField(value = "shift_detail_key")
    private String shiftDetailKey;

    /**
     * 生产状态
     */
    @TableField(value = "work_state")
    private String workState;
    /**
     * 开始时间：表示生产状态开始时间
     */
    @TableField("begin_at")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date beginAt;
    /**
     * 结束时间：表示生产状态结束时间
     */
    @TableField("end_at")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date endAt;
    /**
     * 生产时间
     */
    @TableField(value = "work_time")
    private BigDecimal workTime;
    /**
     * 终端总时长：总时间
     */
    @TableField(value = "terminal_total_time")
    private BigDecimal terminalTotalTime;
    /**
     * 终端作业时间：作业时间
     */
    @TableField(value = "terminal_work_time")
    private BigDecimal terminalWorkTime;
    /**
     * 终端怠工时长：怠工时间
     */
    @TableField(value = "terminal_idle_time")
    private BigDecimal terminalIdleTime;
    /**
     * 调整时间
     */
    @TableField(value = "regulate_time")
    private BigDecimal regulateTime;
    /**
     * 调整原因
     */
    @TableField(value = "adjust_reason")
    private String adjustReason;
    /**
     * 实际时间
     */
    @TableField(value = "actual_work_time")
    private BigDecimal actualWorkTime;
    /**
     * 工作班次数
     */
    @TableField(value = "shift_number")
    private BigDecimal shiftNumber;
    /**
     * 施工部位
     */
    @TableField(value = "project_part")
    private String projectPart;
    /**
     * 工作内容
     */
    @TableField(value = "work_content")
    private String workContent;
    /**
     * 出车趟数
     */
    @TableField(value = "transport_number")
    private Integer transportNumber;
    /**
     * 工作数量
     */
    @TableField(value = "work_quantity")
    private String workQuantity;
    /**
     * 工作单位
     */
    @TableField(value = "work_unit")
    private String workUnit;
    /**
     * 工作量
     */
    @TableField(value = "workload")
    private String workload;
    /**
     * 核算对象
     */
    @TableField(value = "accounting_object")
    private String accountingObject;
    /**
     * 机械用途
     */
    @TableField(value = "machine_purposes")
    private String machinePurposes;
    /**
     * 司机联系方式
     */
    @TableField(value = "driver_contact")
    private String driverContact;
    /**
     * 怠工原因
     */
    @TableField(value = "idle_reason")
    private String idleReason;
    /**
     * 备注
     */
    @TableField(value = "remark")
    private String remark;

    /**
     * The bill state is an Integer, so it is null until set, and no range of codes is enforced
     * here.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * pid holds the id of the parent taiban record, and nothing here checks that the parent
     * exists.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * The key that links this detail to a terminal shift is kept as a String and is not validated
     * here.
     */
    public String getShiftDetailKey() {
        return shiftDetailKey;
    }

    public void setShiftDetailKey(String shiftDetailKey) {
        this.shiftDetailKey = shiftDetailKey;
    }

    public String getWorkState() {
        return workState;
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }

    public Date getBeginAt() {
        return beginAt;
    }

    /**
     * When JSON is read, Jackson parses the incoming text with the same pattern and time zone as
     * on output.
     */
    public void setBeginAt(Date beginAt) {
        this.beginAt = beginAt;
    }

    public Date getEndAt() {
        return endAt;
    }

    /**
     * No check ties endAt to beginAt, so an end before the start is stored as given.
     */
    public void setEndAt(Date endAt) {
        this.endAt = endAt;
    }

    /**
     * The time figures are BigDecimal, so fractional values keep their exact decimal digits
     * instead of picking up the binary rounding a double would add.
     */
    public BigDecimal getWorkTime() {
        return workTime;
    }

    public void setWorkTime(BigDecimal workTime) {
        this.workTime = workTime;
    }

    public BigDecimal getTerminalTotalTime() {
        return terminalTotalTime;
    }

    public void setTerminalTotalTime(BigDecimal terminalTotalTime) {
        this.terminalTotalTime = terminalTotalTime;
    }

    public BigDecimal getTerminalWorkTime() {
        return terminalWorkTime;
    }

    public void setTerminalWorkTime(BigDecimal terminalWorkTime) {
        this.terminalWorkTime = terminalWorkTime;
    }

    public BigDecimal getTerminalIdleTime() {
        return terminalIdleTime;
    }

    public void setTerminalIdleTime(BigDecimal terminalIdleTime) {
        this.terminalIdleTime = terminalIdleTime;
    }

    /**
     * Nothing in this class derives actualWorkTime from regulateTime or the terminal times, and
     * each value is stored exactly as it is set.
     */
    public BigDecimal getRegulateTime() {
        return regulateTime;
    }

    public void setRegulateTime(BigDecimal regulateTime) {
        this.regulateTime = regulateTime;
    }

    public String getAdjustReason() {
        return adjustReason;
    }

    public void setAdjustReason(String adjustReason) {
        this.adjustReason = adjustReason;
    }

    public BigDecimal getActualWorkTime() {
        return actualWorkTime;
    }

    public void setActualWorkTime(BigDecimal actualWorkTime) {
        this.actualWorkTime = actualWorkTime;
    }

    /**
     * shiftNumber is a BigDecimal rather than an integer, so a fractional shift count such as 0.5
     * can be stored.
     */
    public BigDecimal getShiftNumber() {
        return shiftNumber;
    }

    public void setShiftNumber(BigDecimal shiftNumber) {
        this.shiftNumber = shiftNumber;
    }

    public String getProjectPart() {
        return projectPart;
    }

    public void setProjectPart(String projectPart) {
        this.projectPart = projectPart;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    /**
     * transportNumber is a whole-number Integer, unlike the quantity fields below, which are
     * Strings.
     */
    public Integer getTransportNumber() {
        return transportNumber;
    }

    public void setTransportNumber(Integer transportNumber) {
        this.transportNumber = transportNumber;
    }

    /**
     * workQuantity, workUnit and workload are Strings, so their values are kept as text, and any
     * arithmetic on them needs the caller to parse them first.
     */
    public String getWorkQuantity() {
        return workQuantity;
    }

    public void setWorkQuantity(String workQuantity) {
        this.workQuantity = workQuantity;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getWorkload() {
        return workload;
    }

    public void setWorkload(String workload) {
        this.workload = workload;
    }

    public String getAccountingObject() {
        return accountingObject;
    }

    public void setAccountingObject(String accountingObject) {
        this.accountingObject = accountingObject;
    }

    public String getMachinePurposes() {
        return machinePurposes;
    }

    public void setMachinePurposes(String machinePurposes) {
        this.machinePurposes = machinePurposes;
    }

    public String getDriverContact() {
        return driverContact;
    }

    public void setDriverContact(String driverContact) {
        this.driverContact = driverContact;
    }

    public String getIdleReason() {
        return idleReason;
    }

    public void setIdleReason(String idleReason) {
        this.idleReason = idleReason;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Like every other setter here, this stores the given value unchanged, including null.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
