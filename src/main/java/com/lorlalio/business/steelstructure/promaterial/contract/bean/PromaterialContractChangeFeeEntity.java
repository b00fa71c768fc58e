/*
 * Maps one row of table ejc_promaterial_contract_change_fee for MyBatis-Plus. It holds the fee
 * columns of a contract fee row, the change ids and type, three before_change_cost columns and a
 * src_tbl_id. The quantity, price, money and tax fields are stored independently, and no setter
 * derives one from another. A caller that alters freeNum or freePrice must therefore recompute and
 * set freeMoney, freeTax, freeTaxMny and freeTaxPrice itself, or the row is saved with stale
 * figures. Every field is a wrapper type, so any column may come back null.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_promaterial_contract_change_fee")
public class PromaterialContractChangeFeeEntity extends BaseEntity{

   	private static final long serialVersionUID = 1L;

   	@TableField(value = "contract_id")
	private Long contractId;
   	@TableField(value = "fee_name")
	private String feeName;
   	/**
   	 * Integer rather than int, so an empty column can be held as null, distinct from 0; the class
   	 * gives its values no meaning and checks no range.
   	 */
   	@TableField(value = "src_supplement_flag")
	private Integer srcSupplementFlag;
   	@TableField(value = "src_supplement_id")
	private Long srcSupplementId;
   	@TableField(value = "src_supplement_detail_id")
	private Long srcSupplementDetailId;
   	/**
   	 * Set apart from freePrice and freeMoney: with freeNum 2 and freePrice 5, freeMoney is not
   	 * made 10 here but keeps whatever was last set, or null.
   	 */
   	@TableField(value = "free_num")
	private BigDecimal freeNum;
   	@TableField(value = "free_price")
	private BigDecimal freePrice;
   	@TableField(value = "free_money")
	private BigDecimal freeMoney;
   	@TableField(value = "free_memo")
	private String freeMemo;
   	/**
   	 * A plain BigDecimal with no scale or range enforced; whether the same rate is written as 13
   	 * or as 0.13 is up to the code that sets it.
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
   	@TableField(value = "change_type")
	private String changeType;
   	/**
   	 * These three hold figures alongside freeNum, freePrice and freeTaxRate in the same row.
   	 * Nothing copies values between the two sets, so both must be set explicitly.
   	 */
   	@TableField(value = "before_change_cost_num")
	private BigDecimal beforeChangeCostNum;
   	@TableField(value = "before_change_cost_price")
	private BigDecimal beforeChangeCostPrice;
   	@TableField(value = "before_change_cost_rate")
	private BigDecimal beforeChangeCostRate;
	/**
	 * Declared last and mapped to src_tbl_id, while its getter and setter come first among the
	 * accessors. MyBatis-Plus maps by field and annotation, so the differing order has no effect.
	 */
	@TableField(value = "src_tbl_id")
	private Long srcTblId;

	public Long getSrcTblId() {
		return srcTblId;
	}

	public void setSrcTblId(Long srcTblId) {
		this.srcTblId = srcTblId;
	}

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
	public BigDecimal getBeforeChangeCostNum() {
		return this.beforeChangeCostNum;
	}

	public void setBeforeChangeCostNum(BigDecimal beforeChangeCostNum) {
		this.beforeChangeCostNum = beforeChangeCostNum;
	}
	public BigDecimal getBeforeChangeCostPrice() {
		return this.beforeChangeCostPrice;
	}

	public void setBeforeChangeCostPrice(BigDecimal beforeChangeCostPrice) {
		this.beforeChangeCostPrice = beforeChangeCostPrice;
	}
	public BigDecimal getBeforeChangeCostRate() {
		return this.beforeChangeCostRate;
	}

	public void setBeforeChangeCostRate(BigDecimal beforeChangeCostRate) {
		this.beforeChangeCostRate = beforeChangeCostRate;
	}

}
