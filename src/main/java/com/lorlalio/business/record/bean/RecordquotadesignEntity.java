/*
 * Holds one quota-design header row as a MyBatis-Plus entity. Each persisted field is bound by
 * @TableField to a column of ejc_record_budgetmanage_quotadesign, and getters and setters pass
 * values through unchanged. Alongside codes and project, organization and operator references, it
 * carries cost totals split into labor, material, mechanical, management, fees, profits and tax,
 * plus bill state, change reason and effective date. Its detail rows sit in
 * quotadesigndetailEntities, a list marked as not being a column and declared through @SubEntity
 * to link to RecordquotadesigndetaillEntity rows by their mid field. No total is computed from
 * another or from the details here.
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

/**
 * Instances map to this table. The detail list alone is excluded from column mapping by exist =
 * false.
 */
@TableName("ejc_record_budgetmanage_quotadesign")
public class RecordquotadesignEntity extends BaseEntity {

	/**
	 * A fixed serialization version keeps field changes from altering the version on their own.
	 */
	private static final long serialVersionUID = 1L;

	//台账概算编码
	@TableField(value = "quotadesign_code")
	private String quotadesignCode;
	//单据编码
	@TableField(value = "bill_code")
	private String billCode;
	//原始ID
	@TableField(value = "original_id")
	private Long originalId;
	//项目ID
	@TableField(value = "project_id")
	private Long projectId;
	//项目名称
	@TableField(value = "project_name")
	private String projectName;
	//组织ID
	@TableField(value = "org_id")
	private Long orgId;
	//组织名称
	@TableField(value = "org_name")
	private String orgName;
	//项目经营部门
	@TableField(value = "project_department_id")
	private Long projectDepartmentId;
	//制单人
	@TableField(value = "operator_id")
	private Long operatorId;
	//制单人
	@TableField(value = "operator_name")
	private String operatorName;
	//总造价
	@TableField(value = "cost_total")
	private BigDecimal costTotal;
	//人工费合计
	@TableField(value = "labor_total")
	private BigDecimal laborTotal;
	//材料费合计
	@TableField(value = "material_total")
	private BigDecimal materialTotal;
	//机械费合计
	@TableField(value = "mechanical_total")
	private BigDecimal mechanicalTotal;
	//管理费合计
	@TableField(value = "management_total")
	private BigDecimal managementTotal;
	//规费
	@TableField(value = "fees_total")
	private BigDecimal feesTotal;
	//利润
	@TableField(value = "profits_total")
	private BigDecimal profitsTotal;
	//税金
	@TableField(value = "tax_total")
	private BigDecimal taxTotal;
	//单据状态
	@TableField(value = "bill_state")
	private Integer billState;
	//变更原因
	@TableField(value = "change_reason")
	private String changeReason;
	//生效日期
	@TableField(value = "effect_date")
	private Date effectDate;
	//明细列表
	@TableField(exist = false)
	@SubEntity(serviceName = "recordquotadesigndetaillService",pidName = "mid")
	private List<RecordquotadesigndetaillEntity> quotadesigndetailEntities = new ArrayList<>();



	/**
	 * 获取台账概算编码
	 * @return
	 */
	public String getQuotadesignCode() {
		return quotadesignCode;
	}

	/**
	 * 设置台账概算编码
	 * @param quotadesignCode
	 */
	public void setQuotadesignCode(String quotadesignCode) {
		this.quotadesignCode = quotadesignCode;
	}
	/**
	 * 获取单据编码
	 * @return
	 */
	public String getBillCode() {
		return billCode;
	}

	/**
	 * 设置单据编码
	 * @param billCode
	 */
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	/**
	 * 获取原始ID
	 * @return
	 */
	public Long getOriginalId() {
		return originalId;
	}

