/*
 * Holds one cost-progress row for IPMYHSApi.listInsert, which sends a list of these rows in a
 * single request. It is a plain bean: every field starts null, setters store values as given, and
 * nothing checks or converts them.
 */
package com.lorlalio.business.financeintegration.PMPayApply.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PMYHSVO implements Serializable {

    private static final long serialVersionUID = -6550871832456894273L;

    /**
     * The ID, codes and accounting month are all strings, so leading zeros and formatting stay
     * exactly as sent.
     */
    private String id;//单据id
    private String operationUnitName;//作业单位
    private String orgName;//承包单位名称
    private String cwProjectName;//责任中心名称
    private String cwProjectCode;//责任中心编号
    private String cwAccountCode;//核算情景
    private String yearmonth;//核算月份
    /**
     * Links the row to its cost-progress record by ID, and nothing here checks that link.
     */
    private String pmBillId;//对应成本进度ID
    /**
     * The money is held as a BigDecimal, so a value such as 1234.50 keeps its exact digits and
     * scale in this object instead of being rounded, as a double could be.
     */
    private BigDecimal totalContractMoney;//累计实际完成数（元）
    private String memo;//摘要
    /**
     * Stored as a string, so its format is whatever the sender set.
     */
    private String createTime;//创建时间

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
