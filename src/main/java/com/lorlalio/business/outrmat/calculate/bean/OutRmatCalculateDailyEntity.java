/*
 * Maps one row of ejc_outrmat_calculate_daily through MyBatis-Plus, each field bound by
 * @TableField to its column; OutRmatCalculateEntity and OutRmatCalculateVO hold such rows in
 * dailyList, and equality also covers BaseEntity's fields.
 */
package com.lorlalio.business.outrmat.calculate.bean;

import java.math.BigDecimal;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_calculate_daily")
public class OutRmatCalculateDailyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Money, quantity, price and rate fields are BigDecimal, so sums keep exact decimal scale
     * instead of binary floating-point rounding.
     */
    @TableField("daily_rent_mny")
    private BigDecimal dailyRentMny;

    @TableField("daily_rent_tax_mny")
    private BigDecimal dailyRentTaxMny;

    @TableField("daily_tax")
    private BigDecimal dailyTax;

    @TableField("material_id")
    private Long materialId;

    @TableField("num")
    private BigDecimal num;

    /**
     * An Integer column, unlike the Date fields around it.
     */
    @TableField("rent_day_date")
    private Integer rentDayDate;

    /**
     * Serialised as a yyyy-MM-dd day in GMT+8, so any time of day is lost in JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("start_date")
    private Date startDate;

    @TableField("stop_unit_price")
    private BigDecimal stopUnitPrice;

    @TableField("stop_unit_tax_price")
    private BigDecimal stopUnitTaxPrice;

    @TableField("unit_price")
    private BigDecimal unitPrice;

    @TableField("unit_tax_price")
    private BigDecimal unitTaxPrice;

    @TableField("end_date")
    private Date endDate;

    @TableField("material_code")
    private String materialCode;

    @TableField("material_name")
    private String materialName;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("material_type_name")
    private String materialTypeName;

    @TableField("source_id")
    private Long sourceId;

    @TableField("spec")
    private String spec;

    @TableField("tax_rate")
    private BigDecimal taxRate;

    @TableField("unit_id")
    private Long unitId;

    @TableField("unit_name")
    private String unitName;

    @TableField("use_status")
    private String useStatus;
}
