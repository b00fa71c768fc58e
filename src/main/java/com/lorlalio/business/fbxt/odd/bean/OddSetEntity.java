/*
 * Holds one row of table ejc_fbxt_odd_set for MyBatis-Plus: an organisation's id, name and parent
 * id, plus three Boolean switches, each bound to its named column, with plain accessors.
 */
package com.lorlalio.business.fbxt.odd.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_fbxt_odd_set")
public class OddSetEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;
	
	/**
	* 组织id
	*/
	@TableField(value = "org_id")
	private Long orgId;
	/**
	* 组织名称
	*/
	@TableField(value = "org_name")
	private String orgName;
	/**
	* 父组织id
	*/
	@TableField(value = "org_parent_id")
	private Long orgParentId;
	/**
	* 设置状态
	*/
	@TableField(value = "set_state")
	private Boolean setState;
	/**
	* 供应商是否启用
	*/
	@TableField(value = "supp_status")
	private Boolean suppStatus;
	/**
	* 是否需要电子回执
	*/
	@TableField(value = "confirm_status")
	private Boolean confirmStatus;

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

	public Long getOrgParentId() {
		return orgParentId;
	}
	/**
	 * No check ties orgParentId to another row or keeps it from equalling orgId.
	 */
	public void setOrgParentId(Long orgParentId) {
		this.orgParentId = orgParentId;
	}

	/**
	 * The three switches are boxed Boolean, so each can be null as well as true or false;
	 * Boolean.TRUE.equals(getSetState()) treats null as false, while if (getSetState()) throws
	 * NullPointerException.
	 */
	public Boolean getSetState() {
		return setState;
	}
	public void setSetState(Boolean setState) {
		this.setState = setState;
	}

	public Boolean getSuppStatus() {
		return suppStatus;
	}
	public void setSuppStatus(Boolean suppStatus) {
		this.suppStatus = suppStatus;
	}

	public Boolean getConfirmStatus() {
		return confirmStatus;
	}
	public void setConfirmStatus(Boolean confirmStatus) {
		this.confirmStatus = confirmStatus;
	}
}
