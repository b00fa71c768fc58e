/*
 * Maps one row of table ejc_promaterial_contract_fee for MyBatis-Plus: a fee's name, supplement
 * source ids and flag, its quantity, price, money and tax figures, and the change id, bid and
 * type. The same fee columns appear in the change fee row, which also has before_change_cost
 * columns and src_tbl_id that this row lacks. Code copying between the two must fill or drop those
 * fields itself. Getters and setters pass values through unchanged.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_promaterial_contract_fee")
public class PromaterialContractFeeEntity extends BaseEntity{

   	private static final long serialVersionUID = 1L;

   	@TableField(value = "contract_id")
	private Long contractId;
   	@TableField(value = "fee_name")
	private String feeName;
   	/**
   	 * Kept as Integer, with no fixed set of values defined here; null and 0 are different states
   	 * for it.
   	 */
   	@TableField(value = "src_supplement_flag")
	private Integer srcSupplementFlag;
   	/**
   	 * srcSupplementId and srcSupplementDetailId are independent Longs. Setting one neither clears
   	 * nor checks the other, so a row can hold either, both or neither.
   	 */
   	@TableField(value = "src_supplement_id")
	private Long srcSupplementId;
   	@TableField(value = "src_supplement_detail_id")
	private Long srcSupplementDetailId;
   	@TableField(value = "free_num")
	private BigDecimal freeNum;
   	@TableField(value = "free_price")
	private BigDecimal freePrice;
   	@TableField(value = "free_money")
	private BigDecimal freeMoney;
   	@TableField(value = "free_memo")
	private String freeMemo;
   	/**
   	 * freeTaxRate, freeTax, freeTaxMny and freeTaxPrice are stored side by side with no formula
   	 * between them. A rate change leaves the tax and taxed amounts as they were until a caller
   	 * sets them again.
   	 */
   	@TableField(value = "free_tax_rate")
	private BigDecimal freeTaxRate;
   	@TableField(value = "free_tax")
	private BigDecimal freeTax;
   	@TableField(value = "free_tax_mny")
	private BigDecimal freeTaxMny;
   	@TableField(value = "free_tax_price")
	private BigDecimal freeTaxPrice;
   	@TableField(value = "change_id")
	private Long changeId;
   	@TableField(value = "change_bid")
	private Long changeBid;
   	/**
   	 * A free-form String: the class accepts any text, including null or an empty value, and has no
   	 * list of allowed types.
   	 */
   	@TableField(value = "change_type")
	private String changeType;


	public Long getContractId() {
		return this.contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}
	public String getFeeName() {
		return this.feeName;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}
	public Integer getSrcSupplementFlag() {
		return this.srcSupplementFlag;
	}

	public void setSrcSupplementFlag(Integer srcSupplementFlag) {
		this.srcSupplementFlag = srcSupplementFlag;
	}
	public Long getSrcSupplementId() {
		return this.srcSupplementId;
	}

	public void setSrcSupplementId(Long srcSupplementId) {
		this.srcSupplementId = srcSupplementId;
	}
	public Long getSrcSupplementDetailId() {
		return this.srcSupplementDetailId;
	}

	public void setSrcSupplementDetailId(Long srcSupplementDetailId) {
		this.srcSupplementDetailId = srcSupplementDetailId;
	}
	public BigDecimal getFreeNum() {
		return this.freeNum;
	}

	public void setFreeNum(BigDecimal freeNum) {
		this.freeNum = freeNum;
	}
	public BigDecimal getFreePrice() {
		return this.freePrice;
	}

	public void setFreePrice(BigDecimal freePrice) {
		this.freePrice = freePrice;
	}
	/**
	 * Compare amounts with compareTo: 10.0 and 10.00 differ under BigDecimal equals, but compareTo
	 * gives 0.
	 */
	public BigDecimal getFreeMoney() {
		return this.freeMoney;
	}

	public void setFreeMoney(BigDecimal freeMoney) {
		this.freeMoney = freeMoney;
	}
	public String getFreeMemo() {
		return this.freeMemo;
	}

	public void setFreeMemo(String freeMemo) {
		this.freeMemo = freeMemo;
	}
	public BigDecimal getFreeTaxRate() {
		return this.freeTaxRate;
	}

	public void setFreeTaxRate(BigDecimal freeTaxRate) {
		this.freeTaxRate = freeTaxRate;
	}
	public BigDecimal getFreeTax() {
		return this.freeTax;
	}

	public void setFreeTax(BigDecimal freeTax) {
		this.freeTax = freeTax;
	}
	public BigDecimal getFreeTaxMny() {
		return this.freeTaxMny;
	}

	public void setFreeTaxMny(BigDecimal freeTaxMny) {
		this.freeTaxMny = freeTaxMny;
	}
	public BigDecimal getFreeTaxPrice() {
		return this.freeTaxPrice;
	}

	public void setFreeTaxPrice(BigDecimal freeTaxPrice) {
		this.freeTaxPrice = freeTaxPrice;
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

}
