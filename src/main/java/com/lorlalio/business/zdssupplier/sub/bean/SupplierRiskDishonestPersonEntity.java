/*
 * Holds one row of ejc_supplier_risk_dishonest_person as a MyBatis-Plus entity, with each field
 * bound to a column by @TableField and moved in and out by plain accessors. pid, main_code,
 * main_type, data_state and source_id recur with the same names and types in the restrictive-order
 * and tax-violation entities; the remaining columns are specific to this record. Nothing here
 * validates or derives a value, so case codes, card numbers, amounts and dates arrive and leave
 * exactly as set.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Binds the class to its table explicitly, so the table name is not derived from the class name.
 */
@TableName("ejc_supplier_risk_dishonest_person")
public class SupplierRiskDishonestPersonEntity extends BaseEntity {

	/**
	 * Kept at 1L; changing it breaks deserialization of instances written under the old value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 风险预警标识
	 */
	@TableField(value = "pid")
	private Long pid;
	/**
	 * 接口调用人社会信用\身份证等
	 */
	@TableField(value = "main_code")
	private String mainCode;
	/**
	 * 接口调用人类型
	 */
	@TableField(value = "main_type")
	private String mainType;
	/**
	 * 数据状态，新增、删除等
	 */
	@TableField(value = "data_state")
	private String dataState;
	/**
	 * 案号
	 */
	@TableField(value = "case_code")
	private String caseCode;
	/**
	 * 省份
	 */
	@TableField(value = "area_name")
	private String areaName;
	/**
	 * 执行法院
	 */
	@TableField(value = "court_name")
	private String courtName;
	/**
	 * 失信人姓名/名称
	 */
	@TableField(value = "dishonest_person_name")
	private String dishonestPersonName;
	/**
	 * 失信人类型
	 */
	@TableField(value = "dishonest_person_type")
	private String dishonestPersonType;
	/**
	 * 身份证号/组织机构代码
	 */
	@TableField(value = "card_num")
	private String cardNum;
	/**
	 * 执行标的（元）
	 */
	@TableField(value = "amount_involved")
	private BigDecimal amountInvolved;
	/**
	 * 被执行人的履行情况
	 */
	@TableField(value = "performance")
	private String performance;
	/**
	 * 立案时间
	 */
	@TableField(value = "reg_date")
	private Date regDate;
	/**
	 * 发布时间
	 */
	@TableField(value = "publish_date")
	private Date publishDate;
	/**
	 * 失信行为名称
	 */
	@TableField(value = "disrupt_type_name")
	private String disruptTypeName;
	/**
	 * 未履行部分
	 */
	@TableField(value = "un_perform_part")
	private String unPerformPart;
	/**
	 * 已履行部分
	 */
	@TableField(value = "performed_part")
	private String performedPart;
	/**
	 * 执行依据文号
	 */
	@TableField(value = "exe_ref_unit")
	private String exeRefUnit;
	/**
	 * 生效法律文书确定的义务
	 */
	@TableField(value = "duty")
	private String duty;
	/**
	 * 执行案件编号
	 */
	@TableField(value = "exe_doc_id")
	private String exeDocId;
	/**
	 * 数据id
	 */
	@TableField(value = "source_id")
	private String sourceId;

	/**
	 * pid is a Long held as given; this class does not check that it refers to an existing row.
	 */
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getMainCode() {
		return mainCode;
	}

	public void setMainCode(String mainCode) {
		this.mainCode = mainCode;
	}

	public String getMainType() {
		return mainType;
	}

	public void setMainType(String mainType) {
		this.mainType = mainType;
	}

	/**
	 * data_state is free text here; no allowed values are enforced in this class.
	 */
	public String getDataState() {
		return dataState;
	}

	public void setDataState(String dataState) {
		this.dataState = dataState;
	}

	public String getCaseCode() {
		return caseCode;
	}

	public void setCaseCode(String caseCode) {
		this.caseCode = caseCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCourtName() {
		return courtName;
	}

	public void setCourtName(String courtName) {
		this.courtName = courtName;
	}

	public String getDishonestPersonName() {
		return dishonestPersonName;
	}

	public void setDishonestPersonName(String dishonestPersonName) {
		this.dishonestPersonName = dishonestPersonName;
	}

	public String getDishonestPersonType() {
		return dishonestPersonType;
	}

	public void setDishonestPersonType(String dishonestPersonType) {
		this.dishonestPersonType = dishonestPersonType;
	}

	/**
	 * card_num is a String, so leading zeros and non-digit characters are preserved exactly as
	 * stored.
	 */
	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	/**
	 * BigDecimal keeps the stored scale, so compare amounts with compareTo: new
	 * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false, while compareTo returns 0.
	 */
	public BigDecimal getAmountInvolved() {
		return amountInvolved;
	}

	public void setAmountInvolved(BigDecimal amountInvolved) {
		this.amountInvolved = amountInvolved;
	}

	public String getPerformance() {
		return performance;
	}

	public void setPerformance(String performance) {
		this.performance = performance;
	}

	/**
	 * Returns the stored Date object itself, so changing it through the result also changes this
	 * entity.
	 */
	public Date getRegDate() {
		return regDate;
	}

	/**
	 * Stores the caller's Date reference; later changes the caller makes to it show up here.
	 */
	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}

	public Date getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	public String getDisruptTypeName() {
		return disruptTypeName;
	}

	public void setDisruptTypeName(String disruptTypeName) {
		this.disruptTypeName = disruptTypeName;
	}

	/**
	 * Both performance parts are String, not numbers, so summing or comparing them needs parsing
	 * first.
	 */
	public String getUnPerformPart() {
		return unPerformPart;
	}

	public void setUnPerformPart(String unPerformPart) {
		this.unPerformPart = unPerformPart;
	}

	public String getPerformedPart() {
		return performedPart;
	}

	public void setPerformedPart(String performedPart) {
		this.performedPart = performedPart;
	}

	public String getExeRefUnit() {
		return exeRefUnit;
	}

	public void setExeRefUnit(String exeRefUnit) {
		this.exeRefUnit = exeRefUnit;
	}

	public String getDuty() {
		return duty;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public String getExeDocId() {
		return exeDocId;
	}

	public void setExeDocId(String exeDocId) {
		this.exeDocId = exeDocId;
	}

	/**
	 * source_id is a String here, unlike the Long source ids in the project-manager history
	 * entity.
	 */
	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
}
