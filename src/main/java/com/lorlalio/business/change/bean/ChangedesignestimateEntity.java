/*
 * Maps one row of table ejc_change_budgetmanage_designestimate. Beside its columns, it carries a
 * list of ChangedesignestimatedetailEntity rows. The list is marked @TableField(exist = false), so
 * MyBatis-Plus does not treat it as a column of this table. Its @SubEntity annotation names the
 * service changedesignestimatedetailService and the pidName changeMid, which is the property the
 * detail entity declares. Totals, organisation, operator and date fields are stored exactly as
 * set, and no method sums the detail rows into designEstimateTotal or the other totals.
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
 * 设计估算主表
 */
@TableName("ejc_change_budgetmanage_designestimate")
public class ChangedesignestimateEntity extends BaseEntity {

    /**
     * Fixed serialization id, only used by Java when instances are serialized. Leaving it at 1L
     * keeps the id stable when fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联数据id
     */
    @TableField(value = "designestimate_id")
    private Long designestimateId;

    /**
     * 设计估算合计
     */
    @TableField(value = "design_estimate_total")
    private BigDecimal designEstimateTotal;
    /**
     * 设计估算模块-造价合计
     */
    @TableField(value = "budge_total")
    private BigDecimal budgeTotal;
    /**
     * 措施项目费
     */
    @TableField(value = "measure_items_total")
    private BigDecimal measureItemsTotal;
    /**
     * 零星用度
     */
    @TableField(value = "scattered_expensese_total")
    private BigDecimal scatteredExpenseseTotal;
    /**
     * 规费
     */
    @TableField(value = "fees_total")
    private BigDecimal feesTotal;
    /**
     * 税金
     */
    @TableField(value = "tax_total")
    private BigDecimal taxTotal;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * 事业部id
     */
    @TableField(value = "project_id")
    private Long projectId;
    /**
     * 事业部名称
     */
    @TableField(value = "project_name")
    private String projectName;
    /**
     * 企业id
     */
    @TableField(value = "org_id")
    private Long orgId;
    /**
     * 企业名称
     */
    @TableField(value = "org_name")
    private String orgName;
    /**
     * 部门id
     */
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;
    /**
     * 变更原因
     */
    @TableField(value = "change_reason")
    private String changeReason;
    /**
     * 生效日期
     */
    @TableField(value = "effect_date")
    private Date effectDate;
    /**
     * 经办人id
     */
    @TableField(value = "operator_id")
    private Long operatorId;
    /**
     * 经办人名称
     */
    @TableField(value = "operator_name")
    private String operatorName;
    /**
     * 单据编号
     */
    @TableField(value = "bill_code")
    private String billCode;
    /**
     * 排序
     */
    @TableField(value = "sort")
    private Long sort;
    /**
     * 子表的集合
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "changedesignestimatedetailService", pidName = "changeMid")
    private List<ChangedesignestimatedetailEntity> designestimatedetailEntities = new ArrayList<ChangedesignestimatedetailEntity>();


    /**
     * Stored in column designestimate_id; no method here uses it to load related data or checks
     * that it points at an existing row.
     */
    public Long getDesignestimateId() {
        return designestimateId;
    }

    public void setDesignestimateId(Long designestimateId) {
        this.designestimateId = designestimateId;
    }

    /**
     * Not computed from budgeTotal, measureItemsTotal, scatteredExpenseseTotal, feesTotal or
     * taxTotal in this class. After changing any of those, the caller must set this total again if
     * it should match.
     */
    public BigDecimal getDesignEstimateTotal() {
        return designEstimateTotal;
    }

    public void setDesignEstimateTotal(BigDecimal designEstimateTotal) {
        this.designEstimateTotal = designEstimateTotal;
    }

    /**
     * Column budge_total; the same column name appears in the detail entity, but nothing here
     * copies values between the two.
     */
    public BigDecimal getBudgeTotal() {
        return budgeTotal;
    }

    public void setBudgeTotal(BigDecimal budgeTotal) {
        this.budgeTotal = budgeTotal;
    }

    public BigDecimal getMeasureItemsTotal() {
        return measureItemsTotal;
    }

    public void setMeasureItemsTotal(BigDecimal measureItemsTotal) {
        this.measureItemsTotal = measureItemsTotal;
    }

    public BigDecimal getScatteredExpenseseTotal() {
        return scatteredExpenseseTotal;
    }

    public void setScatteredExpenseseTotal(BigDecimal scatteredExpenseseTotal) {
        this.scatteredExpenseseTotal = scatteredExpenseseTotal;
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

    /**
     * Integer, so null is possible; unboxing it to int throws NullPointerException when no state
     * was set.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Long id paired with projectName; the two are set separately, so nothing here keeps the name
     * in step with the id.
     */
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

    /**
     * orgId and orgName are independent fields; changing one through its setter leaves the other
     * as it was.
     */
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

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    /**
     * Returns the same mutable java.util.Date that was stored. Calling setTime on the result
     * therefore changes this entity's effectDate too.
     */
    public Date getEffectDate() {
        return effectDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes the caller makes to
     * that object show up here.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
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

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * sort is a Long here but a String in the detail entities, so values compare numerically on
     * this entity and as text on its detail rows.
     */
    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this entity. It starts as an
     * empty ArrayList and stays non-null unless a caller passes null to the setter.
     */
    public List<ChangedesignestimatedetailEntity> getDesignestimatedetailEntities() {
        return designestimatedetailEntities;
    }

    /**
     * Replaces the whole list reference; a null argument is stored as is, after which the getter
     * returns null instead of an empty list.
     */
    public void setDesignestimatedetailEntities(List<ChangedesignestimatedetailEntity> designestimatedetailEntities) {
        this.designestimatedetailEntities = designestimatedetailEntities;
    }
}
