/*
 * Maps one row of table ejc_promaterial_contract_change_admixture for MyBatis-Plus. It carries the
 * same admixture columns as the contract admixture row, plus columns that tie the row to a change
 * and to a source row. Beside memo and price it has befor_memo and befor_price, so one object can
 * hold two values of each side by side. Nothing in the class fills or compares these pairs, so
 * callers set both themselves.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_promaterial_contract_change_admixture")
public class PromaterialContractChangeAdmixtureEntity extends BaseEntity{

   	/**
   	 * Pinned so that adding fields does not alter the version id Java serialization checks when
   	 * reading stored objects back.
   	 */
   	private static final long serialVersionUID = 1L;

   	@TableField(value = "contract_id")
	private Long contractId;
   	@TableField(value = "admixture_id")
	private Long admixtureId;
   	@TableField(value = "admixture_name")
	private String admixtureName;
   	@TableField(value = "admixture_code")
	private String admixtureCode;
   	@TableField(value = "memo")
	private String memo;
   	@TableField(value = "price")
	private BigDecimal price;
   	/**
   	 * Holds the id of another row as a plain Long; the class does no lookup on it, and it stays
   	 * null until a caller sets it.
   	 */
   	@TableField(value = "src_tbl_id")
	private Long srcTblId;
   	@TableField(value = "change_id")
	private Long changeId;
   	@TableField(value = "change_bid")
	private Long changeBid;
   	@TableField(value = "change_type")
	private String changeType;
   	@TableField(value = "befor_memo")
	private String beforMemo;
   	/**
   	 * When comparing this with price, use compareTo rather than equals: BigDecimal equals also
   	 * weighs scale, so 5.0 and 5.00 are unequal by equals yet compareTo returns 0.
   	 */
   	@TableField(value = "befor_price")
	private BigDecimal beforPrice;
	@TableField(value = "admixture_spec")
	private String admixtureSpec;

	public String getAdmixtureSpec() {
		return admixtureSpec;
	}

	public void setAdmixtureSpec(String admixtureSpec) {
		this.admixtureSpec = admixtureSpec;
	}

	public Long getContractId() {
		return this.contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}
	public Long getAdmixtureId() {
		return this.admixtureId;
	}

	public void setAdmixtureId(Long admixtureId) {
		this.admixtureId = admixtureId;
	}
	public String getAdmixtureName() {
		return this.admixtureName;
	}

	public void setAdmixtureName(String admixtureName) {
		this.admixtureName = admixtureName;
	}
	public String getAdmixtureCode() {
		return this.admixtureCode;
	}

	public void setAdmixtureCode(String admixtureCode) {
		this.admixtureCode = admixtureCode;
	}
	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	public BigDecimal getPrice() {
		return this.price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Long getSrcTblId() {
		return srcTblId;
	}

	public void setSrcTblId(Long srcTblId) {
		this.srcTblId = srcTblId;
	}
	public Long getChangeId() {
		return this.changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}
	public Long getChangeBid() {
		return this.changeBid;
	}

	public void setChangeBid(Long changeBid) {
		this.changeBid = changeBid;
	}
	public String getChangeType() {
		return this.changeType;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}
	public String getBeforMemo() {
		return this.beforMemo;
	}

	public void setBeforMemo(String beforMemo) {
		this.beforMemo = beforMemo;
	}
	public BigDecimal getBeforPrice() {
		return this.beforPrice;
	}

	public void setBeforPrice(BigDecimal beforPrice) {
		this.beforPrice = beforPrice;
	}

}
