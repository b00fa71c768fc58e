/*
 * Maps one row of ejc_promaterial_project_capital_back_plan: the planned capital return for one
 * project and plan month, with its bill code and bill state.
 */
package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A project's capital return plan.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_project_capital_back_plan")
public class ProjectCapitalBackPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String billCode;
    private Integer billState;
    private Long projectId;
    private String projectName;
    private String planMonth;
    private BigDecimal planMny;
}
