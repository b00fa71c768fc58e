/*
 * Maps one row of table ejc_procost_unit_detail for MyBatis-Plus: a detail unit, its conversion
 * unit name, a memo and a BigDecimal scale factor, tied to a parent through pid. It only holds
 * state for the mapper; any conversion that uses scaleFactor happens elsewhere.
 */
package com.lorlalio.business.procost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_procost_unit_detail")
public class UnitDetailEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;
		
	/**
	 * pid is a plain Long column with no relation mapping, so rows are grouped under a parent only
	 * by queries that filter on this value.
	 */
	@TableField(value="pid")
	private Long pid;
	
	@TableField(value="detail_unit_id")
	private Long detailUnitId;
	
	@TableField(value="detail_unit_name")
	private String detailUnitName;
	
	@TableField(value="conversion_unit_name")
	private String conversionUnitName;
	
	@TableField(value="memo")
	private String memo;
	
	/**
	 * The scale factor is kept as BigDecimal so that a conversion ratio keeps its exact decimal
	 * digits; it may be null when the column is empty.
	 */
	@TableField(value="scale_factor")
	private BigDecimal scaleFactor;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Long getDetailUnitId() {
		return detailUnitId;
	}

	public void setDetailUnitId(Long detailUnitId) {
		this.detailUnitId = detailUnitId;
	}

	public String getDetailUnitName() {
		return detailUnitName;
	}

	public void setDetailUnitName(String detailUnitName) {
		this.detailUnitName = detailUnitName;
	}

	public String getConversionUnitName() {
		return conversionUnitName;
	}

	public void setConversionUnitName(String conversionUnitName) {
		this.conversionUnitName = conversionUnitName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public BigDecimal getScaleFactor() {
		return scaleFactor;
	}

	public void setScaleFactor(BigDecimal scaleFactor) {
		this.scaleFactor = scaleFactor;
	}
	
	
}
