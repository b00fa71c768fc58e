/*
 * Carries rows of table PMYHS through MyBatis-Plus, including the project name, project code and
 * account-set code that the field comments mark as synchronised with CW, plus a year-month, a PM
 * bill id and one amount. id is bound with @TableField rather than @TableId, and every value is a
 * String except the BigDecimal amount, so the year-month and creation time keep whatever text
 * format the column holds.
 */
package com.lorlalio.business.financeintegration.PMPayApply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

@TableName("PMYHS")
public class PMYHSEntity {

    /**
     * Static, so it is left out of the column mapping.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Mapped as an ordinary column; nothing in this class generates or checks the value.
     */
    @TableField("ID")
    private String id;

    @TableField("NSGS")
    private String operationUnitName;

    @TableField("DWMC")
    private String orgName;

    /**
     * 同步CW项目名称
     */
    @TableField("XMMC")
    private String cwProjectName;

    /**
     * 同步CW项目编码
     */
    @TableField("XMBH")
    private String cwProjectCode;

    /**
     * 同步CW账套代码
     */
    @TableField("ZTBH")
    private String cwAccountCode;

    /**
     * Stored as text with no parsing, so sorting or comparing year-months here follows string
     * order, which matches time order only if every value has the same fixed-width layout.
     */
    @TableField("NY")
    private String yearmonth;

    @TableField("PMID")
    private String pmBillId;

    /**
     * The YHSE amount is bound to totalContractMoney; as a BigDecimal it stays exact, and it is
     * null when the column is NULL.
     */
    @TableField("YHSE")
    private BigDecimal totalContractMoney;

    @TableField("BZ")
    private String memo;

    @TableField("CJSJ")
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperationUnitName() {
        return operationUnitName;
    }

    public void setOperationUnitName(String operationUnitName) {
        this.operationUnitName = operationUnitName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCwProjectName() {
        return cwProjectName;
    }

    public void setCwProjectName(String cwProjectName) {
        this.cwProjectName = cwProjectName;
    }

    public String getCwProjectCode() {
        return cwProjectCode;
    }

    public void setCwProjectCode(String cwProjectCode) {
        this.cwProjectCode = cwProjectCode;
    }

    public String getCwAccountCode() {
        return cwAccountCode;
    }

    public void setCwAccountCode(String cwAccountCode) {
        this.cwAccountCode = cwAccountCode;
    }

    public String getYearmonth() {
        return yearmonth;
    }

    public void setYearmonth(String yearmonth) {
        this.yearmonth = yearmonth;
    }

    public String getPmBillId() {
        return pmBillId;
    }

    public void setPmBillId(String pmBillId) {
        this.pmBillId = pmBillId;
    }

    public BigDecimal getTotalContractMoney() {
        return totalContractMoney;
    }

    public void setTotalContractMoney(BigDecimal totalContractMoney) {
        this.totalContractMoney = totalContractMoney;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
