/*
 * Binds the MBS envelope of a pay-info response: a pub block with the response code and message,
 * then a resp block with the counts and payment rows.
 */
package com.lorlalio.business.finance.mbs.bean.payInfo.response;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name="MBS")
@XmlType(propOrder={"pub", "resp"})
public class PayInfoMbsRespVo {
	private PayInfoPubRespVo pub;
	private PayInfoRespVo resp;

	@XmlElement(name="pub")
	public PayInfoPubRespVo getPub() {
		return pub;
	}

	public void setPub(PayInfoPubRespVo pub) {
		this.pub = pub;
	}

	@XmlElement(name="resp")
	public PayInfoRespVo getResp() {
		return resp;
	}

	public void setResp(PayInfoRespVo resp) {
		this.resp = resp;
	}
}
