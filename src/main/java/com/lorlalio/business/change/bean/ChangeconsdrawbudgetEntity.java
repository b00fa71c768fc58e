/*
 * Maps a header row of table ejc_change_budgetmanage_consdrawbudget through MyBatis-Plus. The row
 * holds several BigDecimal totals, a bill code and state, project, organisation and operator
 * references, a change reason and an effect date. It also holds an in-memory list of
 * ChangeconsdrawbudgetdetailEntity rows that is not a column. The list's @SubEntity annotation
 * gives a service name and the pidName changeMid, which is the name of a field on the detail
 * entity. The accessors only store and return values, and nothing here sums the detail rows into
 * the header totals.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @ClassName ChangeconsdrawbudgetEntity
 */
@TableName("ejc_change_budgetmanage_consdrawbudget")
public class ChangeconsdrawbudgetEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Kept in its own column and set only through its setter. The class never fills it from any
     * other field.
     */
    @TableField(value = "consdrawbudget_id")
    private Long consdrawbudgetId;

    @TableField(value = "con_draw_budget_total")
    private BigDecimal conDrawBudgetTotal;

    /**
     * A boxed Integer that may be null. Comparing two Integers with == compares identity outside
     * the cached range of -128 to 127, so use equals or check for null and unbox.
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

    /**
     * Assigning a null billState to an int throws NullPointerException. Check for null before
     * using it in a switch or numeric comparison.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;


    @TableField(value = "change_reason")
    private String changeReason;

    /**
     * java.util.Date is mutable, and the getter and setter share the same object. Calling setTime
     * on the Date a caller passed in, or got back, therefore changes this entity's effectDate as
     * well.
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
     * A Long here, but a String in both detail entity classes that also have a sort column. Values
     * moving between them need conversion.
     */
    @TableField(value = "sort")
    private Long sort;

    /**
     * Like the other id fields, this is a nullable Long that the class fills only when its setter
     * is called.
     */
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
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

    /**
     * Returns whatever the setter stored. Nothing in this class recomputes total from
     * conDrawBudgetTotal, feesTotal, taxTotal or provisionalEstimateTotal.
     */
    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * Declared after its accessors, which Java permits. The column mapping comes from this
     * annotation, not from where the field appears in the class.
     */
    @TableField(value = "total")
    private BigDecimal total;

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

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

    /**
     * 施工图预算表体
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "changeconsdrawbudgetdetailService", pidName = "changeMid")
    private List<ChangeconsdrawbudgetdetailEntity> consdrawbudgetdetailEntities = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes this entity's
     * detail rows directly. The field starts as an empty ArrayList, so the getter returns null
     * only after a setter call with null.
     */
    public List<ChangeconsdrawbudgetdetailEntity> getConsdrawbudgetdetailEntities() {
        return consdrawbudgetdetailEntities;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show up here. Passing
     * null replaces the empty default, and the getter then returns null.
     */
    public void setConsdrawbudgetdetailEntities(List<ChangeconsdrawbudgetdetailEntity> consdrawbudgetdetailEntities) {
        this.consdrawbudgetdetailEntities = consdrawbudgetdetailEntities;
    }
}
