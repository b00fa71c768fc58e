/*
 * Holds one row of a bid-evaluation result: the supplier's name, its tax-inclusive totals, whether
 * it won, a remark and a deduction ratio. The row is tied to its parent result through resultId.
 * It is a plain bean that adds no checks on its values.
 */
package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 评标结果表体
 */
public class ResultDetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Points to the parent result row; it has no javadoc, unlike the other fields.
	 */
	private Long resultId;

	/**
	 * 单位名称
	 */
	private String supplierName;

	/**
	 * 投标含税总价
	 */
	private BigDecimal biddingTaxMny;

	/**
	 * 是否中标
	 */
	private Boolean isWin;

	/**
	 * 含税分部分项总价
	 */
	private BigDecimal biddingSubTaxMny;

	/**
	 * 备注
	 */
	private String demo;

	/**
	 * 投标保证金扣除比例
	 */
	private BigDecimal detailInviteScale;
	/**
	 * Because isWin is a Boolean wrapper, it can be null as well as true or false. Jackson derives
	 * the JSON property "isWin" from this getter name.
	 */
	public Boolean getIsWin() {
		return isWin;
	}
	public void setIsWin(Boolean isWin) {
		this.isWin = isWin;
	}
	public Long getResultId() {
		return resultId;
	}
	public void setResultId(Long resultId) {
		this.resultId = resultId;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	/**
	 * The amounts are BigDecimal with no scale or rounding applied here, so they are kept exactly
	 * as set.
	 */
	public BigDecimal getBiddingTaxMny() {
		return biddingTaxMny;
	}
	public void setBiddingTaxMny(BigDecimal biddingTaxMny) {
		this.biddingTaxMny = biddingTaxMny;
	}

	public BigDecimal getBiddingSubTaxMny() {
		return biddingSubTaxMny;
	}
	public void setBiddingSubTaxMny(BigDecimal biddingSubTaxMny) {
		this.biddingSubTaxMny = biddingSubTaxMny;
	}
	public String getDemo() {
		return demo;
	}
	public void setDemo(String demo) {
		this.demo = demo;
	}
	/**
	 * No range is enforced on the ratio, so values outside 0 to 1 are stored unchanged.
	 */
	public BigDecimal getDetailInviteScale() {
		return detailInviteScale;
	}
	public void setDetailInviteScale(BigDecimal detailInviteScale) {
		this.detailInviteScale = detailInviteScale;
	}

}
