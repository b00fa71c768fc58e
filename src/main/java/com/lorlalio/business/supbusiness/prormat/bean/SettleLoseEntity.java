/*
 * Holds one lost-item line of a rent settlement as a row of ejc_prormat_settle_lose, with the same
 * name registered as a MyBatis type alias so mapper XML can refer to it. Its fields tie the row to
 * a settlement and to the source loss record and keep the compensation amounts with and without
 * tax, the tax, the loss date and a memo.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.ibatis.type.Alias;

/**
 * @description 租赁结算--遗失明细表
 */
@Alias("ejc_prormat_settle_lose")
@TableName(value = "ejc_prormat_settle_lose")
public class SettleLoseEntity extends BaseEntity {
	 private static final long serialVersionUID = 1L;

	/**
	 * 	租赁结算ID
	 * */
	@TableField(value = "settle_id")
	private Long settleId;

	/**
	 * 	来源遗失明细ID
	 * */
	@TableField(value = "source_id")
	private Long sourceId;

	/**
	 * 	遗失单编号
	 * */
	@TableField(value = "lose_bill_code")
	private String loseBillCode;

	/**
	 * 	赔偿总额（含税）
	 * */
	@TableField(value = "compensate_tax_mny")
	private BigDecimal compensateTaxMny;

	/**
	 * 	赔偿总额（不含税）
	 * */
	@TableField(value = "compensate_mny")
	private BigDecimal compensateMny;

	/**
	 *  赔偿总额（税金）
	 * */
	@TableField(value = "compensate_tax")
	private BigDecimal compensateTax;

	/**
	 * 	 遗失时间
	 * */
	@TableField(value = "lose_date")
	private Date loseDate;

	/**
	 * 	 备注
	 * */
	@TableField(value = "memo")
	private String memo;

	/**
	 * settleId ties the row to its settlement and sourceId to the loss record it comes from;
	 * neither is checked here.
	 */
	public Long getSettleId() {
		return settleId;
	}

	public void setSettleId(Long settleId) {
		this.settleId = settleId;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public String getLoseBillCode() {
		return loseBillCode;
	}

	public void setLoseBillCode(String loseBillCode) {
		this.loseBillCode = loseBillCode;
	}

	/**
	 * The taxed total, untaxed total and tax are three separate columns and nothing keeps taxed
	 * equal to untaxed plus tax, e.g. setting 113 and 100 leaves the tax at whatever was set
	 * before.
	 */
	public BigDecimal getCompensateTaxMny() {
		return compensateTaxMny;
	}

	public void setCompensateTaxMny(BigDecimal compensateTaxMny) {
		this.compensateTaxMny = compensateTaxMny;
	}

	public BigDecimal getCompensateMny() {
		return compensateMny;
	}

	public void setCompensateMny(BigDecimal compensateMny) {
		this.compensateMny = compensateMny;
	}

	public BigDecimal getCompensateTax() {
		return compensateTax;
	}

	public void setCompensateTax(BigDecimal compensateTax) {
		this.compensateTax = compensateTax;
	}

	/**
	 * Returns the stored Date instance itself, so a caller that changes it changes this entity
	 * too; the setter likewise keeps the caller's instance.
	 */
	public Date getLoseDate() {
		return loseDate;
	}

	public void setLoseDate(Date loseDate) {
		this.loseDate = loseDate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
