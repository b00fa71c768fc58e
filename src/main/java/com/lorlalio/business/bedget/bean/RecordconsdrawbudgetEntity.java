/*
 * Maps one row of ejc_record_budgetmanage_consdrawbudget to a MyBatis-Plus entity and carries its
 * detail rows alongside it. Scalar fields are bound to columns by @TableField. The detail list is
 * marked exist = false so it is not treated as a column, and it is tagged @SubEntity with the
 * service name recordconsdrawbudgetdetailService and the parent-id name mid. Getters and setters
 * only read and replace fields, and no total is summed from the detail rows here.
 */
package com.lorlalio.business.bedget.bean;

import com.lorlalio.business.record.bean.RecordconsdrawbudgetdetailEntity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 施工图预算(record)
 */
@TableName("ejc_record_budgetmanage_consdrawbudget")
public class RecordconsdrawbudgetEntity extends BaseEntity {

	/**
	 * Pins the serialization version, so changing fields does not by itself alter it.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 原单据id
     */
	@TableField(value = "consdrawbudget_code")
	private Long consdrawbudgetCode;

    /**
     * 总计
     */
	@TableField(value = "con_draw_budget_total")
	private BigDecimal conDrawBudgetTotal;

    /**
     * 是否开启投资控制
     */
	@TableField(value = "is_open_control")
	private Integer isOpenControl;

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
     * 暂估价合计
     */
	@TableField(value = "provisional_estimate_total")
	private BigDecimal provisionalEstimateTotal;

    /**
     * 状态
     */
	@TableField(value = "bill_state")
	private Integer billState;

    /**
     * 变更理由
     */
	@TableField(value = "change_reason")
	private String changeReason;

    /**
     * 生效日期
     */
	@TableField(value = "effect_date")
	private Date effectDate;

	/**
	 * orgId and orgName are set independently, so nothing here keeps the name matching the id.
	 */
	@TableField(value = "org_id")
	private Long orgId;

	@TableField(value = "org_name")
	private String orgName;

    /**
     * 操作员
     */
	@TableField(value = "operator_id")
	private Long operatorId;

    /**
     * 操作员名称
     */
	@TableField(value = "operator_name")
	private String operatorName;

    /**
     * 排序
     */
	@TableField(value = "sort")
	private Long sort;

	/**
	 * 子表
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "recordconsdrawbudgetdetailService", pidName = "mid")
	private List<RecordconsdrawbudgetdetailEntity> recordconsdrawbudgetdetailEntities = new ArrayList<>();
	@TableField(
			value = "bill_code"
	)
	private String billCode;
	@TableField(
			value = "project_id"
	)
	private Long projectId;
	@TableField(
			value = "project_name"
	)
	private String projectName;

	/**
	 * The explicit no-argument constructor keeps reflective no-argument creation possible even if
	 * another constructor is added, and it leaves the detail list at its initial empty ArrayList.
	 */
	public RecordconsdrawbudgetEntity() {
	}

	public Long getConsdrawbudgetCode() {
		return this.consdrawbudgetCode;
	}

	public void setConsdrawbudgetCode(Long consdrawbudgetCode) {
		this.consdrawbudgetCode = consdrawbudgetCode;
	}

	public BigDecimal getConDrawBudgetTotal() {
		return this.conDrawBudgetTotal;
	}

	public void setConDrawBudgetTotal(BigDecimal conDrawBudgetTotal) {
		this.conDrawBudgetTotal = conDrawBudgetTotal;
	}

	/**
	 * isOpenControl is an Integer rather than a boolean, so it can be null when the column is
	 * empty, and callers must compare its value rather than test it as a flag.
	 */
	public Integer getIsOpenControl() {
		return this.isOpenControl;
	}

	public void setIsOpenControl(Integer isOpenControl) {
		this.isOpenControl = isOpenControl;
	}

	public BigDecimal getFeesTotal() {
		return this.feesTotal;
	}

	public void setFeesTotal(BigDecimal feesTotal) {
		this.feesTotal = feesTotal;
	}

	public BigDecimal getTaxTotal() {
		return this.taxTotal;
	}

	public void setTaxTotal(BigDecimal taxTotal) {
		this.taxTotal = taxTotal;
	}

	public BigDecimal getProvisionalEstimateTotal() {
		return this.provisionalEstimateTotal;
	}

	public void setProvisionalEstimateTotal(BigDecimal provisionalEstimateTotal) {
		this.provisionalEstimateTotal = provisionalEstimateTotal;
	}

	public String getBillCode() {
		return this.billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Integer getBillState() {
		return this.billState;
	}

	/**
	 * 状态
	 * @param billState
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Long getProjectId() {
		return this.projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return this.projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getChangeReason() {
		return this.changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	/**
	 * Returns the stored mutable Date, so calling setTime on the result moves this entity's
	 * effective date.
	 */
	public Date getEffectDate() {
		return this.effectDate;
	}

	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}

	public Long getOrgId() {
		return this.orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return this.orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Long getOperatorId() {
		return this.operatorId;
	}

	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}

	public String getOperatorName() {
		return this.operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public Long getSort() {
		return this.sort;
	}

	public void setSort(Long sort) {
		this.sort = sort;
	}

	/**
	 * Returns the live list, not a copy, so adding to the result changes this entity's details.
	 * The list is non-null unless a setter has stored null.
	 */
	public List<RecordconsdrawbudgetdetailEntity> getRecordconsdrawbudgetdetailEntities() {
		return recordconsdrawbudgetdetailEntities;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show up
	 * here; passing null replaces the empty default.
	 */
	public void setRecordconsdrawbudgetdetailEntities(List<RecordconsdrawbudgetdetailEntity> recordconsdrawbudgetdetailEntities) {
		this.recordconsdrawbudgetdetailEntities = recordconsdrawbudgetdetailEntities;
	}
}
