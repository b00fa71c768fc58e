/*
 * Maps one row of table ejc_procost_report_detail for MyBatis-Plus: a subject name tied to a
 * report id, followed by BigDecimal amounts and rates. The class computes nothing. Every
 * difference and rate value must be worked out and set by the caller before the entity is saved,
 * and read back through the getters after a query.
 */
package com.lorlalio.business.procost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_procost_report_detail")
public class ReportDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The report key is a plain Long column; no annotation here links it to another table, so any
	 * join or cascade must be written in the queries that use it.
	 */
	@TableField(value = "report_id")
	private Long reportId;
	
	@TableField(value = "subject_name")
	private String subjectName;
	
	/**
	 * The *All amounts sit in their own columns beside ysHappenMny and cbHappenMny; the class does
	 * not keep them in step, so updating one pair leaves the other as it was.
	 */
	@TableField(value = "ys_happen_mny_all")
	private BigDecimal ysHappenMnyAll;

	@TableField(value = "cb_happen_mny_all")
	private BigDecimal cbHappenMnyAll;

	@TableField(value = "ys_happen_mny")
	private BigDecimal ysHappenMny;
	
	@TableField(value = "cb_happen_mny")
	private BigDecimal cbHappenMny;

	@TableField(value = "happen_mny")
	private BigDecimal happenMny;
	
	/**
	 * Each *difMny column is paired with a *Rate column, and all are BigDecimal with no scale or
	 * rounding set here. Their precision is whatever the setter is given, limited in the end by
	 * the column definition.
	 */
	@TableField(value = "srmbdif_mny")
	private BigDecimal srmbdifMny;
	
	@TableField(value = "srmb_rate")
	private BigDecimal srmbRate;
	
	@TableField(value = "srsjdif_mny")
	private BigDecimal srsjdifMny;
	
	@TableField(value = "srsj_rate")
	private BigDecimal srsjRate;
	
	@TableField(value = "mbsjdif_mny")
	private BigDecimal mbsjdifMny;

	/**
	 * All amount fields are object types and start as null, so arithmetic on a freshly loaded or
	 * newly built entity needs null handling first.
	 */
	@TableField(value = "mbsj_rate")
	private BigDecimal mbsjRate;

	public Long getReportId() {
		return reportId;
	}

	public void setReportId(Long reportId) {
		this.reportId = reportId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public BigDecimal getYsHappenMnyAll() {
		return ysHappenMnyAll;
	}

	public void setYsHappenMnyAll(BigDecimal ysHappenMnyAll) {
		this.ysHappenMnyAll = ysHappenMnyAll;
	}

	public BigDecimal getCbHappenMnyAll() {
		return cbHappenMnyAll;
	}

	public void setCbHappenMnyAll(BigDecimal cbHappenMnyAll) {
		this.cbHappenMnyAll = cbHappenMnyAll;
	}

	public BigDecimal getYsHappenMny() {
		return ysHappenMny;
	}

	public void setYsHappenMny(BigDecimal ysHappenMny) {
		this.ysHappenMny = ysHappenMny;
	}

	public BigDecimal getCbHappenMny() {
		return cbHappenMny;
	}

	public void setCbHappenMny(BigDecimal cbHappenMny) {
		this.cbHappenMny = cbHappenMny;
	}

	public BigDecimal getHappenMny() {
		return happenMny;
	}

	public void setHappenMny(BigDecimal happenMny) {
		this.happenMny = happenMny;
	}

	public BigDecimal getSrmbdifMny() {
		return srmbdifMny;
	}

	public void setSrmbdifMny(BigDecimal srmbdifMny) {
		this.srmbdifMny = srmbdifMny;
	}

	public BigDecimal getSrmbRate() {
		return srmbRate;
	}

	public void setSrmbRate(BigDecimal srmbRate) {
		this.srmbRate = srmbRate;
	}

	public BigDecimal getSrsjdifMny() {
		return srsjdifMny;
	}

	public void setSrsjdifMny(BigDecimal srsjdifMny) {
		this.srsjdifMny = srsjdifMny;
	}

	public BigDecimal getSrsjRate() {
		return srsjRate;
	}

	public void setSrsjRate(BigDecimal srsjRate) {
		this.srsjRate = srsjRate;
	}

	public BigDecimal getMbsjdifMny() {
		return mbsjdifMny;
	}

	public void setMbsjdifMny(BigDecimal mbsjdifMny) {
		this.mbsjdifMny = mbsjdifMny;
	}

	public BigDecimal getMbsjRate() {
		return mbsjRate;
	}

	public void setMbsjRate(BigDecimal mbsjRate) {
		this.mbsjRate = mbsjRate;
	}
}
