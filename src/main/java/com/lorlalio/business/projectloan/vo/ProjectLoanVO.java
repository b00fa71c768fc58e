/*
 * Transfer object for a project loan bill, holding its code, name and state, the linked project,
 * agent and interest type, amounts, interest terms, dates and running totals. Each field has a
 * getter and setter that store and return the value as given, with no validation or computation.
 * The three id getters are marked for the framework's refer serialization and their setters for
 * refer deserialization, each getter naming its own refer code. The matching name fields are set
 * independently. Jackson formats the three date fields as yyyy-MM-dd in GMT+8.
 */
package com.lorlalio.business.projectloan.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class ProjectLoanVO extends BaseVO {
    /**
     * Fixed serialization version; changing it would make instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 编码
     */
    private String code;

    /**
     * 名称
     */
    private String name;

    /**
     * 单据状态
     */
    private Integer billState;
    /**
     * 项目ID
     */
    private Long projectId;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 拆借金额
     */
    private BigDecimal loanMoney;

    /**
     * 还款金额
     */
    private BigDecimal returnMoney;

    /**
     * 利息
     */
    private BigDecimal interest;

    /**
     * 经纪人ID
     */
    private Long agentId;

    /**
     * 经纪人名称
     */
    private String agentName;

    /**
     * 拆借说明
     */
    private String memo;


    /**
     * 利率类型
     */
    private Long interestTypeId;

    /**
     * 利率类型名称
     */
    private String interestTypeName;

    /**
     * 利率说明
     */
    private String interestMemo;

    /**
     * 年利率(%)
     */
    private BigDecimal yearInterest;

    /**
     * 起息日
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date startInterest;

    /**
     * 计划还款日
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planReturnDate;

    /**
     * 经办日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date processDate;

    /**
     * 累计拆入款
     */
    private BigDecimal totalLoanMoney;

    /**
     * 累计还款款
     */
    private BigDecimal totalReturnMoney;

    /**
     * 累计余额
     */
    private BigDecimal totalLoanBalance;


    /**
     * 获取 编码
     */
    public String getCode() {
        // The code is stored as given; nothing here checks it for null or uniqueness.
        return code;
    }

    /**
     * 设置 编码
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 获取 名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置 名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取 单据状态
     */
    public Integer getBillState() {
        // billState is a nullable Integer, so callers comparing it must handle null rather than
        // unboxing it directly.
        return billState;
    }

    /**
     * 设置 单据状态
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * 获取 项目ID
     */
    @ReferSerialTransfer(referCode = "market-project")
    public Long getProjectId() {
        // The refer code "market-project" on this getter and the ReferDeserialTransfer on the
        // setter hand projectId to the framework's refer handling; projectName is a separate field
        // and is not derived from the id here.
        return projectId;
    }

    /**
     * 设置 项目ID
     */
    @ReferDeserialTransfer
    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * 获取 项目名称
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * 设置 项目名称
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * 获取 拆借金额
     */
    public BigDecimal getLoanMoney() {
        return loanMoney;
    }

    /**
     * 设置 拆借金额
     */
    public void setLoanMoney(BigDecimal loanMoney) {
        this.loanMoney = loanMoney;
    }

    /**
     * 获取 还款金额
     */
    public BigDecimal getReturnMoney() {
        return returnMoney;
    }

    /**
     * 设置 还款金额
     */
    public void setReturnMoney(BigDecimal returnMoney) {
        this.returnMoney = returnMoney;
    }

    /**
     * 获取 利息
     */
    public BigDecimal getInterest() {
        return interest;
    }

    /**
     * 设置 利息
     */
    public void setInterest(BigDecimal interest) {
        this.interest = interest;
    }

    /**
     * 获取 经纪人ID
     */
    @ReferSerialTransfer(referCode = "idm-user")
    public Long getAgentId() {
        // Same refer pairing as projectId, but with refer code "idm-user"; agentName is stored
        // separately.
        return agentId;
    }

    /**
     * 设置 经纪人ID
     */
    @ReferDeserialTransfer
    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    /**
     * 获取 经纪人名称
     */
    public String getAgentName() {
        return agentName;
    }

    /**
     * 设置 经纪人名称
     */
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * 获取 拆借说明
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 设置 拆借说明
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }


    /**
     * 获取 利率类型
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getInterestTypeId() {
        // Refer code "support-defdoc" marks this id; interestTypeName is held independently of it.
        return interestTypeId;
    }

    /**
     * 设置 利率类型
     */
    @ReferDeserialTransfer
    public void setInterestTypeId(Long interestTypeId) {
        this.interestTypeId = interestTypeId;
    }

    /**
     * 获取 利率类型名称
     */
    public String getInterestTypeName() {
        return interestTypeName;
    }

    /**
     * 设置 利率类型名称
     */
    public void setInterestTypeName(String interestTypeName) {
        this.interestTypeName = interestTypeName;
    }

    /**
     * 获取 利率说明
     */
    public String getInterestMemo() {
        return interestMemo;
    }

    /**
     * 设置 利率说明
     */
    public void setInterestMemo(String interestMemo) {
        this.interestMemo = interestMemo;
    }

    /**
     * 获取 年利率(%)
     */
    public BigDecimal getYearInterest() {
        // This is a percentage, per the field's own label, so 4.35 stands for 4.35 percent per
        // year, not 0.0435.
        return yearInterest;
    }

    /**
     * 设置 年利率(%)
     */
    public void setYearInterest(BigDecimal yearInterest) {
        this.yearInterest = yearInterest;
    }

    /**
     * 获取 起息日
     */
    public Date getStartInterest() {
        // Jackson writes and reads this value as yyyy-MM-dd in GMT+8, so the time of day is
        // dropped: 23:30 GMT+8 is written as that day, and the value read back lands at midnight
        // GMT+8.
        return startInterest;
    }

    /**
     * 设置 起息日
     */
    public void setStartInterest(Date startInterest) {
        this.startInterest = startInterest;
    }

    /**
     * 获取 计划还款日
     */
    public Date getPlanReturnDate() {
        // Uses the same yyyy-MM-dd GMT+8 format as startInterest; nothing here checks that it
        // falls after startInterest.
        return planReturnDate;
    }

    /**
     * 设置 计划还款日
     */
    public void setPlanReturnDate(Date planReturnDate) {
        this.planReturnDate = planReturnDate;
    }

    /**
     * 获取 经办日期
     */
    public Date getProcessDate() {
        // Same day-only format, so any time part set by a caller is lost once the value passes
        // through JSON.
        return processDate;
    }

    /**
     * 设置 经办日期
     */
    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }


    /**
     * 获取 累计拆入款
     */
    public BigDecimal getTotalLoanMoney() {
        // The running totals are plain stored values; this class does not add up loans or
        // repayments.
        return totalLoanMoney;
    }

    /**
     * 设置 累计拆入款
     */
    public void setTotalLoanMoney(BigDecimal totalLoanMoney) {
        this.totalLoanMoney = totalLoanMoney;
    }

    /**
     * 获取 累计还款款
     */
    public BigDecimal getTotalReturnMoney() {
        return totalReturnMoney;
    }

    /**
     * 设置 累计还款款
     */
    public void setTotalReturnMoney(BigDecimal totalReturnMoney) {
        this.totalReturnMoney = totalReturnMoney;
    }

    /**
     * 获取 累计余额
     */
    public BigDecimal getTotalLoanBalance() {
        // totalLoanBalance is not computed here from totalLoanMoney minus totalReturnMoney: with
        // totals of 1000 and 300, it reads 700 only if a caller set it to 700.
        return totalLoanBalance;
    }

    /**
     * 设置 累计余额
     */
    public void setTotalLoanBalance(BigDecimal totalLoanBalance) {
        // Stores the given balance, including null, without checking it against the two totals.
        this.totalLoanBalance = totalLoanBalance;
    }

}
