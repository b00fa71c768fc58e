/*
 * Holds one quote-reply sub-row as a MyBatis-Plus entity mapped to ejc_income_quote_reply_sub,
 * with deduction fields and a quote_id column; the accessors only read and write fields, with no
 * checks or defaults.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_income_quote_reply_sub")
public class QuoteReplySubEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 编码
	 */
	@TableField(value = "code")
	private String code;
	/**
	 * 名称
	 */
	@TableField(value = "name")
	private String name;
	/**
	 * 状态
	 */
	@TableField(value = "bill_state")
	private Integer billState;
	/**
	 * 行号
	 */
	@TableField(value = "line")
	private Integer line;
	/**
	 * 扣量条件
	 */
	@TableField(value = "deduction_type")
	private Long deductionType;
	/**
	 * 扣量金额
	 */
	@TableField(value = "deduction_money")
	private BigDecimal deductionMoney;
	/**
	 * 备注
	 */
	@TableField(value = "memo")
	private String memo;
	/**
	 * Mapped to quote_id; a boxed Long that stays null if the caller never sets it.
	 */
	@TableField(value = "quote_id")
	private Long quoteId;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	/**
	 * Line number is a boxed Integer, so sorting rows by it must handle null, for example with
	 * Comparator.nullsLast.
	 */
	public Integer getLine() {
		return line;
	}

	public void setLine(Integer line) {
		this.line = line;
	}

	/**
	 * Deduction type is held as a Long value, not an enum, so the class accepts any number and
	 * does not check it against a fixed set.
	 */
	public Long getDeductionType() {
		return deductionType;
	}

	public void setDeductionType(Long deductionType) {
		this.deductionType = deductionType;
	}

	/**
	 * Deduction amount as BigDecimal, stored with the caller's scale and not checked for sign.
	 */
	public BigDecimal getDeductionMoney() {
		return deductionMoney;
	}

	public void setDeductionMoney(BigDecimal deductionMoney) {
		this.deductionMoney = deductionMoney;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getQuoteId() {
		return quoteId;
	}

	public void setQuoteId(Long quoteId) {
		this.quoteId = quoteId;
	}

}
