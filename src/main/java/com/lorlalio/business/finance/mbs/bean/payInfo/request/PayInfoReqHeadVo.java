/*
 * Carries the paging head of a pay-info request. The command code defaults to GETPAYINFO, and the
 * page index and page size come from the constructor.
 */
package com.lorlalio.business.finance.mbs.bean.payInfo.request;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"COMMANDCODE", "PAGEINDEX", "PAGESIZE"})
public class PayInfoReqHeadVo {
	//交易代码
	private String		COMMANDCODE = "GETPAYINFO";
	//页码
	private int PAGEINDEX;
	//分页条数
	private int PAGESIZE;

	public String getCOMMANDCODE() {
		return COMMANDCODE;
	}

	public void setCOMMANDCODE(String cOMMANDCODE) {
		COMMANDCODE = cOMMANDCODE;
	}

	public int getPAGEINDEX() {
		return PAGEINDEX;
	}

	public void setPAGEINDEX(int pAGEINDEX) {
		PAGEINDEX = pAGEINDEX;
	}

	public int getPAGESIZE() {
		return PAGESIZE;
	}

	public void setPAGESIZE(int pAGESIZE) {
		PAGESIZE = pAGESIZE;
	}


	// Only paging is set here, so COMMANDCODE keeps its field default unless setCOMMANDCODE is
	// called.
	public PayInfoReqHeadVo(int PAGEINDEX, int PAGESIZE) {
		this.PAGEINDEX = PAGEINDEX;
		this.PAGESIZE = PAGESIZE;
	}
}
