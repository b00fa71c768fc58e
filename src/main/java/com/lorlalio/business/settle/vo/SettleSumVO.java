/*
 * Holds one settlement summary detail row as a plain bean: a settlement id, memo and content text,
 * and tax-inclusive and tax-exclusive amounts for the reported, approved and reduction figures,
 * each with its own getter and setter.
 */
package com.lorlalio.business.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * @Description 结算汇总明细VO对象
 */
public class SettleSumVO extends BaseVO {
	private static final long serialVersionUID = 1L;

	/**
	 * 结算id
	 */
	private Long settleId;

	/**
	 * 备注
	 */
	private String sumDetailMemo;

	/**
	 * 明细
	 */
	private String sumDetailContent;

	/**
	 * 申报含税金额
	 */
	private BigDecimal sumDetailReportTaxMny;

	/**
	 * 申报无税金额
	 */
	private BigDecimal sumDetailReportMny;

	/**
	 * 审批含税金额
	 */
	private BigDecimal sumDetailApproveTaxMny;

	/**
	 * 审批无税金额
	 */
	private BigDecimal sumDetailApproveMny;

	/**
	 * 调减含税金额
	 */
	private BigDecimal sumDetailDiffTaxMny;

	/**
	 * 调减无税金额
	 */
	private BigDecimal sumDetailDiffMny;

	/**
	 * Every getter returns the field as stored, so a field not yet set reads as null rather than
	 * zero, and callers summing amounts need to allow for that.
	 */
	public Long getSettleId() {
		return settleId;
	}

	public void setSettleId(Long settleId) {
		this.settleId = settleId;
	}

	public String getSumDetailMemo() {
		return sumDetailMemo;
	}

	public void setSumDetailMemo(String sumDetailMemo) {
		this.sumDetailMemo = sumDetailMemo;
	}

	public String getSumDetailContent() {
		return sumDetailContent;
	}

	public void setSumDetailContent(String sumDetailContent) {
		this.sumDetailContent = sumDetailContent;
	}


	/**
	 * Amounts are BigDecimal, which is immutable, so a setter can keep the caller's reference
	 * without later changes showing up here.
	 */
	public BigDecimal getSumDetailReportTaxMny() {
		return sumDetailReportTaxMny;
	}

	public void setSumDetailReportTaxMny(BigDecimal sumDetailReportTaxMny) {
		this.sumDetailReportTaxMny = sumDetailReportTaxMny;
	}

	public BigDecimal getSumDetailReportMny() {
		return sumDetailReportMny;
	}

	public void setSumDetailReportMny(BigDecimal sumDetailReportMny) {
		this.sumDetailReportMny = sumDetailReportMny;
	}

	public BigDecimal getSumDetailApproveTaxMny() {
		return sumDetailApproveTaxMny;
	}

	public void setSumDetailApproveTaxMny(BigDecimal sumDetailApproveTaxMny) {
		this.sumDetailApproveTaxMny = sumDetailApproveTaxMny;
	}

	public BigDecimal getSumDetailApproveMny() {
		return sumDetailApproveMny;
	}

	public void setSumDetailApproveMny(BigDecimal sumDetailApproveMny) {
		this.sumDetailApproveMny = sumDetailApproveMny;
	}

	/**
	 * The class computes no amount from another, so the reduction pair is not derived from the
	 * reported and approved pairs; whoever fills this object sets all six amounts.
	 */
	public BigDecimal getSumDetailDiffTaxMny() {
		return sumDetailDiffTaxMny;
	}

	public void setSumDetailDiffTaxMny(BigDecimal sumDetailDiffTaxMny) {
		this.sumDetailDiffTaxMny = sumDetailDiffTaxMny;
	}

	public BigDecimal getSumDetailDiffMny() {
		return sumDetailDiffMny;
	}

	public void setSumDetailDiffMny(BigDecimal sumDetailDiffMny) {
		this.sumDetailDiffMny = sumDetailDiffMny;
	}
}
