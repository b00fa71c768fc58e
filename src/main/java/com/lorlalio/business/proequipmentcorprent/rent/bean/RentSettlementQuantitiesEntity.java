/*
 * Maps one row of the settlement quantities table, field for field the same shape as the
 * settlement month row with quantities_ columns in place of month_ ones: equipment, type and unit
 * as ids plus text, BigDecimal num, price, rate and mny columns, and the settlement, subject and
 * wbs ids. Lombok supplies the accessors and an equals that includes BaseEntity's fields.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_settlement_quantities, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_settlement_quantities")
public class RentSettlementQuantitiesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Each id is paired with its copied text, so the row reads without joining on the id.
     */
    @TableField("equipment_type_id")
    private Long equipmentTypeId;

    @TableField("equipment_type_name")
    private String equipmentTypeName;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("equipment_code")
    private String equipmentCode;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("unit_id")
    private Long unitId;

    @TableField("unit")
    private String unit;

    /**
     * BigDecimal here and below keeps decimal values exact; compare with compareTo, because equals
     * also compares scale.
     */
    @TableField("quantities_num")
    private BigDecimal quantitiesNum;

    @TableField("spec")
    private String spec;

    @TableField("quantities_mny")
    private BigDecimal quantitiesMny;

    @TableField("quantities_tax_mny")
    private BigDecimal quantitiesTaxMny;

    @TableField("quantities_price")
    private BigDecimal quantitiesPrice;

    @TableField("quantities_tax_price")
    private BigDecimal quantitiesTaxPrice;

    @TableField("quantities_tax_rate")
    private BigDecimal quantitiesTaxRate;

    @TableField("settlement_id")
    private Long settlementId;

    @TableField("subject_id")
    private Long subjectId;

    @TableField("wbs_id")
    private Long wbsId;
}
