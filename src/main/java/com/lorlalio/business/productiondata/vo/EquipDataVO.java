/*
 * Carries one equipment reading to ProductiondataApi.saveEquipData as a plain getter/setter bean
 * with no validation. createtime is a String, so its format is whatever the sender writes, and
 * orgId is a String here while ProductionVO uses a Long.
 */
package com.lorlalio.business.productiondata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class EquipDataVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * A Long id alongside the String equipCode; nothing in this class keeps the two consistent.
	 */
	private Long equipId;

	private BigDecimal equipValue;

	private String createtime;

	private Integer equipType;

	private String orgId;

	private String equipCode;

	public Long getEquipId() {
		return equipId;
	}

	public void setEquipId(Long equipId) {
		this.equipId = equipId;
	}

	public BigDecimal getEquipValue() {
		return equipValue;
	}

	public void setEquipValue(BigDecimal equipValue) {
		this.equipValue = equipValue;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public Integer getEquipType() {
		return equipType;
	}

	public void setEquipType(Integer equipType) {
		this.equipType = equipType;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getEquipCode() {
		return equipCode;
	}

	public void setEquipCode(String equipCode) {
		this.equipCode = equipCode;
	}
}
