/*
 * Receives the common header of a pay-info response. It repeats the system code, batch number,
 * transaction code and time fields of the request header, and has RESPCODE and RESPMSG where the
 * request has MD5.
 */
package com.lorlalio.business.finance.mbs.bean.payInfo.response;

import javax.xml.bind.annotation.XmlType;

/**
 * Every field is a plain string with no parsing, so TRANSDATETIME stays in whatever text form the
 * other side sends.
 */
@XmlType(propOrder = { "SRCOUTSYSTEMCODE", "SRCBATCHNO", "TRANSCODE", "TRANSDATETIME", "RESPCODE", "RESPMSG" })
public class PayInfoPubRespVo {
	//系统编码
	private String SRCOUTSYSTEMCODE;
	//交易流水码
	private String SRCBATCHNO;
	//交易代码
	private String TRANSCODE;
	//交易时间
	private String TRANSDATETIME;
	//返回码代码
	private String RESPCODE;
	//返回码信息
	private String RESPMSG;

	public String getSRCOUTSYSTEMCODE() {
		return SRCOUTSYSTEMCODE;
	}

	public void setSRCOUTSYSTEMCODE(String sRCOUTSYSTEMCODE) {
		SRCOUTSYSTEMCODE = sRCOUTSYSTEMCODE;
	}

	public String getSRCBATCHNO() {
		return SRCBATCHNO;
	}

	public void setSRCBATCHNO(String sRCBATCHNO) {
		SRCBATCHNO = sRCBATCHNO;
	}

	public String getTRANSCODE() {
		return TRANSCODE;
	}

	public void setTRANSCODE(String tRANSCODE) {
		TRANSCODE = tRANSCODE;
	}

	public String getTRANSDATETIME() {
		return TRANSDATETIME;
	}

	public void setTRANSDATETIME(String tRANSDATETIME) {
		TRANSDATETIME = tRANSDATETIME;
	}

	public String getRESPCODE() {
		return RESPCODE;
	}

	public void setRESPCODE(String rESPCODE) {
		RESPCODE = rESPCODE;
	}

	public String getRESPMSG() {
		return RESPMSG;
	}

	public void setRESPMSG(String rESPMSG) {
		RESPMSG = rESPMSG;
	}
}
