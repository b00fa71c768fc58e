/*
 * Holds one detail row on top of BaseVO: a Jackson-formatted timestamp, text fields for place,
 * readings, people and confirmations, and a Long pid. It has no logic beyond getters and setters.
 */
package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class PermitAirDetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

    /**
     * Jackson writes and reads airDate with this minute-level pattern in GMT+8, whatever the
     * server zone. Seconds are dropped on output, and input must match the pattern to parse.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
	private Date airDate;

	private String place;

    /**
     * The readings are Strings, so this class enforces no numeric range or unit.
     */
    private String oxygen;

    private String combustibleGas;

    private String co;

    private String h2s;

    private String detectPeople;

    private String safeSureFlag;

    private String keeperSure;

	private Long pid;

	public Date getAirDate() {
		return airDate;
	}

	public void setAirDate(Date airDate) {
		this.airDate = airDate;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getOxygen() {
		return oxygen;
	}

	public void setOxygen(String oxygen) {
		this.oxygen = oxygen;
	}

	public String getCombustibleGas() {
		return combustibleGas;
	}

	public void setCombustibleGas(String combustibleGas) {
		this.combustibleGas = combustibleGas;
	}

	public String getCo() {
		return co;
	}

	public void setCo(String co) {
		this.co = co;
	}

	public String getH2s() {
		return h2s;
	}

	public void setH2s(String h2s) {
		this.h2s = h2s;
	}

	public String getDetectPeople() {
		return detectPeople;
	}

	public void setDetectPeople(String detectPeople) {
		this.detectPeople = detectPeople;
	}

	public String getSafeSureFlag() {
		return safeSureFlag;
	}

	public void setSafeSureFlag(String safeSureFlag) {
		this.safeSureFlag = safeSureFlag;
	}

	public String getKeeperSure() {
		return keeperSure;
	}

	public void setKeeperSure(String keeperSure) {
		this.keeperSure = keeperSure;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
}
