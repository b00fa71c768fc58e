/*
 * Row model for the ejc_prjfinance_loan table, mapped field by field to columns through
 * MyBatis-Plus annotations on top of the shared BaseEntity columns. It pairs referenced ids with
 * stored name copies, holds per-record money and rate values beside running totals, and carries
 * the interest start, planned return and processing dates. Every accessor is a plain read or write
 * with no calculation or validation, so totals, monthly and annual rates, and id and name pairs
 * stay consistent only when callers set them together.
 */
package com.lorlalio.business.projectloan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 项目借款记录
 */
@TableName("ejc_prjfinance_loan")
public class ProjectLoanEntity extends BaseEntity {

    /**
     * Fixed so Java serialization keeps a stable class ID instead of one derived from the class
     * shape, which would change as fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Free-form String with no format or uniqueness check in this class.
     */
    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    /**
     * Stored as an Integer code with no values defined in this class; null means the state was
     * never set.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 项目信息
     */
    @TableField(value = "project_id")
    private Long projectId;

    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    private String projectName;

    /**
     * 借款金额
     */
    @TableField(value = "loan_money")
    private BigDecimal loanMoney;

    /**
     * 还款金额
     */
    @TableField(value = "return_money")
    private BigDecimal returnMoney;

    /**
     * 月利率%
     */
    @TableField(value = "interest")
    private BigDecimal interest;

    /**
     * 经办人
     */
    @TableField(value = "agent_id")
    private Long agentId;

    /**
     * 经办人名称冗余
     */
    @TableField(value = "agent_name")
    private String agentName;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 利率类型
     */
    @TableField(value = "interest_type_id")
    private Long interestTypeId;

    /**
     * Name copy paired with interestTypeId; setting the id does not refresh this name, so both
     * must be written together.
     */
    @TableField(value = "interest_type_name")
    private String interestTypeName;

    /**
     * 利息计算说明
     */
    @TableField(value = "interest_memo")
    private String interestMemo;

    /**
     * 年利率
     */
    @TableField(value = "year_interest")
    private BigDecimal yearInterest;

    /**
     * 开始计息日期
     */
    @TableField(value = "start_interest")
    private Date startInterest;

    /**
     * 计划归还日期
     */
    @TableField(value = "plan_return_date")
    private Date planReturnDate;

    /**
     * 办理时间
     */
    @TableField(value = "process_date")
    private Date processDate;

    /**
     * 借款总额累计
     */
    @TableField(value = "total_loan_money")
    private BigDecimal totalLoanMoney;

    /**
     * 还款总额累计
     */
    @TableField(value = "total_return_money")
    private BigDecimal totalReturnMoney;

    /**
     * 借款余额累计
     */
    @TableField(value = "total_loan_balance")
    private BigDecimal totalLoanBalance;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getProjectId() {
        return projectId;
    }

    /**
     * Only the id is replaced; projectName keeps its old value unless setProjectName is also
     * called.
     */
    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public BigDecimal getLoanMoney() {
        return loanMoney;
    }

    /**
     * Replaces this record's amount only: with loanMoney 1000.00 and totalLoanMoney 5000.00, this
     * call leaves the total at 5000.00, since nothing here adds them.
     */
    public void setLoanMoney(BigDecimal loanMoney) {
        this.loanMoney = loanMoney;
    }

    public BigDecimal getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(BigDecimal returnMoney) {
        this.returnMoney = returnMoney;
    }

    /**
     * Returned as stored; the class does not derive it from yearInterest or the reverse, so the
     * two can disagree.
     */
    public BigDecimal getInterest() {
        return interest;
    }

    public void setInterest(BigDecimal interest) {
        this.interest = interest;
    }

    public Long getAgentId() {
        return agentId;
    }

    /**
     * agentName is not looked up or refreshed here; set it alongside the id.
     */
    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getInterestTypeId() {
        return interestTypeId;
    }

    public void setInterestTypeId(Long interestTypeId) {
        this.interestTypeId = interestTypeId;
    }

    public String getInterestTypeName() {
        return interestTypeName;
    }

    public void setInterestTypeName(String interestTypeName) {
        this.interestTypeName = interestTypeName;
    }

    public String getInterestMemo() {
        return interestMemo;
    }

    public void setInterestMemo(String interestMemo) {
        this.interestMemo = interestMemo;
    }

    public BigDecimal getYearInterest() {
        return yearInterest;
    }

    public void setYearInterest(BigDecimal yearInterest) {
        this.yearInterest = yearInterest;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so mutating the result changes
     * this entity's value.
     */
    public Date getStartInterest() {
        return startInterest;
    }

    /**
     * Keeps a reference to the passed Date, so later changes to that object show through this
     * entity.
     */
    public void setStartInterest(Date startInterest) {
        this.startInterest = startInterest;
    }

    public Date getPlanReturnDate() {
        return planReturnDate;
    }

    public void setPlanReturnDate(Date planReturnDate) {
        this.planReturnDate = planReturnDate;
    }

    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    public BigDecimal getTotalLoanMoney() {
        return totalLoanMoney;
    }

    /**
     * Plain assignment; no accumulation happens here, so a caller must compute the new running
     * total before setting it.
     */
    public void setTotalLoanMoney(BigDecimal totalLoanMoney) {
        this.totalLoanMoney = totalLoanMoney;
    }

    public BigDecimal getTotalReturnMoney() {
        return totalReturnMoney;
    }

    public void setTotalReturnMoney(BigDecimal totalReturnMoney) {
        this.totalReturnMoney = totalReturnMoney;
    }

    /**
     * Read as stored, not computed as totalLoanMoney minus totalReturnMoney: totals of 5000 and
     * 2000 do not make this 3000 unless a caller sets it.
     */
    public BigDecimal getTotalLoanBalance() {
        return totalLoanBalance;
    }

    public void setTotalLoanBalance(BigDecimal totalLoanBalance) {
        this.totalLoanBalance = totalLoanBalance;
    }
}
