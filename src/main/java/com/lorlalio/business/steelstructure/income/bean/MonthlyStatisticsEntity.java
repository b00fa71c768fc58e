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

    @TableField("bill_state")
    private Integer billState;
}
