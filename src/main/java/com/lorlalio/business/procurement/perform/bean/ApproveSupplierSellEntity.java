/*
 * Maps one row of ejc_procurement_approve_supplier_sell through MyBatis-Plus annotations. The row
 * carries the same six supplier columns as the approve-supplier-all entity, plus a rank, a lot and
 * two money columns. There is no logic here: each getter returns one field and each setter
 * overwrites it, and the column named in each @TableField is what generated SQL reads and writes.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_procurement_approve_supplier_sell")
public class ApproveSupplierSellEntity extends BaseEntity {

	/**
	 * Java serialization checks this value on read, so it must stay fixed for any instances
	 * already serialized.
	 */
	private static final long serialVersionUID = 1L;
	
	@TableField(value = "supplier_id")
	private Long supplierId;
	
	@TableField(value = "pid")
	private Long pid;
	
	@TableField(value = "supplier_flag")
	private Integer supplierFlag;
	
	@TableField(value = "in_store")
	private Integer inStore;

	@TableField(value = "social_credit_code")
	private String socialCreditCode;
	
	/**
	 * rank_num and lot are boxed Integers and stay null until assigned, so a caller that unboxes
	 * them to int must check for null first, or a NullPointerException follows.
	 */
	@TableField(value = "rank_num")
	private Integer rankNum;

	/**
	 * Money is held as BigDecimal so decimal amounts keep their exact digits. Compare amounts with
	 * compareTo, because equals also checks scale and treats 1.0 and 1.00 as different.
	 */
	@TableField(value = "sell_mny")
	private BigDecimal sellMny;

	/**
	 * Stored in its own column. Nothing in this class derives it from sellMny or the reverse, so
	 * each amount is written only through its own setter.
	 */
	@TableField(value = "sell_tax_mny")
	private BigDecimal sellTaxMny;

	@TableField(value = "lot")
	private Integer lot;

	@TableField(value = "supplier_name")
	private String supplierName;

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Integer getSupplierFlag() {
		return supplierFlag;
	}

	public void setSupplierFlag(Integer supplierFlag) {
		this.supplierFlag = supplierFlag;
	}

	public Integer getInStore() {
		return inStore;
	}

	public void setInStore(Integer inStore) {
		this.inStore = inStore;
	}

	public String getSocialCreditCode() {
		return socialCreditCode;
	}

	public void setSocialCreditCode(String socialCreditCode) {
		this.socialCreditCode = socialCreditCode;
	}

	public Integer getRankNum() {
		return rankNum;
	}

	public void setRankNum(Integer rankNum) {
		this.rankNum = rankNum;
	}

	public BigDecimal getSellMny() {
		return sellMny;
	}

	public void setSellMny(BigDecimal sellMny) {
		this.sellMny = sellMny;
	}

	public BigDecimal getSellTaxMny() {
		return sellTaxMny;
	}

	public void setSellTaxMny(BigDecimal sellTaxMny) {
		this.sellTaxMny = sellTaxMny;
	}

	public Integer getLot() {
		return lot;
	}

	public void setLot(Integer lot) {
		this.lot = lot;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
}
