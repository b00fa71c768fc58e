/*
 * Holds one row of funds-planning detail as a mutable bean with private fields, public getters and
 * setters, and no logic of its own. Amounts are nullable BigDecimal fields, and collectbranchTime
 * is the only Date, kept at month precision in JSON.
 */
package com.lorlalio.business.busniessplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class FundsplanningdetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long mid;

	/**
	 * sort is a String here, not an Integer as in the effect-detail rows. Ordering by it compares
	 * text, so "10" sorts before "9" unless a caller parses it first.
	 */
	private String sort;

	/**
	 * The "yyyy-MM" pattern drops the day on output, so two Dates in the same month serialize
	 * identically. A parsed year-month string becomes the first day of that month at midnight
	 * GMT+8.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM", timezone = "GMT+8")
	private Date collectbranchTime;

	/**
	 * collectbranchTimeShow and collectbranchTime1 are separate Strings that nothing here fills
	 * from collectbranchTime, so they can disagree with it or with each other.
	 */
	private String collectbranchTimeShow;

	private String collectbranchTime1;

	private String imagenode;

	/**
	 * cumulative is not accumulated from current here, and no total is built from the cost
	 * breakdown fields. Every amount is stored exactly as set and may be null.
	 */
	private BigDecimal plancomplete;

	private BigDecimal civilengineering;

	private BigDecimal installation;

	private BigDecimal other;

	private BigDecimal labourservices;

	private BigDecimal material;

	private BigDecimal professional;

	private BigDecimal othercost;

	private BigDecimal current;

	private BigDecimal cumulative;

	private String answer;

	private String remarks;

	private BigDecimal salary;

	private BigDecimal cioAmount;

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * errorMsg is declared after its accessors; Java field order has no effect on them. It stays
	 * null until setErrorMsg is called.
	 */
	private String errorMsg;

	public BigDecimal getCioAmount() {
		return cioAmount;
	}

	public void setCioAmount(BigDecimal cioAmount) {
		this.cioAmount = cioAmount;
	}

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

	public Date getCollectbranchTime() {
		return collectbranchTime;
	}

	public void setCollectbranchTime(Date collectbranchTime) {
		this.collectbranchTime = collectbranchTime;
	}

	public String getImagenode() {
		return imagenode;
	}

	public void setImagenode(String imagenode) {
		this.imagenode = imagenode;
	}

	public BigDecimal getPlancomplete() {
		return plancomplete;
	}

	public void setPlancomplete(BigDecimal plancomplete) {
		this.plancomplete = plancomplete;
	}

	public BigDecimal getCivilengineering() {
		return civilengineering;
	}

	public void setCivilengineering(BigDecimal civilengineering) {
		this.civilengineering = civilengineering;
	}

	public BigDecimal getInstallation() {
		return installation;
	}

	public void setInstallation(BigDecimal installation) {
		this.installation = installation;
	}

	public BigDecimal getOther() {
		return other;
	}

	public void setOther(BigDecimal other) {
		this.other = other;
	}

	public BigDecimal getLabourservices() {
		return labourservices;
	}

	public void setLabourservices(BigDecimal labourservices) {
		this.labourservices = labourservices;
	}

	public BigDecimal getMaterial() {
		return material;
	}

	public void setMaterial(BigDecimal material) {
		this.material = material;
	}

	public BigDecimal getProfessional() {
		return professional;
	}

	public void setProfessional(BigDecimal professional) {
		this.professional = professional;
	}

	public BigDecimal getOthercost() {
		return othercost;
	}

	public void setOthercost(BigDecimal othercost) {
		this.othercost = othercost;
	}

	public BigDecimal getCurrent() {
		return current;
	}

	public void setCurrent(BigDecimal current) {
		this.current = current;
	}

	public BigDecimal getCumulative() {
		return cumulative;
	}

	public void setCumulative(BigDecimal cumulative) {
		this.cumulative = cumulative;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public BigDecimal getSalary() {
		return salary;
	}

	public void setSalary(BigDecimal salary) {
		this.salary = salary;
	}

	public String getCollectbranchTimeShow() {
		return collectbranchTimeShow;
	}

	public void setCollectbranchTimeShow(String collectbranchTimeShow) {
		this.collectbranchTimeShow = collectbranchTimeShow;
	}

	public String getCollectbranchTime1() {
		return collectbranchTime1;
	}

	public void setCollectbranchTime1(String collectbranchTime1) {
		this.collectbranchTime1 = collectbranchTime1;
	}

	/**
	 * pastFlag is a nullable Integer with no allowed values enforced here. Comparing it with ==
	 * against an int unboxes it and throws NullPointerException when it is null.
	 */
	private Integer pastFlag;

	public Integer getPastFlag() {
		return pastFlag;
	}

	public void setPastFlag(Integer pastFlag) {
		this.pastFlag = pastFlag;
	}
}
