/*
 * Maps the measure rows of a production bill to ejc_income_production_detail_measure with
 * MyBatis-Plus. Its columns match the fee, other and sub detail tables one for one, and Lombok's
 * equals includes the BaseEntity fields.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A measure row of a production bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_production_detail_measure")
public class ProductionDetailMeasureEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * detail_id and budget_detail_id are plain Long columns, and no relation or foreign key is
     * declared on them here.
     */
    @TableField("budget_detail_id")
    private Long budgetDetailId;
    @TableField("production_mny")
    private BigDecimal productionMny;
    @TableField("production_tax_mny")
    private BigDecimal productionTaxMny;
    @TableField("production_num")
    private BigDecimal productionNum;
    @TableField("detail_id")
    private Long detailId;
}
