/*
 * Persistence record for one detail row of a machine hourly rate table, mapped to
 * tcx_hourly_rate_detail. Each row names a machine category by id and by name, carries a market
 * rate plus four graded rates, and points back to its header row through pid.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 机械工时费率明细
 */
@TableName("tcx_hourly_rate_detail")
public class HourlyRateDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 机械分类
     */
    @TableField(value = "hourly_type")
    private Long hourlyType;

    /**
     * 机械名称
     */
    @TableField(value = "hourly_type_name")
    private String hourlyTypeName;
    /**
     * 市场价
     */
    @TableField(value = "norm_rate")
    private BigDecimal normRate;

    /**
     * 一类
     */
    @TableField(value = "primary_rate")
    private BigDecimal primaryRate;

    /**
     * 二类
     */
    @TableField(value = "mid_rate")
    private BigDecimal midRate;

    /**
     * 三类
     */
    @TableField(value = "high_rate")
    private BigDecimal highRate;

    /**
     * 特级
     */
    @TableField(value = "special_rate")
    private BigDecimal specialRate;

    /**
     * 机械工时费率主表id
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * The category is kept both as a numeric id and as a display name in separate columns; nothing
     * here keeps the two in step, so callers set both.
     */
    public Long getHourlyType() {
        return hourlyType;
    }

    public void setHourlyType(Long hourlyType) {
        this.hourlyType = hourlyType;
    }

    public String getHourlyTypeName() {
        return hourlyTypeName;
    }

    public void setHourlyTypeName(String hourlyTypeName) {
        this.hourlyTypeName = hourlyTypeName;
    }

    /**
     * All five rates are BigDecimal, so comparisons should use compareTo: equals treats 1.0 and
     * 1.00 as different values.
     */
    public BigDecimal getNormRate() {
        return normRate;
    }

    public void setNormRate(BigDecimal normRate) {
        this.normRate = normRate;
    }

    public BigDecimal getPrimaryRate() {
        return primaryRate;
    }

    public void setPrimaryRate(BigDecimal primaryRate) {
        this.primaryRate = primaryRate;
    }

    public BigDecimal getMidRate() {
        return midRate;
    }

    public void setMidRate(BigDecimal midRate) {
        this.midRate = midRate;
    }

    public BigDecimal getHighRate() {
        return highRate;
    }

    public void setHighRate(BigDecimal highRate) {
        this.highRate = highRate;
    }

    public BigDecimal getSpecialRate() {
        return specialRate;
    }

    public void setSpecialRate(BigDecimal specialRate) {
        this.specialRate = specialRate;
    }

    /**
     * Id of the header rate row this detail belongs to, stored in column pid.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
