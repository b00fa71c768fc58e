/*
 * MyBatis-Plus entity for the ejc_profinance_salary_pay_apply_register table, which records a
 * salary payment application together with the project, contract and supplier it belongs to. Every
 * field, including the identifiers and both timestamps, is declared as String, so values are kept
 * in the form they are set, with no parsing into numbers or dates. The getters and setters only
 * read and write the fields, with no checks.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Table name must match the database exactly, because every generated query uses it.
 */
@TableName("ejc_profinance_salary_pay_apply_register")
public class SalaryPayApplyRegisterEntity extends BaseEntity {

    /**
     * Fixed serialization version, kept stable so that serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 项目ID
     */
    @TableField("project_id")
    private String projectId;
    /**
     * 合同ID
     */
    @TableField("contract_id")
    private String contractId;


    /**
     * 供应商ID
     */
    @TableField("supplier_id")
    private String supplierId;

    /**
     * 工资支付申请ID
     */
    @TableField("salary_pay_apply_id")
    private String salaryPayApplyId;

    /**
     * 引用标识
     */
    @TableField("quote_flag")
    private String quoteFlag;

    /**
     * 删除登记
     */
    @TableField("delete_register")
    private String deleteRegister;

    /**
     * 项目管理数据创建时间
     */
    @TableField("pm_data_create_time")
    private String pmDataCreateTime;

    /**
     * 项目管理数据更新时间
     */
    @TableField("pm_data_update_time")
    private String pmDataUpdateTime;


    /**
     * Project, contract, supplier and application IDs are plain strings, so callers must pass them
     * in the same format as the stored column values for lookups to match.
     */
    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSalaryPayApplyId() {
        return salaryPayApplyId;
    }

    public void setSalaryPayApplyId(String salaryPayApplyId) {
        this.salaryPayApplyId = salaryPayApplyId;
    }

    /**
     * The class holds the flag as free text and does not restrict it to any set of values.
     */
    public String getQuoteFlag() {
        return quoteFlag;
    }

    public void setQuoteFlag(String quoteFlag) {
        this.quoteFlag = quoteFlag;
    }

    /**
     * Kept as a String column rather than a boolean, so any marker value the caller chooses is
     * stored.
     */
    public String getDeleteRegister() {
        return deleteRegister;
    }

    public void setDeleteRegister(String deleteRegister) {
        this.deleteRegister = deleteRegister;
    }

    /**
     * The creation and update times of the project management data are text, so sorting or
     * comparing them depends on the string format the caller supplies.
     */
    public String getPmDataCreateTime() {
        return pmDataCreateTime;
    }

    public void setPmDataCreateTime(String pmDataCreateTime) {
        this.pmDataCreateTime = pmDataCreateTime;
    }

    public String getPmDataUpdateTime() {
        return pmDataUpdateTime;
    }

    public void setPmDataUpdateTime(String pmDataUpdateTime) {
        this.pmDataUpdateTime = pmDataUpdateTime;
    }
}
