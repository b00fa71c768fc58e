/*
 * Maps one day-rate line of a contract record to ejc_outequipmentcorp_rent_day_record via
 * MyBatis-Plus. It carries the equipment's identity and category, its day and stop prices each
 * with and without tax, the tax, and the planned entry and exit dates.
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
 * A row of ejc_outequipmentcorp_rent_day_record, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_day_record")
public class OutRentDayRecordEntity extends BaseEntity {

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

    @TableField("day_factory_code")
    private String dayFactoryCode;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_name")
    private String categoryName;

    @TableField("spec")
    private String spec;

    @TableField("unit_name")
    private String unitName;

    @TableField("day_rent_price")
    private BigDecimal dayRentPrice;

    /**
     * Stored separately from the day price, so each of the two rates keeps its own taxed and
     * untaxed value.
     */
    @TableField("stop_rent_price")
    private BigDecimal stopRentPrice;

    @TableField("tax")
    private BigDecimal tax;

    @TableField("day_rent_not_tax_price")
    private BigDecimal dayRentNotTaxPrice;

    @TableField("stop_rent_not_tax_price")
    private BigDecimal stopRentNotTaxPrice;

    /**
     * A java.util.Date, which carries the time of day as well as the date.
     */
    @TableField("plan_into_date")
    private Date planIntoDate;

    @TableField("plan_out_date")
    private Date planOutDate;

    @TableField("production_manufactor")
    private String productionManufactor;
}
