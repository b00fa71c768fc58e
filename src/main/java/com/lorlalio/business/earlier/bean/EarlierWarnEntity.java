/*
 * Persistence mapping for one row of the ejc_invest_earlier_warn table via MyBatis-Plus, extending
 * BaseEntity with plain fields and accessors. Each field is bound to its snake_case column by
 * @TableField, so renaming a Java field keeps the column while changing the value string moves it.
 * No accessor validates or converts its value, so any range or consistency between fields, such as
 * the plan dates or the four start and end yellow and red numbers, must be kept by the callers.
 */
package com.lorlalio.business.earlier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_invest_earlier_warn")
public class EarlierWarnEntity extends BaseEntity {

	/**
	 * Fixed so serialized instances stay readable after fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "project_id")
	private Long projectId;

	/**
	 * pid and parentId are separate columns, and nothing in this class keeps them in step.
	 */
	@TableField(value = "pid")
	private Long pid;

	@TableField(value = "org_id")
	private Long orgId;

	@TableField(value = "name")
	private String name;

	@TableField(value = "code")
	private String code;

	@TableField(value = "memo")
	private String memo;

	@TableField(value = "parent_id")
	private Long parentId;

	@TableField(value = "inner_code")
	private String innerCode;

	@TableField(value = "enabled")
	private Integer enabled;

	@TableField(value = "bill_type")
	private Integer billType;

	@TableField(value = "remarks")
	private String remarks;

	@TableField(value = "old_list_id")
	private Long oldListId;

	@TableField(value = "old_project_work_list_id")
	private Long oldProjectWorkListId;

	@TableField(value = "plan_start_time")
	private Date planStartTime;

	@TableField(value = "plan_end_time")
	private Date planEndTime;

	@TableField(value = "bid_start_time")
	private Date bidStartTime;

	@TableField(value = "actual_end_time")
	private Date actualEndTime;

	@TableField(value = "complete_time")
	private Date completeTime;

	/**
	 * BigDecimal keeps the rate exact, with none of the binary rounding a double would add.
	 */
	@TableField(value = "complete_rate")
	private BigDecimal completeRate;
	/**
	 * Held as a String, unlike the Long ids around it.
	 */
	@TableField(value = "shadow_id")
	private String shadowId;
	/**
	 * The four Integer columns from here down are boxed, so an unset value reads back as null
	 * rather than 0.
	 */
	@TableField(value = "start_yellow")
	private Integer startYellow;
	@TableField(value = "start_red")
	private Integer startRed;
	@TableField(value = "end_yellow")
	private Integer endYellow;
	@TableField(value = "end_red")
	private Integer endRed;

	public Integer getStartYellow() {
		return startYellow;
	}

	public void setStartYellow(Integer startYellow) {
		this.startYellow = startYellow;
	}

	public Integer getStartRed() {
		return startRed;
	}

	public void setStartRed(Integer startRed) {
		this.startRed = startRed;
	}

	public Integer getEndYellow() {
		return endYellow;
	}

	public void setEndYellow(Integer endYellow) {
		this.endYellow = endYellow;
	}

	public Integer getEndRed() {
		return endRed;
	}

	public void setEndRed(Integer endRed) {
		this.endRed = endRed;
	}

	public Long getOldProjectWorkListId() {
		return oldProjectWorkListId;
	}

	public void setOldProjectWorkListId(Long oldProjectWorkListId) {
		this.oldProjectWorkListId = oldProjectWorkListId;
	}

	public String getShadowId() {
		return shadowId;
	}

	public void setShadowId(String shadowId) {
		this.shadowId = shadowId;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public Integer getEnabled() {
		return enabled;
	}

	public void setEnabled(Integer enabled) {
		this.enabled = enabled;
	}

	public Integer getBillType() {
		return billType;
	}

	public void setBillType(Integer billType) {
		this.billType = billType;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Long getOldListId() {
		return oldListId;
	}

	public void setOldListId(Long oldListId) {
		this.oldListId = oldListId;
	}

	/**
	 * The Date getters hand out the stored object itself, and java.util.Date is mutable, so
	 * changing a returned date in place also changes this entity.
	 */
	public Date getPlanStartTime() {
		return planStartTime;
	}

	/**
	 * Setters keep the reference passed in, so later edits to that Date show through here too.
	 */
	public void setPlanStartTime(Date planStartTime) {
		this.planStartTime = planStartTime;
	}

	public Date getPlanEndTime() {
		return planEndTime;
	}

	public void setPlanEndTime(Date planEndTime) {
		this.planEndTime = planEndTime;
	}

	public Date getBidStartTime() {
		return bidStartTime;
	}

	public void setBidStartTime(Date bidStartTime) {
		this.bidStartTime = bidStartTime;
	}

	public Date getActualEndTime() {
		return actualEndTime;
	}

	public void setActualEndTime(Date actualEndTime) {
		this.actualEndTime = actualEndTime;
	}

	public Date getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(Date completeTime) {
		this.completeTime = completeTime;
	}

	/**
	 * Callers comparing rates should use compareTo, since BigDecimal equals treats 1.0 and 1.00 as
	 * different.
	 */
	public BigDecimal getCompleteRate() {
		return completeRate;
	}

	public void setCompleteRate(BigDecimal completeRate) {
		this.completeRate = completeRate;
	}
}
