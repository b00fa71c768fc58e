/*
 * Carries one subcontractor evaluation record as a serializable bean: project and contract
 * identifiers, the evaluation date, level, result and issue-handling status, and supplier and
 * contact names. Level, result and pending status each appear twice, once as a code field and once
 * as a separate name field. The bean keeps each pair independent, so whoever fills it must set
 * both halves. Jackson writes and reads the evaluation date as a yyyy-MM-dd string in GMT+8.
 */
package com.lorlalio.business.zds.archive.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

public class SubEvaluationVO implements Serializable {


    /**
     * The bean does no validation and sets no defaults, so every field starts as null and any
     * getter may return null.
     */
    private String id;
    /**
     * 项目编码
     */
    private String projectCode;
    /**
     * projectSourceId
     */
    private String projectSourceId;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 登记人
     */
    private String registerName;
    /**
     * 不合格项
     */
    private String unQualifiedItem;
    /**
     * 评估日期
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date evaDate;
    /**
     * 评估等级
     */
    private String evaLevel;

    /**
     * Holds the display name for evaLevel. It is not computed from evaLevel, so a call to
     * setEvaLevel leaves this value unchanged.
     */
    private String evaLevelName;
    /**
     * 评估结果
     */
    private String result;

    /**
     * Holds the display name paired with result. Like evaLevelName, it is set separately from its
     * code.
     */
    private String resultName;
    /**
     * 问题处理状态
     */
    private String pendingStatus;

    /**
     * Holds the display name paired with pendingStatus. It is also independent of its code field.
     */
    private String pendingStatusName;
    /**
     * 分包单位
     */
    private String supplierName;
    /**
     * 分包联系人
     */
    private String supplierLinkerName;
    /**
     * 合同来源id
     */
    private String contractSourceId;

    public String getEvaLevelName() {
        return evaLevelName;
    }

    public void setEvaLevelName(String evaLevelName) {
        this.evaLevelName = evaLevelName;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public String getPendingStatusName() {
        return pendingStatusName;
    }

    public void setPendingStatusName(String pendingStatusName) {
        this.pendingStatusName = pendingStatusName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getContractSourceId() {
        return contractSourceId;
    }

    public void setContractSourceId(String contractSourceId) {
        this.contractSourceId = contractSourceId;
    }

    public String getProjectSourceId() {
        return projectSourceId;
    }

    public void setProjectSourceId(String projectSourceId) {
        this.projectSourceId = projectSourceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getRegisterName() {
        return registerName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    public String getUnQualifiedItem() {
        return unQualifiedItem;
    }

    public void setUnQualifiedItem(String unQualifiedItem) {
        this.unQualifiedItem = unQualifiedItem;
    }

    /**
     * Returns the stored Date with its full time of day. The day-only pattern applies only when
     * Jackson renders the field.
     */
    public Date getEvaDate() {
        return evaDate;
    }

    /**
     * The time of day is stored but dropped on JSON output, and the day is taken in GMT+8. For
     * example, an instant at 20:00 UTC serializes as the following calendar day. Parsing a
     * yyyy-MM-dd string back yields midnight GMT+8.
     */
    public void setEvaDate(Date evaDate) {
        this.evaDate = evaDate;
    }

    public String getEvaLevel() {
        return evaLevel;
    }

    public void setEvaLevel(String evaLevel) {
        this.evaLevel = evaLevel;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPendingStatus() {
        return pendingStatus;
    }

    public void setPendingStatus(String pendingStatus) {
        this.pendingStatus = pendingStatus;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierLinkerName() {
        return supplierLinkerName;
    }

    public void setSupplierLinkerName(String supplierLinkerName) {
        this.supplierLinkerName = supplierLinkerName;
    }
}
