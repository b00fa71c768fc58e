/*
 * Maps one row of the ejc_change_businessplan_countersignaturedetail table through MyBatis-Plus.
 * The row ties a record under mid to a change record bill by id, code and state, and to a further
 * linked bill by id, name and code. Each accessor reads or writes a single field directly with no
 * checks, so unset values stay null.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_change_businessplan_countersignaturedetail")
public class ChangecountersignaturedetailEntity extends BaseEntity {

	private static final long serialVersionUID=1L;

	/**
	 * 业务计划主表id
	 */
	@TableField(value = "mid")
	private Long mid;

	/**
	 * 变更记录单id
	 */
	@TableField(value = "original_id")
	private Long originalId;

	/**
	 * 变更记录单编号
	 */
	@TableField(value = "bill_code")
	private String billCode;

	/**
	 * 变更记录单状态
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	/**
	 * 关联变更记录单id
	 */
	@TableField(value = "link_bill_id")
	private Long linkBillId;

	/**
	 * 名称
	 */
	@TableField(value = "link_bill_name")
	private String linkBillName;

	/**
	 * 编号
	 */
	@TableField(value = "link_bill_code")
	private String linkBillCode;

	/**
	 * 业务计划主表id
	 */
	public Long getMid() {
		return mid;
	}

	/**
	 * 业务计划主表id
	 */
	public void setMid(Long mid) {
		this.mid = mid;
	}

	/**
	 * 变更记录单id
	 */
	public Long getOriginalId() {
		return originalId;
	}

	/**
	 * 变更记录单id
	 */
	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}

	/**
	 * 变更记录单编号
	 */
	public String getBillCode() {
		return billCode;
	}

	/**
	 * 变更记录单编号
	 */
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * 变更记录单状态
	 */
	public Integer getBillState() {
		// An Integer state with no fixed set of codes in this class; any number, or null, is
		// stored as given.
		return billState;
	}

	/**
	 * 变更记录单状态
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	/**
	 * 关联变更记录单id
	 */
	public Long getLinkBillId() {
		// The linked bill's id is kept beside its name and code, but the setters don't keep the
		// three in step, so updating one leaves the others as they were.
		return linkBillId;
	}

	/**
	 * 关联变更记录单id
	 */
	public void setLinkBillId(Long linkBillId) {
		this.linkBillId = linkBillId;
	}

	/**
	 * 名称
	 */
	public String getLinkBillName() {
		return linkBillName;
	}

	/**
	 * 名称
	 */
	public void setLinkBillName(String linkBillName) {
		this.linkBillName = linkBillName;
	}

	/**
	 * 编号
	 */
	public String getLinkBillCode() {
		return linkBillCode;
	}

	/**
	 * 编号
	 */
	public void setLinkBillCode(String linkBillCode) {
		this.linkBillCode = linkBillCode;
	}
}
