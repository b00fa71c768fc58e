/*
 * Holds one ERP major entry with its grade for a second-tier supplier, which MyBatis-Plus maps
 * onto ejc_supplier_sub_major_scale with each field bound to its @TableField column. supplierId
 * ties the row to its access record, and the erp fields copy the major's id, name, code and sid.
 * Three Integer codes carry the grade, the lock state and the delete state. Accessors store values
 * without checks.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 二级供应商专业等级
 */
@TableName("ejc_supplier_sub_major_scale")
public class SupplierMajorScaleEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * 二级准入主表主键id
	 */
	@TableField(value = "supplier_id")
	private Long supplierId;
	/**
	 * erp系统专业主档id
	 */
	@TableField(value = "erp_major_id")
	private Long erpMajorId;
	/**
	 * 专业名称
	 */
	@TableField(value = "erp_major_name")
	private String erpMajorName;
	/**
	 * 专业编码
	 */
	@TableField(value = "erp_major_code")
	private String erpMajorCode;
	/**
	 * 专业sid
	 */
	@TableField(value = "erp_major_sid")
	private String erpMajorSid;
	/**
	 * 0-未维护，1-一级，2-二级，3-三级
	 */
	@TableField(value = "erp_major_scale")
	private Integer erpMajorScale;
	/**
	 * 0-激活状态，1-锁定状态
	 */
	@TableField(value = "erp_major_state")
	private Integer erpMajorState;
	/**
	 * 删除状态，0-未删除，1-已删除
	 */
	@TableField(value = "erp_major_delete_state")
	private Integer erpMajorDeleteState;

	/**
	 * The column is supplier_id, and its field comment describes it as the access main table's
	 * primary key.
	 */
	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Long getErpMajorId() {
		return erpMajorId;
	}

	public void setErpMajorId(Long erpMajorId) {
		this.erpMajorId = erpMajorId;
	}

	public String getErpMajorName() {
		return erpMajorName;
	}

	public void setErpMajorName(String erpMajorName) {
		this.erpMajorName = erpMajorName;
	}

	public String getErpMajorCode() {
		return erpMajorCode;
	}

	public void setErpMajorCode(String erpMajorCode) {
		this.erpMajorCode = erpMajorCode;
	}

	/**
	 * erpMajorSid is a String and erpMajorId a Long; they are separate columns, so filling one
	 * leaves the other null.
	 */
	public String getErpMajorSid() {
		return erpMajorSid;
	}

	public void setErpMajorSid(String erpMajorSid) {
		this.erpMajorSid = erpMajorSid;
	}

	/**
	 * The field comment gives 0 as not maintained and 1 to 3 as grades one to three. Sorting
	 * ascending by the raw value therefore places unmaintained rows (0) ahead of grade 1.
	 */
	public Integer getErpMajorScale() {
		return erpMajorScale;
	}

	public void setErpMajorScale(Integer erpMajorScale) {
		this.erpMajorScale = erpMajorScale;
	}

	/**
	 * erpMajorState records active (0) or locked (1) separately from the delete flag, so a deleted
	 * row can still read 0 here; checking both is needed.
	 */
	public Integer getErpMajorState() {
		return erpMajorState;
	}

	public void setErpMajorState(Integer erpMajorState) {
		this.erpMajorState = erpMajorState;
	}

	/**
	 * erpMajorDeleteState is an Integer flag, 0 kept and 1 deleted. Setting 1 only changes this
	 * column and does not remove the row.
	 */
	public Integer getErpMajorDeleteState() {
		return erpMajorDeleteState;
	}

	public void setErpMajorDeleteState(Integer erpMajorDeleteState) {
		this.erpMajorDeleteState = erpMajorDeleteState;
	}
}
