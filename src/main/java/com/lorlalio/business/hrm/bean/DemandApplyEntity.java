/*
 * Holds one human-resources demand application as a MyBatis-Plus entity mapped to table
 * ejc_hrm_demand_apply, inheriting whatever BaseEntity declares. Each scalar field is bound to a
 * column by an explicit @TableField name, so renaming a Java field leaves the SQL column
 * unchanged. The detail rows sit in a list that is excluded from the table mapping and tagged with
 * @SubEntity, which names the service bean demandApplyDetailService. Within this class, that
 * annotation is the only link between the header and its details. Every accessor is a plain read
 * or assignment with no validation, conversion or copying, so values are stored exactly as callers
 * give them.
 */
package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description 人力需求申请单实体类
 */
@TableName("ejc_hrm_demand_apply")
public class DemandApplyEntity extends BaseEntity {

	/**
	 * Fixed version id for Java serialization. If instances are serialized, changing this value
	 * makes previously serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 业务编码
	 */
	@TableField("bill_code")
	private String billCode;

	/**
	 * 所属单位Id
	 */
	@TableField("org_id")
	private Long orgId;

	/**
	 * 所属单位名称
	 */
	@TableField("org_name")
	private String orgName;

	/**
	 * 单据状态
	 */
	@TableField("bill_state")
	private Integer billState;

	/**
	 * 创建人Id
	 */
	@TableField("create_user_id")
	private Long createUserId;

	/**
	 * 创建人名称
	 */
	@TableField("create_user_name")
	private String createUserName;

	/**
	 * 修改人名称
	 */
	@TableField("update_user_name")
	private String updateUserName;

	/**
	 * 需求组织ID
	 */
	@TableField("demand_org_id")
	private Long demandOrgId;

	/**
	 * 需求组织名称
	 */
	@TableField("demand_org_name")
	private String demandOrgName;

	/**
	 * 需求组织编码
	 */
	@TableField("demand_org_code")
	private String demandOrgCode;

	/**
	 * 需求部门组织ID
	 */
	@TableField("demand_dept_id")
	private Long demandDeptId;

	/**
	 * 需求部门名称
	 */
	@TableField("demand_dept_name")
	private String demandDeptName;

	/**
	 * 需求部门编码
	 */
	@TableField("demand_dept_code")
	private String demandDeptCode;

	/**
	 * 部门人数
	 */
	@TableField("dept_person_count")
	private String deptPersonCount;

	/**
	 * 需求总人数
	 */
	@TableField("total_demand_count")
	private Integer totalDemandCount;

	/**
	 * 用工类型名称
	 */
	@TableField("employment_type_name")
	private String employmentTypeName;

	/**
	 * 用工类型编码
	 */
	@TableField("employment_type_code")
	private String employmentTypeCode;

	/**
	 * 工作地点
	 */
	@TableField("work_location")
	private String workLocation;

	/**
	 * 期望到岗日期
	 */
	@TableField("expected_arrival_date")
	private Date expectedArrivalDate;

	/**
	 * 招聘类型名称
	 */
	@TableField("recruitment_type_name")
	private String recruitmentTypeName;

	/**
	 * 招聘类型编码
	 */
	@TableField("recruitment_type_code")
	private String recruitmentTypeCode;

	/**
	 * 需求原因
	 */
	@TableField("recruitment_reason_name")
	private String recruitmentReasonName;

	/**
	 * 需求原因编码
	 */
	@TableField("recruitment_reason_code")
	private String recruitmentReasonCode;

	/**
	 * 备注
	 */
	@TableField("remark")
	private String remark;

	@TableField(exist = false)
	@SubEntity(serviceName = "demandApplyDetailService")
	private List<DemandApplyDetailEntity> demandApplyDetailList = new ArrayList<DemandApplyDetailEntity>();

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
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

	/**
	 * Bill state is a boxed Integer, so null means not set. Unboxing it into an int, for example
	 * in a switch or in a comparison with an int literal, throws NullPointerException.
	 */
	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Long getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public String getUpdateUserName() {
		return updateUserName;
	}

	public void setUpdateUserName(String updateUserName) {
		this.updateUserName = updateUserName;
	}

	public Long getDemandOrgId() {
		return demandOrgId;
	}

