/*
 * Maps each row of the orgstructuredetail table to a MyBatis-Plus bean whose fields, mostly text,
 * are stored and returned by plain getters and setters with no checks, so any of these fields may
 * be null.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_record_busniessplan_orgstructuredetail")
public class RecordOrgstructuredetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
     * 主表Id
     */
	@TableField(value="mid")
	private Long mid;
	
	/**
     * 原表的id
     */
	@TableField(value="original_id")
	private Long originalId;
	
	/**
     * 序号
     */
	@TableField(value="sort")
	private String sort;
	
	/**
     * 外部对接机构及人员
     */
	@TableField(value="docking")
	private String docking;
	
	/**
     * 我司对接人员
     */
	@TableField(value="our_docking")
	private String ourDocking;
	
	/**
     * 拟合作部门
     */
	@TableField(value="cooperate_dep")
	private String cooperateDep;
	
	/**
     * 拟协调人员
     */
	@TableField(value="coordinate_target")
	private String coordinateTarget;
	
	/**
     * 变更原因
     */
	@TableField(value="change_reason")
	private String changeReason;
	
	/**
     * 生效日期
     */
	@TableField(value="effect_date")
	private Date effectDate;
	

	public Long getMid() {
		return mid;
	}
	
	public void setMid(Long mid) {
		this.mid = mid;
	}
	/**
	 * originalId is a Long column separate from mid; nothing here requires either to be set or
	 * checks that they point to existing rows.
	 */
	public Long getOriginalId() {
		return originalId;
	}
	
	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}
	/**
	 * sort is text here, so ordering on it compares characters: "10" comes before "9".
	 */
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
	public String getChangeReason() {
		return changeReason;
	}
	
	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}
	/**
	 * The same Date object is stored and handed back without copying, so a caller that mutates it
	 * also changes this entity's effect_date.
	 */
	public Date getEffectDate() {
		return effectDate;
	}
	
	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}
	
}
