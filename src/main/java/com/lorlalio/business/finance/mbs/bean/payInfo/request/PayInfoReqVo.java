/*
 * Groups the request body with head first and searchconditions second. The req root name applies
 * only when this object is marshalled on its own. Nested inside MBS, the element name comes from
 * the getter in PayInfoMbsReqVo.
 */
package com.lorlalio.business.finance.mbs.bean.payInfo.request;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name="req")
@XmlType(propOrder={"head","searchconditions"})
public class PayInfoReqVo {
	private PayInfoReqHeadVo head;
	private PayInfoReqSearchonditionsVo searchconditions;

	public PayInfoReqHeadVo getHead() {
		return head;
	}

	public void setHead(PayInfoReqHeadVo head) {
		this.head = head;
	}

	public PayInfoReqSearchonditionsVo getSearchconditions() {
		return searchconditions;
	}

	public void setSearchconditions(PayInfoReqSearchonditionsVo searchconditions) {
		this.searchconditions = searchconditions;
	}
}
