/*
 * Maps rows of ejc_income_production_plan to objects through MyBatis-Plus, with @TableName naming
 * the table and each @TableField a column. The accessors store whatever they receive, without
 * rounding the date or checking the progress text.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 生产收入-工程计划台账
 *
 */
@TableName("ejc_income_production_plan")
public class ProductionPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //所属合同
    @TableField(value = "pid")
    private Long pid;

    //月份
    @TableField(value = "month")
    private Date month;

    //计划金额
    @TableField(value = "plan_mny")
    private BigDecimal planMny;

    //计划金额（含税）
    @TableField(value = "plan_tax_mny")
    private BigDecimal planTaxMny;
    //计划进度
    @TableField(value = "plan_progress")
    private String planProgress;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Date getMonth() {
        return month;
    }

    /**
     * The Date is kept by reference and not truncated, so any day or time of day it carries is
     * stored as well.
     */
    public void setMonth(Date month) {
        this.month = month;
    }

    public BigDecimal getPlanMny() {
        return planMny;
    }

    /**
     * planMny and planTaxMny are set independently, and neither setter updates the other.
     */
    public void setPlanMny(BigDecimal planMny) {
        this.planMny = planMny;
    }

    public BigDecimal getPlanTaxMny() {
        return planTaxMny;
    }

    public void setPlanTaxMny(BigDecimal planTaxMny) {
        this.planTaxMny = planTaxMny;
    }

    public String getPlanProgress() {
        return planProgress;
    }

    public void setPlanProgress(String planProgress) {
        this.planProgress = planProgress;
    }
}
