/*
 * Maps one day-rent line of a settlement for MyBatis-Plus. It holds equipment type and equipment
 * identity, the unit, the day count, day prices with and without tax, the tax rate and the
 * amounts. Each persisted field names its column through @TableField.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_settlement_day, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_settlement_day")
public class RentSettlementDayEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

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

    /**
     * unitId and unit are separate columns, so the unit text is a stored copy beside its id.
     */
    @TableField("unit_id")
    private Long unitId;

    @TableField("unit")
    private String unit;

    /**
     * dayNum is a BigDecimal, so fractional day counts are allowed.
     */
    @TableField("day_num")
    private BigDecimal dayNum;

    @TableField("spec")
    private String spec;

    /**
     * dayMny and dayTaxMny are stored results; this class does not compute them from dayNum, the
     * prices or dayTaxRate.
     */
    @TableField("day_mny")
    private BigDecimal dayMny;

    @TableField("day_tax_mny")
    private BigDecimal dayTaxMny;

    /**
     * dayPrice, dayTaxPrice and dayTaxRate are kept independently, and nothing here checks that
     * they agree.
     */
    @TableField("day_price")
    private BigDecimal dayPrice;

    @TableField("day_tax_price")
    private BigDecimal dayTaxPrice;

    @TableField("day_tax_rate")
    private BigDecimal dayTaxRate;

    @TableField("settlement_id")
    private Long settlementId;

    /**
     * subjectId and wbsId let each line carry its own subject and work-breakdown references.
     */
    @TableField("subject_id")
    private Long subjectId;

    @TableField("wbs_id")
    private Long wbsId;
}
