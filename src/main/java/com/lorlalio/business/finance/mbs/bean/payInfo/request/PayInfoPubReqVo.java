/*
 * Holds the common header of an outgoing pay-info request, which is marshalled as the pub element.
 * The constructor fills every field at once: it fixes the system code, stamps the transaction time
 * from the current clock, and copies in the batch number, transaction code and check value it is
 * given.
 */
package com.lorlalio.business.finance.mbs.bean.payInfo.request;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "SRCOUTSYSTEMCODE", "SRCBATCHNO", "TRANSCODE", "TRANSDATETIME", "MD5" })
public class PayInfoPubReqVo {

	//系统编码
	private String SRCOUTSYSTEMCODE;
	//交易流水码
	private String SRCBATCHNO;
	//交易代码
	private String TRANSCODE;
	//交易时间
	private String TRANSDATETIME;
	//校验字段
	private String MD5;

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

	public String getMD5() {
		return MD5;
	}

	public void setMD5(String mD5) {
		MD5 = mD5;
	}


	// TRANSDATETIME becomes a 19-character text in the JVM default time zone: a four-digit year,
	// two-digit month and day, then 24-hour hours, minutes and seconds. The setters can still
	// replace any value afterwards.
	public PayInfoPubReqVo(String SRCBATCHNO, String TRANSCODE, String MD5) {

		Date today  = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

		this.SRCOUTSYSTEMCODE = "PM";
		this.SRCBATCHNO = SRCBATCHNO;
		this.TRANSCODE = TRANSCODE;
		this.TRANSDATETIME = sdf.format(today);
		this.MD5 = MD5;
	}
}
