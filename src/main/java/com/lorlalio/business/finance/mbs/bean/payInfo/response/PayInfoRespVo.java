/*
 * Holds the response body: DATACOUNT and PAGECOUNT as unparsed strings, then the list wrapper that
 * holds the payment rows.
 */
package com.lorlalio.business.finance.mbs.bean.payInfo.response;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "DATACOUNT", "PAGECOUNT", "list" })
public class PayInfoRespVo {
	//数据条数
	private String DATACOUNT;
	//页数
	private String PAGECOUNT;

	// Because this wrapper is nested, rows are reached through getList().getDetail(), and either
	// step may return null.
	private PayInfoRespList list;

	public String getDATACOUNT() {
		return DATACOUNT;
	}

	public void setDATACOUNT(String dATACOUNT) {
		DATACOUNT = dATACOUNT;
	}

	public String getPAGECOUNT() {
		return PAGECOUNT;
	}

	public void setPAGECOUNT(String pAGECOUNT) {
		PAGECOUNT = pAGECOUNT;
	}

	public PayInfoRespList getList() {
		return list;
	}

	public void setList(PayInfoRespList list) {
		this.list = list;
	}

}
