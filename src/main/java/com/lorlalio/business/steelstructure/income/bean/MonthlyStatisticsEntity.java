package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月度产值填报: a project's output value of one month (bywccz, 本月完成产值).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("t_outputvalcount_monthly_statistics")
public class MonthlyStatisticsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("org_id")
    private Long orgId;

    @TableField("stat_date")
    private Date statDate;

    @TableField("bywccz")
    private BigDecimal bywccz;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("year")
    private Integer year;

    @TableField("month")
    private Integer month;

    /**
     * 开工累计完成产值: this month's and every earlier month's.
     */
    @TableField("kgwccz")
    private BigDecimal kgwccz;

    /**
     * 本年累计完成产值: this month's and the earlier months' of the year.
     */
    @TableField("bnwccz")
    private BigDecimal bnwccz;
}
