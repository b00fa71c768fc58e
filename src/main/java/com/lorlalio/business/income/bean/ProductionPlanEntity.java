/*
 * Row of ejc_income_month_production_plan: one month's taxed plan amount for a contract and org,
 * with bill code and state.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 月度产值计划
 */
@Data
@TableName("ejc_income_month_production_plan")
public class ProductionPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long contractId;

    /** 计划月份 yyyy-MM */
    private String planMonth;

    /**
     * The month is held twice, as text and as a Date; nothing here keeps them in step, so writers
     * set both.
     */
    private Date planMonthDate;

    private BigDecimal planTaxMny;
}
