/*
 * Maps each row of table ejc_businessplan_fundsplanningdetail to an object that MyBatis-Plus reads
 * and writes by the column names in its @TableField annotations. It carries a text sort key, a
 * date held both as a Date and in a separate String column, a set of BigDecimal amounts and an
 * Integer flag. Every method is a plain accessor, so no total, running sum or flag is computed
 * here. Callers set each column themselves.
 */
package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every generated query for this class uses this table name; the class name plays no part in it.
 */
@TableName("ejc_businessplan_fundsplanningdetail")
public class FundsplanningdetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "mid")
    private Long mid;

    /**
     * sort is a String, so Java string comparison puts "10" before "9"; numeric ordering needs
     * conversion or padding.
     */
    @TableField(value = "sort")
    private String sort;

    @TableField(value = "collectbranch_time")
    private Date collectbranchTime;

    /**
     * collectbranch_time1 is a separate text column. Setting collectbranchTime never updates it,
     * and the reverse is also true, so the two can disagree unless callers set both.
     */
    @TableField(value = "collectbranch_time1")
    private String collectbranchTime1;

    @TableField(value = "imagenode")
    private String imagenode;

    /**
     * None of these BigDecimal columns is a computed total of the others; each holds only what was
     * last set.
     */
    @TableField(value = "plancomplete")
    private BigDecimal plancomplete;

    //土建
    @TableField(value = "civilengineering")
    private BigDecimal civilengineering;

    @TableField(value = "installation")
    private BigDecimal installation;

    @TableField(value = "other")
    private BigDecimal other;

    @TableField(value = "labourservices")
    private BigDecimal labourservices;

    @TableField(value = "material")
    private BigDecimal material;

    @TableField(value = "professional")
    private BigDecimal professional;

    @TableField(value = "othercost")
    private BigDecimal othercost;

    @TableField(value = "current")
    private BigDecimal current;

    /**
     * cumulative is stored as set and is not recalculated from current. Adding a current of 5 to a
     * row whose cumulative is 10 leaves cumulative at 10 until a caller writes 15.
     */
    @TableField(value = "cumulative")
    private BigDecimal cumulative;

    @TableField(value = "answer")
    private String answer;

    @TableField(value = "remarks")
    private String remarks;

    @TableField(value = "salary")
    private BigDecimal salary;

    @TableField(value = "cio_amount")
    private BigDecimal cioAmount;

    /**
     * Integer wrapper, so a row saved without a flag reads back as null. Testing it with == 1
     * unboxes it and throws NullPointerException, while Integer.valueOf(1).equals(pastFlag) does
     * not.
     */
    @TableField(value = "past_flag")
    private Integer pastFlag;

    /**
     * BigDecimal amounts keep their scale, so compare them with compareTo: 1.0 and 1.00 are equal
     * by compareTo but not by equals.
     */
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

    /**
     * Returns the stored mutable Date itself, so calling setTime on the result changes this
     * entity.
     */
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

    public String getCollectbranchTime1() {
        return collectbranchTime1;
    }

    public void setCollectbranchTime1(String collectbranchTime1) {
        this.collectbranchTime1 = collectbranchTime1;
    }

    public Integer getPastFlag() {
        return pastFlag;
    }

    public void setPastFlag(Integer pastFlag) {
        this.pastFlag = pastFlag;
    }
}
