/*
 * Maps one header row of ejc_change_budgetmanage_consdrawbudget for MyBatis-Plus and carries an
 * in-memory list of ChangeconsdrawbudgetdetailEntity rows alongside the mapped columns. Column
 * fields are read and written only through their getter and setter pairs. The list is not a
 * column; it is marked for the framework's @SubEntity handling with a service name and a parent id
 * name. No method computes or checks anything, so the totals hold whatever the caller sets and are
 * not derived from the detail list here.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName("ejc_change_budgetmanage_consdrawbudget")
public class ChangeconsdrawbudgetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Plain Long column with no default; nothing in this class fills it or checks it against any
     * other row.
     */
    @TableField(value = "consdrawbudget_id")
    private Long consdrawbudgetId;

    /**
     * The four BigDecimal totals are stored independently and none is recomputed from the others
     * or from the detail list, so changing a detail row leaves these values as they were until a
     * caller sets them.
     */
    @TableField(value = "con_draw_budget_total")
    private BigDecimal conDrawBudgetTotal;

    /**
     * Integer flag with no range enforced here; reading it into an int while it is null throws
     * NullPointerException.
     */
    @TableField(value = "is_open_control")
    private Integer isOpenControl;

    @TableField(value = "fees_total")
    private BigDecimal feesTotal;

    @TableField(value = "tax_total")
    private BigDecimal taxTotal;

    @TableField(value = "provisional_estimate_total")
    private BigDecimal provisionalEstimateTotal;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "change_reason")
    private String changeReason;

    /**
     * java.util.Date is mutable and the getter returns the stored reference, so changing the
     * returned Date also changes this entity's value.
     */
    @TableField(value = "effect_date")
    private Date effectDate;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "operator_id")
    private Long operatorId;

    @TableField(value = "operator_name")
    private String operatorName;

    /**
     * Ordering value held as a Long here, while both detail classes hold their sort column as a
     * String.
     */
    @TableField(value = "sort")
    private Long sort;

    /**
     * exist = false tells MyBatis-Plus that this field has no column, so it is left out of
     * generated SQL. The initializer means a new entity reports an empty list rather than null
     * until setChangeconsdrawbudgetdetailEntities replaces it.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "changeconsdrawbudgetdetailService", pidName = "mid")
    private List<ChangeconsdrawbudgetdetailEntity> changeconsdrawbudgetdetailEntities = new ArrayList<>();

    public Long getConsdrawbudgetId() {
        return consdrawbudgetId;
    }

    public void setConsdrawbudgetId(Long consdrawbudgetId) {
        this.consdrawbudgetId = consdrawbudgetId;
    }

    public BigDecimal getConDrawBudgetTotal() {
        return conDrawBudgetTotal;
    }

    public void setConDrawBudgetTotal(BigDecimal conDrawBudgetTotal) {
        this.conDrawBudgetTotal = conDrawBudgetTotal;
    }

    public Integer getIsOpenControl() {
        return isOpenControl;
    }

    public void setIsOpenControl(Integer isOpenControl) {
        this.isOpenControl = isOpenControl;
    }

    public BigDecimal getFeesTotal() {
        return feesTotal;
    }

    public void setFeesTotal(BigDecimal feesTotal) {
        this.feesTotal = feesTotal;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    public BigDecimal getProvisionalEstimateTotal() {
        return provisionalEstimateTotal;
    }

    public void setProvisionalEstimateTotal(BigDecimal provisionalEstimateTotal) {
        this.provisionalEstimateTotal = provisionalEstimateTotal;
    }

    public List<ChangeconsdrawbudgetdetailEntity> getChangeconsdrawbudgetdetailEntities() {
        return changeconsdrawbudgetdetailEntities;
    }

    /**
     * Stores the caller's list itself rather than a copy, and accepts null, after which the getter
     * returns null instead of an empty list.
     */
    public void setChangeconsdrawbudgetdetailEntities(List<ChangeconsdrawbudgetdetailEntity> changeconsdrawbudgetdetailEntities) {
        this.changeconsdrawbudgetdetailEntities = changeconsdrawbudgetdetailEntities;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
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

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public Date getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }
}
