/*
 * Holds one row of ejc_income_general_detail for MyBatis-Plus. Each row ties a record named by
 * generalId to a project output bill and a project, along with a contract amount, key month dates
 * and three responsible people, each kept as both a name and an id. Fields bind to columns through
 * @TableField, and the four dates also carry Jackson @JsonFormat so JSON shows only year and month
 * in GMT+8. Accessors store and return values without checks.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_income_general_detail")
public class GeneralDetailEntity extends BaseEntity {

    /**
     * Serialization version id; keep it fixed so serialized instances read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Bound to general_id; stored as given, with no check.
     */
    @TableField("general_id")
    private Long generalId;

    //产值单号
    @TableField("project_bill_code")
    private String projectBillCode;
    //产值id
    @TableField("project_bill_id")
    private Long projectBillId;
    //产值名称
    @TableField("project_bill_name")
    private String projectBillName;
    //备注
    @TableField("memo")
    private String memo;

    //项目id
    @TableField("project_id")
    private Long projectId;
    //项目名称
    @TableField("projrct_name")
    private String projrctName;
    //合同含税金额(元)
    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;
    //开工时间
    @TableField("construction_time")
    @JsonFormat(pattern = "yyyy-MM",timezone ="GMT+8")
    private Date constructionTime;
    //竣工时间（预计）
    @TableField("settlement_time")
    @JsonFormat(pattern = "yyyy-MM",timezone ="GMT+8")
    private Date settlementTime;
    //初次产值时间
    @TableField("first_time")
    @JsonFormat(pattern = "yyyy-MM",timezone ="GMT+8")
    private Date firstTime;
    //最后产值时间
    @TableField("final_time")
    @JsonFormat(pattern = "yyyy-MM",timezone ="GMT+8")
    private Date finalTime;
    //项目经理
    @TableField("project_user")
    private String projectUser;
    //项目经理id
    @TableField("project_user_id")
    private Long projectUserId;
    //分管领导
    @TableField("branch_user")
    private String branchUser;
    //分管领导id
    @TableField("branch_user_id")
    private Long branchUserId;
    //监督采购领导
    @TableField("supervises_user")
    private String supervisesUser;
    //监督采购领导id
    @TableField("supervises_user_id")
    private Long supervisesUserId;

    public String getProjectBillCode() {
        return this.projectBillCode;
    }

    public void setProjectBillCode(String projectBillCode) {
        this.projectBillCode = projectBillCode;
    }

    /**
     * Output bill id; code, id and name are separate columns, and this class does not keep them in
     * step.
     */
    public Long getProjectBillId() {
        return projectBillId;
    }

    public void setProjectBillId(Long projectBillId) {
        this.projectBillId = projectBillId;
    }

    public String getProjectBillName() {
        return projectBillName;
    }

    public void setProjectBillName(String projectBillName) {
        this.projectBillName = projectBillName;
    }

    public Long getGeneralId() {
        return this.generalId;
    }

    public void setGeneralId(Long generalId) {
        this.generalId = generalId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getProjectId() {
        return this.projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * Maps projrct_name, spelled that way in both the field and the column.
     */
    public String getProjrctName() {
        return this.projrctName;
    }

    public void setProjrctName(String projrctName) {
        this.projrctName = projrctName;
    }

    /**
     * Contract amount including tax, in yuan; BigDecimal keeps the exact decimal.
     */
    public BigDecimal getContractTaxMny() {
        return this.contractTaxMny;
    }

    public void setContractTaxMny(BigDecimal contractTaxMny) {
        this.contractTaxMny = contractTaxMny;
    }

    /**
     * Jackson writes this as yyyy-MM in GMT+8, so day and time are lost in JSON: 18:00 UTC on a
     * month's last day is 02:00 the next day in GMT+8 and prints as the next month.
     */
    public Date getConstructionTime() {
        return this.constructionTime;
    }

    /**
     * Reading JSON, a yyyy-MM string becomes midnight on the first day of that month in GMT+8.
     */
    public void setConstructionTime(Date constructionTime) {
        this.constructionTime = constructionTime;
    }

    /**
     * Expected completion month, in the same yyyy-MM GMT+8 format as the start date.
     */
    public Date getSettlementTime() {
        return this.settlementTime;
    }

    public void setSettlementTime(Date settlementTime) {
        this.settlementTime = settlementTime;
    }

    /**
     * First output month; Date is mutable and returned as the stored object, so callers changing
     * it change the entity.
     */
    public Date getFirstTime() {
        return this.firstTime;
    }

    public void setFirstTime(Date firstTime) {
        this.firstTime = firstTime;
    }

    /**
     * Last output month; nothing here checks that it falls on or after firstTime.
     */
    public Date getFinalTime() {
        return this.finalTime;
    }

    public void setFinalTime(Date finalTime) {
        this.finalTime = finalTime;
    }

    public String getProjectUser() {
        return this.projectUser;
    }

    public void setProjectUser(String projectUser) {
        this.projectUser = projectUser;
    }

    /**
     * Project manager id, kept apart from the projectUser name; changing one leaves the other as
     * it was.
     */
    public Long getProjectUserId() {
        return this.projectUserId;
    }

    public void setProjectUserId(Long projectUserId) {
        this.projectUserId = projectUserId;
    }

    public String getBranchUser() {
        return this.branchUser;
    }

    public void setBranchUser(String branchUser) {
        this.branchUser = branchUser;
    }

    /**
     * Branch leader id; uses the same name and id split as the project manager.
     */
    public Long getBranchUserId() {
        return this.branchUserId;
    }

    public void setBranchUserId(Long branchUserId) {
        this.branchUserId = branchUserId;
    }

    public String getSupervisesUser() {
        return this.supervisesUser;
    }

    public void setSupervisesUser(String supervisesUser) {
        this.supervisesUser = supervisesUser;
    }

    /**
     * Supervising purchase leader id; null is stored as is.
     */
    public Long getSupervisesUserId() {
        return this.supervisesUserId;
    }

    public void setSupervisesUserId(Long supervisesUserId) {
        this.supervisesUserId = supervisesUserId;
    }
}
