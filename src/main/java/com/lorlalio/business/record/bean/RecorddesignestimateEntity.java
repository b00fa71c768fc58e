/*
 * Maps a header row of ejc_record_budgetmanage_designestimate through MyBatis-Plus. The row holds
 * BigDecimal summary totals, project, organization and operator references, and bill fields. Its
 * detail rows travel with it in recorddesignestimatedetailEntities, a list that is not a column
 * (exist = false). That list is marked with the framework's @SubEntity annotation, which names
 * recorddesignestimatedetailService and recordMid, the Long field each
 * RecorddesignestimatedetailEntity carries. Accessors are plain reads and assignments without
 * validation, and the totals are stored values rather than sums kept in step with the detail list.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName("ejc_record_budgetmanage_designestimate")
public class RecorddesignestimateEntity extends BaseEntity {

	/**
	 * Serialization version id, fixed so that instances serialized earlier still match when this
	 * class gains or loses fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 概预算数据id
	 */
	@TableField(value = "designestimate_id")
	private Long designestimateId;

	/**
	 * 概预算数据编码
	 */
	@TableField(value = "designestimate_code")
	private String designestimateCode;

	/**
	 * 设计概算汇总
	 */
	@TableField(value = "design_estimate_total")
	private BigDecimal designEstimateTotal;

	/**
	 * 预算汇总
	 */
	@TableField(value = "budge_total")
	private BigDecimal budgeTotal;

	/**
	 * 措施项目费汇总
	 */
	@TableField(value = "measure_items_total")
	private BigDecimal measureItemsTotal;

	/**
	 * 零星费用汇总
	 */
	@TableField(value = "scattered_expensese_total")
	private BigDecimal scatteredExpenseseTotal;

	/**
	 * 规费汇总
	 */
	@TableField(value = "fees_total")
	private BigDecimal feesTotal;

	/**
	 * 税金汇总
	 */
	@TableField(value = "tax_total")
	private BigDecimal taxTotal;

	/**
	 * 单据状态
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	/**
	 * 项目id
	 */
	@TableField(value = "project_id")
	private Long projectId;

	/**
	 * 项目名称
	 */
	@TableField(value = "project_name")
	private String projectName;

	/**
	 * 使用方组织id
	 */
	@TableField(value = "org_id")
	private Long orgId;

	/**
	 * 使用方组织名称
	 */
	@TableField(value = "org_name")
	private String orgName;

	/**
	 * 项目信息 id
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
	 * 操作人id
	 */
	@TableField(value = "operator_id")
	private Long operatorId;

	/**
	 * 操作人名称
	 */
	@TableField(value = "operator_name")
	private String operatorName;

	/**
	 * 单据编码
	 */
	@TableField(value = "bill_code")
	private String billCode;


	/**
	 * Here sort is a Long, unlike the String sort in the detail entities, so ordering by it is
	 * numeric and 9 comes before 10.
	 */
	@TableField(value = "sort")
	private Long sort;

	/**
	 * 设计估费明细
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "recorddesignestimatedetailService", pidName = "recordMid")
	private List<RecorddesignestimatedetailEntity> recorddesignestimatedetailEntities = new ArrayList<>();

    /**
     * designestimateId and designestimateCode are separate columns. Setting one does not change
     * the other, so callers keep the pair consistent.
     */
    public Long getDesignestimateId() {
        return designestimateId;
    }

    public void setDesignestimateId(Long designestimateId) {
        this.designestimateId = designestimateId;
    }

    public String getDesignestimateCode() {
        return designestimateCode;
    }

    public void setDesignestimateCode(String designestimateCode) {
        this.designestimateCode = designestimateCode;
    }

    /**
     * None of the totals below is recomputed from recorddesignestimatedetailEntities. After detail
     * amounts change, the caller must set the matching total again, for example budgeTotal.
     */
    public BigDecimal getDesignEstimateTotal() {
        return designEstimateTotal;
    }

    public void setDesignEstimateTotal(BigDecimal designEstimateTotal) {
        this.designEstimateTotal = designEstimateTotal;
    }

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
     * Returns the Integer as stored. null means it was never set or the column was NULL, and
     * unboxing that value throws.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * projectId and projectName are written independently. Nothing here keeps the name in step
     * with the id, and the same holds for orgId and orgName and for operatorId and operatorName.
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
     * Returns the stored Date object itself. Date is mutable, so a caller that calls setTime on it
     * changes this entity's effectDate as well.
     */
    public Date getEffectDate() {
        return effectDate;
    }

    /**
     * Keeps the caller's Date instance rather than a copy. Later changes the caller makes to that
     * object show up here and in any save that follows.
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

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    /**
     * Returns the live list, so adding or removing items changes this entity's details directly.
     * On a new entity it is the empty ArrayList from the field initializer, not null.
     */
    public List<RecorddesignestimatedetailEntity> getRecorddesignestimatedetailEntities() {
        return recorddesignestimatedetailEntities;
    }

    /**
     * Replaces the whole list reference. Passing null makes the getter return null, so pass an
     * empty list to clear the details instead.
     */
    public void setRecorddesignestimatedetailEntities(List<RecorddesignestimatedetailEntity> recorddesignestimatedetailEntities) {
        this.recorddesignestimatedetailEntities = recorddesignestimatedetailEntities;
    }
}
