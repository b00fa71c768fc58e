/*
 * Binds the outer MBS envelope of a pay-info request for JAXB: a pub block of common header fields
 * comes first, then a req block with paging and search conditions.
 */
package com.lorlalio.business.finance.mbs.bean.payInfo.request;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name="MBS")
@XmlType(propOrder={"pub", "req"})
public class PayInfoMbsReqVo {
	private PayInfoPubReqVo pub;
	private PayInfoReqVo req;

	// The element name is fixed here on the getter, so renaming the Java property does not change
	// the XML.
	@XmlElement(name="pub")
	public PayInfoPubReqVo getPub() {
		return pub;
	}

	public void setPub(PayInfoPubReqVo pub) {
		this.pub = pub;
	}

	@XmlElement(name="req")
	public PayInfoReqVo getReq() {
		return req;
	}

	public void setReq(PayInfoReqVo req) {
		this.req = req;
	}

}