	public void setDemandOrgId(Long demandOrgId) {
		this.demandOrgId = demandOrgId;
	}

	public String getDemandOrgName() {
		return demandOrgName;
	}

	public void setDemandOrgName(String demandOrgName) {
		this.demandOrgName = demandOrgName;
	}

	public String getDemandOrgCode() {
		return demandOrgCode;
	}

	public void setDemandOrgCode(String demandOrgCode) {
		this.demandOrgCode = demandOrgCode;
	}

	public Long getDemandDeptId() {
		return demandDeptId;
	}

	public void setDemandDeptId(Long demandDeptId) {
		this.demandDeptId = demandDeptId;
	}

	public String getDemandDeptName() {
		return demandDeptName;
	}

	public void setDemandDeptName(String demandDeptName) {
		this.demandDeptName = demandDeptName;
	}

	public String getDemandDeptCode() {
		return demandDeptCode;
	}

	public void setDemandDeptCode(String demandDeptCode) {
		this.demandDeptCode = demandDeptCode;
	}

	/**
	 * Department headcount is stored as a String while totalDemandCount is an Integer, so no
	 * numeric check or arithmetic happens here. A value such as "12" must be parsed by the caller,
	 * and non-numeric text is kept as it is.
	 */
	public String getDeptPersonCount() {
		return deptPersonCount;
	}

	public void setDeptPersonCount(String deptPersonCount) {
		this.deptPersonCount = deptPersonCount;
	}

	/**
	 * Nothing in this class computes the total from demandApplyDetailList or checks it against the
	 * details, so any value a caller sets is kept, including null or a negative number.
	 */
	public Integer getTotalDemandCount() {
		return totalDemandCount;
	}

	public void setTotalDemandCount(Integer totalDemandCount) {
		this.totalDemandCount = totalDemandCount;
	}

	public String getEmploymentTypeName() {
		return employmentTypeName;
	}

	public void setEmploymentTypeName(String employmentTypeName) {
		this.employmentTypeName = employmentTypeName;
	}

	public String getEmploymentTypeCode() {
		return employmentTypeCode;
	}

	public void setEmploymentTypeCode(String employmentTypeCode) {
		this.employmentTypeCode = employmentTypeCode;
	}

	public String getWorkLocation() {
		return workLocation;
	}

	public void setWorkLocation(String workLocation) {
		this.workLocation = workLocation;
	}

	/**
	 * java.util.Date is mutable and this getter hands back the stored instance itself, so calling
	 * setTime on the result also changes this entity's expected arrival date. The setter likewise
	 * keeps the caller's object rather than a copy.
	 */
	public Date getExpectedArrivalDate() {
		return expectedArrivalDate;
	}

	public void setExpectedArrivalDate(Date expectedArrivalDate) {
		this.expectedArrivalDate = expectedArrivalDate;
	}

	public String getRecruitmentTypeName() {
		return recruitmentTypeName;
	}

	public void setRecruitmentTypeName(String recruitmentTypeName) {
		this.recruitmentTypeName = recruitmentTypeName;
	}

	public String getRecruitmentTypeCode() {
		return recruitmentTypeCode;
	}

	public void setRecruitmentTypeCode(String recruitmentTypeCode) {
		this.recruitmentTypeCode = recruitmentTypeCode;
	}

	public String getRecruitmentReasonName() {
		return recruitmentReasonName;
	}

	public void setRecruitmentReasonName(String recruitmentReasonName) {
		this.recruitmentReasonName = recruitmentReasonName;
	}

	public String getRecruitmentReasonCode() {
		return recruitmentReasonCode;
	}

	public void setRecruitmentReasonCode(String recruitmentReasonCode) {
		this.recruitmentReasonCode = recruitmentReasonCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns the live list, not a copy: adding or removing elements through the result changes
	 * the details this entity carries.
	 */
	public List<DemandApplyDetailEntity> getDemandApplyDetailList() {
		return demandApplyDetailList;
	}

	/**
	 * Replaces the list reference outright. Passing null discards the empty default, after which
	 * getDemandApplyDetailList returns null.
	 */
	public void setDemandApplyDetailList(List<DemandApplyDetailEntity> demandApplyDetailList) {
		this.demandApplyDetailList = demandApplyDetailList;
	}
}
