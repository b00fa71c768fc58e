/*
 * MyBatis-Plus entity for one child row of ejc_equipment_xunjianmaindetail. Its mid column holds
 * the parent's id, and XunjianmainEntity gathers these rows through its @SubEntity list keyed on
 * mid.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_equipment_xunjianmaindetail")
public class XunjianmaindetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * This is the parent link: a row joins a XunjianmainEntity's detail list only when this value
	 * equals that entity's id.
	 */
	@TableField(value = "mid")
	private Long mid;

	@TableField(value = "equCode")
	private String equcode;

	/**
	 * equName is a Long, unlike the String equCode, so this column stores a numeric value, not
	 * text.
	 */
	@TableField(value = "equName")
	private Long equname;

	@TableField(value = "equWorkshop")
	private String equworkshop;

	@TableField(value = "equPlace")
	private String equplace;

	@TableField(value = "equProduction")
	private String equproduction;

	@TableField(value = "remarks")
	private String remarks;

	/**
	 * bill_state is a nullable Integer, and no value range is enforced here.
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	public Long getMid() {
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	public String getEqucode() {
		return equcode;
	}

	public void setEqucode(String equcode) {
		this.equcode = equcode;
	}

	public Long getEquname() {
		return equname;
	}

	public void setEquname(Long equname) {
		this.equname = equname;
	}

	public String getEquworkshop() {
		return equworkshop;
	}

	public void setEquworkshop(String equworkshop) {
		this.equworkshop = equworkshop;
	}

	public String getEquplace() {
		return equplace;
	}

	public void setEquplace(String equplace) {
		this.equplace = equplace;
	}

	public String getEquproduction() {
		return equproduction;
	}

	public void setEquproduction(String equproduction) {
		this.equproduction = equproduction;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}
}
