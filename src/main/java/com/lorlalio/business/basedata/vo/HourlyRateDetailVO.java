/*
 * Carries one hourly-type id and its name together with five BigDecimal rates, one for each worker
 * grade from general to special, plus a pid. The hourly-type id is the only field with refer
 * annotations: its getter names the "support-defdoc" refer code and its setter is marked for
 * deserialisation. Everything else is a plain getter and setter with no checks, so the rates may
 * be null or any BigDecimal value.
 */
package com.lorlalio.business.basedata.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * <p>
 * 工种费率，子表VO实体类
 * </p>
 */
public class HourlyRateDetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long hourlyType;

	private String hourlyTypeName;
	/**
	 *   普工费率
	 */
	private BigDecimal normRate;
	/**
	 *   初级工费率
	 */
	private BigDecimal primaryRate;
	/**
	 *   中级工费率
	 */
	private BigDecimal midRate;
	/**
	 *   高级工费率
	 */
	private BigDecimal highRate;
	/**
	 *   特种工费率
	 */
	private BigDecimal specialRate;

	/**
	 * Stored and returned as given; nothing in this class reads it.
	 */
	private Long pid;

	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getHourlyType() {
		return hourlyType;
	}

	@ReferDeserialTransfer
	public void setHourlyType(Long hourlyType) {
		this.hourlyType = hourlyType;
	}

	public String getHourlyTypeName() {
		return hourlyTypeName;
	}

	public void setHourlyTypeName(String hourlyTypeName) {
		this.hourlyTypeName = hourlyTypeName;
	}

	public BigDecimal getNormRate() {
		return normRate;
	}

	public void setNormRate(BigDecimal normRate) {
		this.normRate = normRate;
	}

	public BigDecimal getPrimaryRate() {
		return primaryRate;
	}

	public void setPrimaryRate(BigDecimal primaryRate) {
		this.primaryRate = primaryRate;
	}

	public BigDecimal getMidRate() {
		return midRate;
	}

	public void setMidRate(BigDecimal midRate) {
		this.midRate = midRate;
	}

	public BigDecimal getHighRate() {
		return highRate;
	}

	public void setHighRate(BigDecimal highRate) {
		this.highRate = highRate;
	}

	public BigDecimal getSpecialRate() {
		return specialRate;
	}

	public void setSpecialRate(BigDecimal specialRate) {
		this.specialRate = specialRate;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
}
