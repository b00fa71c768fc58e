/*
 * Holds one row of organisation-structure detail as a mutable bean of a Long mid and five Strings,
 * with plain getters and setters and no logic; every field may be null.
 */
package com.lorlalio.business.busniessplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class OrgstructuredetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long mid;

	/**
	 * sort is a String, so ordering rows by it compares text rather than numbers: "10" comes
	 * before "9".
	 */
	private String sort;

	private String docking;

	private String ourDocking;

	private String cooperateDep;

	private String coordinateTarget;

	public Long getMid() {
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getDocking() {
		return docking;
	}

	public void setDocking(String docking) {
		this.docking = docking;
	}

	public String getOurDocking() {
		return ourDocking;
	}

	public void setOurDocking(String ourDocking) {
		this.ourDocking = ourDocking;
	}

	public String getCooperateDep() {
		return cooperateDep;
	}

	public void setCooperateDep(String cooperateDep) {
		this.cooperateDep = cooperateDep;
	}

	public String getCoordinateTarget() {
		return coordinateTarget;
	}

	public void setCoordinateTarget(String coordinateTarget) {
		this.coordinateTarget = coordinateTarget;
	}
}
