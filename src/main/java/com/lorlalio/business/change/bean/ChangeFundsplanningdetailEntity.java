/*
 * Maps one row of the ejc_change_businessplan_fundsplanningdetail table to a MyBatis-Plus entity.
 * Each private field is bound to a column through @TableField and exposed through a plain getter
 * and setter pair. Amounts are BigDecimal, timestamps are java.util.Date, and text and flag values
 * are String and Integer. Every accessor stores or returns the field as is, with no conversion or
 * validation, and any columns or behaviour from BaseEntity sit on top of these.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MyBatis-Plus puts this table name verbatim into the SQL it generates, so it must match the
 * database table exactly.
 */
@TableName("ejc_change_businessplan_fundsplanningdetail")
public class ChangeFundsplanningdetailEntity extends BaseEntity {
    /**
     * The serialization version is fixed; it matters only when instances are serialized, and
     * changing it makes previously serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "mid")
    private Long mid;

    @TableField(value = "sort")
    private String sort;

    /**
     * This Date column and the String column collectbranch_time1 are stored separately, so setting
     * one never updates the other; code that needs both in step has to set both.
     */
    @TableField(value = "collectbranch_time")
    private Date collectbranchTime;

    @TableField(value = "collectbranch_time1")
    private String collectbranchTime1;

    @TableField(value = "imagenode")
    private String imagenode;

    /**
     * Every amount field is a BigDecimal that starts as null, so code that adds them must handle a
     * missing value. The setters do not round, so each amount keeps whatever scale the caller
     * supplies.
     */
    @TableField(value = "plancomplete")
    private BigDecimal plancomplete;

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
     * The bare string is the same annotation attribute as "value =" in Java, so this binding works
     * exactly like the fields above.
     */
    @TableField("effect_time")
    private Date effectTime;

    @TableField("change_reason")
    private String changeReason;

    @TableField("bill_code")
    private String billCode;

    /**
     * pastFlag is an Integer rather than an int, so an unset flag reads as null, and unboxing it
     * straight into an int throws a NullPointerException.
     */
    @TableField("past_flag")
    private Integer pastFlag;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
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

    /**
     * The setter keeps the caller's Date object itself rather than a copy, so mutating that Date
     * afterwards also changes this entity's value.
     */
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

    public BigDecimal getCioAmount() {
        return cioAmount;
    }

    public void setCioAmount(BigDecimal cioAmount) {
        this.cioAmount = cioAmount;
    }

    public Date getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(Date effectTime) {
        this.effectTime = effectTime;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getCollectbranchTime1() {
        return collectbranchTime1;
    }

    /**
     * This setter holds any string the caller passes; nothing here parses it, checks it as a date
     * or derives it from collectbranchTime.
     */
    public void setCollectbranchTime1(String collectbranchTime1) {
        this.collectbranchTime1 = collectbranchTime1;
    }

    public Integer getPastFlag() {
        return pastFlag;
    }

    /**
     * The setter accepts null, which leaves the flag unset on this object.
     */
    public void setPastFlag(Integer pastFlag) {
        this.pastFlag = pastFlag;
    }
}
