/*
 * Row of ejc_income_cost_carryover: one bill's carried-over cost and income for a project, org and
 * customer, with bill code and state.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 收入成本结转
 */
@Data
@TableName("ejc_income_cost_carryover")
public class IncomeCostCarryoverEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long projectId;

    private String projectName;

    private Long customerId;

    /** 本期结转成本、本期结转收入 */
    private BigDecimal theCostMny;

    private BigDecimal theIncomeMny;

    /** 推送到 NC 的应收单主键，多个以逗号分隔 */
    private String sourceId;
}
