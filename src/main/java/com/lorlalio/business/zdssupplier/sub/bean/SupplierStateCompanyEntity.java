/*
 * Holds one row of ejc_supplier_sub_state_company as a MyBatis-Plus entity. The row carries a main
 * id, a supplier's id, name and code, two company-state code-and-name pairs (one in columns
 * prefixed before_), and a memo. Each pair is a separate set of columns with plain accessors, so
 * nothing here copies one pair into the other or checks that a code and its name agree. Whoever
 * builds the row must set both pairs.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Table name fixed here rather than derived from the class name.
 */
@TableName("ejc_supplier_sub_state_company")
public class SupplierStateCompanyEntity extends BaseEntity {

	/**
	 * Serialization version; changing it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主表id
	 */
	@TableField(value = "main_id")
	private Long mainId;
	/**
	 * 详情id
	 */
	@TableField(value = "detail_supplier_id")
	private Long detailSupplierId;
	/**
	 * 详情名称
	 */
	@TableField(value = "detail_supplier_name")
	private String detailSupplierName;
	/**
	 * 详情编码
	 */
	@TableField(value = "detail_supplier_code")
	private String detailSupplierCode;
	/**
	 * 更改前详情公司状态code
	 */
	@TableField(value = "before_detail_company_state_code")
	private String beforeDetailCompanyStateCode;
	/**
	 * 更改前详情公司状态name
	 */
	@TableField(value = "before_detail_company_state_name")
	private String beforeDetailCompanyStateName;
	/**
	 * 详情公司状态code
	 */
	@TableField(value = "detail_company_state_code")
	private String detailCompanyStateCode;
	/**
	 * 详情公司状态name
	 */
	@TableField(value = "detail_company_state_name")
	private String detailCompanyStateName;
	/**
	 * 详情说明
	 */
	@TableField(value = "detail_memo")
	private String detailMemo;

	/**
	 * main_id is a Long set by the caller; this class does not link it to any other entity.
	 */
	public Long getMainId() {
		return mainId;
	}

	public void setMainId(Long mainId) {
		this.mainId = mainId;
	}

	/**
	 * The supplier is held as a Long id plus a String name and code, copied in as given with no
	 * check that the three agree.
	 */
	public Long getDetailSupplierId() {
		return detailSupplierId;
	}

	public void setDetailSupplierId(Long detailSupplierId) {
		this.detailSupplierId = detailSupplierId;
	}

	public String getDetailSupplierName() {
		return detailSupplierName;
	}

	public void setDetailSupplierName(String detailSupplierName) {
		this.detailSupplierName = detailSupplierName;
	}

	public String getDetailSupplierCode() {
		return detailSupplierCode;
	}

	public void setDetailSupplierCode(String detailSupplierCode) {
		this.detailSupplierCode = detailSupplierCode;
	}

	/**
	 * The before_ pair is independent of the unprefixed pair below; setting one never updates the
	 * other.
	 */
	public String getBeforeDetailCompanyStateCode() {
		return beforeDetailCompanyStateCode;
	}

	public void setBeforeDetailCompanyStateCode(String beforeDetailCompanyStateCode) {
		this.beforeDetailCompanyStateCode = beforeDetailCompanyStateCode;
	}

	public String getBeforeDetailCompanyStateName() {
		return beforeDetailCompanyStateName;
	}

	public void setBeforeDetailCompanyStateName(String beforeDetailCompanyStateName) {
		this.beforeDetailCompanyStateName = beforeDetailCompanyStateName;
	}

	public String getDetailCompanyStateCode() {
		return detailCompanyStateCode;
	}

	public void setDetailCompanyStateCode(String detailCompanyStateCode) {
		this.detailCompanyStateCode = detailCompanyStateCode;
	}

	public String getDetailCompanyStateName() {
		return detailCompanyStateName;
	}

	public void setDetailCompanyStateName(String detailCompanyStateName) {
		this.detailCompanyStateName = detailCompanyStateName;
	}

	public String getDetailMemo() {
		return detailMemo;
	}

	public void setDetailMemo(String detailMemo) {
		this.detailMemo = detailMemo;
	}
}
