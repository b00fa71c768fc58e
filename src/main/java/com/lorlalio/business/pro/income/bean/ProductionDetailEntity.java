/*
 * Maps one row of ejc_income_production_detail to a Lombok data bean for MyBatis-Plus. It holds
 * productionId and budgetId under an org, with the tax-inclusive output amount as a BigDecimal.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值预结算清单: the output of a production bill against one budget.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_production_detail")
public class ProductionDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("org_id")
    private Long orgId;

    @TableField("production_id")
    private Long productionId;

    @TableField("budget_id")
    private Long budgetId;

    @TableField("production_tax_mny")
    private BigDecimal productionTaxMny;
}
