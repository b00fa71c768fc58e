/*
 * Holds one month-priced line as a MyBatis-Plus row, with Lombok-generated accessors, equals and
 * hashCode. No field carries TableField, so every column comes from MyBatis-Plus's default
 * camelCase to snake_case naming.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_change_month_detailed: a rent line of the change, as the contract's line it becomes when the change
 * takes effect.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_change_month_detailed")
public class RentChangeMonthDetailedEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long equipmentId;

    private Long categoryId;

    private String categoryName;

    private String equipmentCode;

    private String name;

    private String unitName;

    private String spec;

    /**
     * Lombok's equals compares BigDecimal fields with equals, which counts scale, so lines with
     * monthRentPrice 10.0 and 10.00 are unequal; compare amounts with compareTo.
     */
    private BigDecimal monthRentPrice;

    private BigDecimal monthRentNotTaxPrice;

    private BigDecimal rentNum;

    private BigDecimal rentMny;

    private BigDecimal rentTaxMny;

    private BigDecimal tax;

    private String memo;

    private String productionManufactor;

    private String historyPriceArea;
}
