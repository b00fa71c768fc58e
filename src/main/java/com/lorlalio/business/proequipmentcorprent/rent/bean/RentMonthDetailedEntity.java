/*
 * Maps one row of the month-rent detail table for MyBatis-Plus. Its columns match the day-detail
 * entity except that month prices replace day prices. Every persisted field names its column
 * through @TableField.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_month_detailed, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_month_detailed")
public class RentMonthDetailedEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("equipment_id")
    private Long equipmentId;

    /**
     * Rows with the same pid belong to one owning record.
     */
    @TableField("pid")
    private Long pid;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_name")
    private String categoryName;

    @TableField("equipment_code")
    private String equipmentCode;

    @TableField("name")
    private String name;

    @TableField("unit_name")
    private String unitName;

    @TableField("spec")
    private String spec;

    /**
     * The taxed and untaxed month prices and tax are stored side by side. Nothing in this class
     * computes one from the others, so an update to one must carry the rest.
     */
    @TableField("month_rent_price")
    private BigDecimal monthRentPrice;

    @TableField("month_rent_not_tax_price")
    private BigDecimal monthRentNotTaxPrice;

    /**
     * BigDecimal permits fractional quantities.
     */
    @TableField("rent_num")
    private BigDecimal rentNum;

    /**
     * rentMny and rentTaxMny are persisted amounts; this class does not recompute them from
     * rentNum and a price.
     */
    @TableField("rent_mny")
    private BigDecimal rentMny;

    @TableField("rent_tax_mny")
    private BigDecimal rentTaxMny;

    @TableField("tax")
    private BigDecimal tax;

    @TableField("memo")
    private String memo;

    @TableField("production_manufactor")
    private String productionManufactor;

    /** 历史价格区间（"最低价-最高价"），历史价控合同价比较单价 */
    @TableField("history_price_area")
    private String historyPriceArea;
}
