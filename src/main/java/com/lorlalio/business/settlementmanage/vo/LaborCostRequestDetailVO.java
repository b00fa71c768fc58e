/*
 * Holds a bill item code and a section as two independent strings with plain accessors; neither is
 * validated or defaulted, so unset ones read back as null.
 */
package com.lorlalio.business.settlementmanage.vo;

/**
 * 成本：人材机接口明细VO
 */
public class LaborCostRequestDetailVO {

	private static final long serialVersionUID = 1L;

	/*
	* 清单项编码
	* */
	private String subitemCode;

	/*
	* 工程标段
	* */
	private String section;

	public String getSubitemCode() {
		return subitemCode;
	}

	public void setSubitemCode(String subitemCode) {
		this.subitemCode = subitemCode;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}
}