	/**
	 * 设置原始ID
	 * @param originalId
	 */
	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}
	/**
	 * 获取项目ID
	 * @return
	 */
	public Long getProjectId() {
		return projectId;
	}

	/**
	 * 设置项目ID
	 * @param projectId
	 */
	public void setProjectId(Long projectId) {
		// The ID and name fields for project, organization and operator are set independently, so
		// nothing here keeps a name in step with its ID.
		this.projectId = projectId;
	}
	/**
	 * 获取项目名称
	 * @return
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * 设置项目名称
	 * @param projectName
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	/**
	 * 获取组织ID
	 * @return
	 */
	public Long getOrgId() {
		return orgId;
	}

	/**
	 * 设置组织ID
	 * @param orgId
	 */
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	/**
	 * 获取组织名称
	 * @return
	 */
	public String getOrgName() {
		return orgName;
	}

	/**
	 * 设置组织名称
	 * @param orgName
	 */
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	/**
	 * 获取项目经营部门
	 * @return
	 */
	public Long getProjectDepartmentId() {
		return projectDepartmentId;
	}

	/**
	 * 设置项目经营部门
	 * @param projectDepartmentId
	 */
	public void setProjectDepartmentId(Long projectDepartmentId) {
		this.projectDepartmentId = projectDepartmentId;
	}
	/**
	 * 获取制单人
	 * @return
	 */
	public Long getOperatorId() {
		return operatorId;
	}

	/**
	 * 设置制单人
	 * @param operatorId
	 */
	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}
	/**
	 * 获取制单人
	 * @return
	 */
	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * 设置制单人
	 * @param operatorName
	 */
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	/**
	 * 获取总造价
	 * @return
	 */
	public BigDecimal getCostTotal() {
		// Returned as stored. It is not checked against the sum of the labor, material,
		// mechanical, management, fees, profits and tax totals, so a mismatch passes through
		// unnoticed.
		return costTotal;
	}

	/**
	 * 设置总造价
	 * @param costTotal
	 */
	public void setCostTotal(BigDecimal costTotal) {
		this.costTotal = costTotal;
	}
	/**
	 * 获取人工费合计
	 * @return
	 */
	public BigDecimal getLaborTotal() {
		return laborTotal;
	}

	/**
	 * 设置人工费合计
	 * @param laborTotal
	 */
	public void setLaborTotal(BigDecimal laborTotal) {
		this.laborTotal = laborTotal;
	}
	/**
	 * 获取材料费合计
	 * @return
	 */
	public BigDecimal getMaterialTotal() {
		return materialTotal;
	}

	/**
	 * 设置材料费合计
	 * @param materialTotal
	 */
	public void setMaterialTotal(BigDecimal materialTotal) {
		this.materialTotal = materialTotal;
	}
	/**
	 * 获取机械费合计
	 * @return
	 */
	public BigDecimal getMechanicalTotal() {
		return mechanicalTotal;
	}

	/**
	 * 设置机械费合计
	 * @param mechanicalTotal
	 */
	public void setMechanicalTotal(BigDecimal mechanicalTotal) {
		this.mechanicalTotal = mechanicalTotal;
	}
	/**
	 * 获取管理费合计
	 * @return
	 */
	public BigDecimal getManagementTotal() {
		return managementTotal;
	}

	/**
	 * 设置管理费合计
	 * @param managementTotal
	 */
	public void setManagementTotal(BigDecimal managementTotal) {
		this.managementTotal = managementTotal;
	}
	/**
	 * 获取规费
	 * @return
	 */
	public BigDecimal getFeesTotal() {
		return feesTotal;
	}

	/**
	 * 设置规费
	 * @param feesTotal
	 */
	public void setFeesTotal(BigDecimal feesTotal) {
		this.feesTotal = feesTotal;
	}
	/**
	 * 获取税金
	 * @return
	 */
	public BigDecimal getTaxTotal() {
		return taxTotal;
	}

	/**
	 * 设置税金
	 * @param taxTotal
	 */
	public void setTaxTotal(BigDecimal taxTotal) {
		this.taxTotal = taxTotal;
	}
	/**
	 * 获取单据状态
	 * @return
	 */
	public Integer getBillState() {
		// May return null. Unboxing a null Integer to int throws NullPointerException, and ==
		// between two Integer objects compares references, not values.
		return billState;
	}

	/**
	 * 设置单据状态
	 * @param billState
	 */
	public void setBillState(Integer billState) {
		// Any integer or null is stored. No set of valid bill states is enforced in this class.
		this.billState = billState;
	}
	/**
	 * 获取变更原因
	 * @return
	 */
	public String getChangeReason() {
		return changeReason;
	}

	/**
	 * 设置变更原因
	 * @param changeReason
	 */
	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}
	/**
	 * 获取生效日期
	 * @return
	 */
	public Date getEffectDate() {
		return effectDate;
	}

	/**
	 * 设置生效日期
	 * @param effectDate
	 */
	public void setEffectDate(Date effectDate) {
		// Stores the caller's mutable Date reference, not a copy.
		this.effectDate = effectDate;
	}

	/**
	 * 获取明细列表
	 * @return
	 */
	public List<RecordquotadesigndetaillEntity> getQuotadesigndetailEntities() {
		// Returns the live list, not a copy, so adding or removing through it changes this
		// entity's details directly. It starts as an empty ArrayList and is non-null unless a
		// setter stored null.
		return quotadesigndetailEntities;
	}

	/**
	 * 设置明细列表
	 * @param quotadesigndetailEntities
	 */
	public void setQuotadesigndetailEntities(List<RecordquotadesigndetaillEntity> quotadesigndetailEntities) {
		// Replaces the list reference wholesale. Passing null discards the empty-list default, and
		// later calls to the getter then return null.
		this.quotadesigndetailEntities = quotadesigndetailEntities;
	}

	public BigDecimal getProfitsTotal() {
		return profitsTotal;
	}

	public void setProfitsTotal(BigDecimal profitsTotal) {
		this.profitsTotal = profitsTotal;
	}
}
