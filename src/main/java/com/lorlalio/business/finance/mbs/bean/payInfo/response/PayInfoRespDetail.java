/*
 * Maps one payment row of a pay-info response. Every field, including dates, currency code,
 * amounts and state, is kept as the raw string from the XML; nothing here parses, checks or
 * converts it, so any numeric or date handling falls to the caller. The element names are
 * lowercase, unlike the uppercase names in the header and request beans, and because XML names are
 * case-sensitive they must match the incoming elements exactly.
 */
package com.lorlalio.business.finance.mbs.bean.payInfo.response;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists the properties in the same order the fields are declared. A new field needs its
 * name added here too, because JAXB rejects a propOrder that leaves out a mapped property.
 */
@XmlType(propOrder = { "paysenddate", "payinfo", "paymadedate", "lastourcurcode", "notecode", "settlementmodecode","paystate","ouramount",
		"lastaccountnumber","srcserialno","checkcode","lastouramount", })
public class PayInfoRespDetail {
	/**
	 *付款日期
	 */
	private String paysenddate;
	/**
	 * 付款说明
	 */
	private String payinfo;
	/**
	 * 付款时间
	 */
	private String paymadedate;
	/**
	 * 原币种
	 */
	private String lastourcurcode;
	/**
	 * 凭证号
	 */
	private String notecode;
	/**
	 * 支付方式
	 */
	private String settlementmodecode;

	/**
	 * 付款状态
	 */
	private String paystate;
	/**
	 * 支付金额
	 */
	private String ouramount;
	/**
	 * 供应商账号
	 */
	private String lastaccountnumber;
	/**
	 * 付款单据号
	 */
	private String srcserialno;
	/**
	 * 校验码
	 */
	private String checkcode;
	/**
	 * 付款原币金额
	 */
	private String lastouramount;

	public String getPaysenddate() {
		return paysenddate;
	}

	public void setPaysenddate(String paysenddate) {
		this.paysenddate = paysenddate;
	}

	public String getPayinfo() {
		return payinfo;
	}

	public void setPayinfo(String payinfo) {
		this.payinfo = payinfo;
	}

	public String getPaymadedate() {
		return paymadedate;
	}

	public void setPaymadedate(String paymadedate) {
		this.paymadedate = paymadedate;
	}

	public String getLastourcurcode() {
		return lastourcurcode;
	}

	public void setLastourcurcode(String lastourcurcode) {
		this.lastourcurcode = lastourcurcode;
	}

	public String getNotecode() {
		return notecode;
	}

	public void setNotecode(String notecode) {
		this.notecode = notecode;
	}

	public String getSettlementmodecode() {
		return settlementmodecode;
	}

	public void setSettlementmodecode(String settlementmodecode) {
		this.settlementmodecode = settlementmodecode;
	}

	public String getPaystate() {
		return paystate;
	}

	public void setPaystate(String paystate) {
		this.paystate = paystate;
	}

	// ouramount and lastouramount are separate amounts, the second one in the lastourcurcode
	// currency. Both stay as text, so totalling them needs explicit decimal parsing.
	public String getOuramount() {
		return ouramount;
	}

	public void setOuramount(String ouramount) {
		this.ouramount = ouramount;
	}

	public String getLastaccountnumber() {
		return lastaccountnumber;
	}

	public void setLastaccountnumber(String lastaccountnumber) {
		this.lastaccountnumber = lastaccountnumber;
	}

	public String getSrcserialno() {
		return srcserialno;
	}

	public void setSrcserialno(String srcserialno) {
		this.srcserialno = srcserialno;
	}

	public String getCheckcode() {
		return checkcode;
	}

	public void setCheckcode(String checkcode) {
		this.checkcode = checkcode;
	}

	public String getLastouramount() {
		return lastouramount;
	}

	public void setLastouramount(String lastouramount) {
		this.lastouramount = lastouramount;
	}
}
