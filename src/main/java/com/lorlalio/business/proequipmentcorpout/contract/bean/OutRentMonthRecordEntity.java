/*
 * Maps one month-rate line of a contract record to ejc_outequipmentcorp_rent_month_record via
 * MyBatis-Plus. Beyond the equipment identity and planned dates, it stores a month price, an
 * insufficient-month day price and a stop price, each in taxed and untaxed form, plus the tax, a
 * day tax price and a tax amount.
 */
package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_month_record, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_month_record")
public class OutRentMonthRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links the line to its OutRentContractRecordEntity, whose SubEntity annotation names recordId
     * as the key.
     */
    @TableField("record_id")
    private Long recordId;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("equipment_code")
    private String equipmentCode;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("month_factory_code")
    private String monthFactoryCode;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_name")
    private String categoryName;

    @TableField("spec")
    private String spec;

    @TableField("unit_name")
    private String unitName;

    @TableField("month_rent_price")
    private BigDecimal monthRentPrice;

    @TableField("insufficient_month_day_rent_price")
    private BigDecimal insufficientMonthDayRentPrice;

    @TableField("stop_rent_price")
    private BigDecimal stopRentPrice;

    @TableField("tax")
    private BigDecimal tax;

    @TableField("month_rent_not_tax_price")
    private BigDecimal monthRentNotTaxPrice;

    @TableField("insufficient_month_not_tax_rent_price")
    private BigDecimal insufficientMonthNotTaxRentPrice;

    @TableField("plan_into_date")
    private Date planIntoDate;

    @TableField("plan_out_date")
    private Date planOutDate;

    @TableField("production_manufactor")
    private String productionManufactor;

    /**
     * Some untaxed values appear under two column names: not_tax_month_price beside
     * month_rent_not_tax_price, and not_tax_stop_price beside stop_rent_not_tax_price. The entity
     * does not tie either pair together, so each column is written on its own.
     */
    @TableField("day_tax_price")
    private BigDecimal dayTaxPrice;

    @TableField("tax_mny")
    private BigDecimal taxMny;

    @TableField("not_tax_month_price")
    private BigDecimal notTaxMonthPrice;

    @TableField("day_rent_not_tax_price")
    private BigDecimal dayRentNotTaxPrice;

    @TableField("not_tax_stop_price")
    private BigDecimal notTaxStopPrice;
}
