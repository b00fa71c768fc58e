/*
 * Wraps the response list: each detail entry maps to one repeated detail element, and the field
 * may be null when none arrive.
 */
package com.lorlalio.business.finance.mbs.bean.payInfo.response;

import java.util.List;

public class PayInfoRespList {
	private List<PayInfoRespDetail> detail;

	public List<PayInfoRespDetail> getDetail() {
		return detail;
	}

	public void setDetail(List<PayInfoRespDetail> detail) {
		this.detail = detail;
	}
}
