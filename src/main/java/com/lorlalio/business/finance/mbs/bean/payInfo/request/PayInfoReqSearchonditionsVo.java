/*
 * Holds the single search condition of a pay-info request, the source serial number, which is
 * written as one SRCSERIALNO element and left out by JAXB when null.
 */
package com.lorlalio.business.finance.mbs.bean.payInfo.request;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "SRCSERIALNO" })
public class PayInfoReqSearchonditionsVo {

	//源系统流水号
	private String SRCSERIALNO;

	public String getSRCSERIALNO() {
		return SRCSERIALNO;
	}

	public void setSRCSERIALNO(String sRCSERIALNO) {
		SRCSERIALNO = sRCSERIALNO;
	}


}
