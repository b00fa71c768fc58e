/*
 * Maps one row of table ejc_promaterial_contract_record_admixture for MyBatis-Plus. It has the
 * admixture columns of the contract admixture row plus record_id, src_tbl_id, the change id, bid
 * and type, and befor_memo and befor_price. Its columns match the change admixture row with
 * record_id added, so code that copies one into the other field by field must set recordId
 * separately. Accessors do no checks or conversion.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_promaterial_contract_record_admixture")
public class PromaterialContractRecordAdmixtureEntity extends BaseEntity{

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
   	 * Links the row to a record by id only; the class loads nothing for it, and it is null until
   	 * set.
   	 */
   	@TableField(value = "record_id")
	private Long recordId;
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
   	 * Held apart from price: setting price never moves the old value here, so a caller that wants
   	 * to keep the earlier figure must read price into beforPrice before overwriting it. Compare
   	 * the two with compareTo, since equals counts 7.5 and 7.50 as different.
   	 */
   	@TableField(value = "befor_price")
	private BigDecimal beforPrice;
	/**
	 * Declared after the other columns while its accessors come first. MyBatis-Plus maps it by the
	 * annotation, so either order gives the same column mapping.
	 */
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
	public Long getRecordId() {
		return this.recordId;
	}

	public void setRecordId(Long recordId) {
		this.recordId = recordId;
	}
	public Long getSrcTblId() {
		return this.srcTblId;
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
