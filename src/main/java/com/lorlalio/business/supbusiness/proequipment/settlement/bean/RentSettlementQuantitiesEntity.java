/*
 * Maps one quantities line of a rental settlement onto
 * ejc_proequipment_rent_settlement_quantities. It is laid out like the day and month lines, but
 * its figures are a quantity, a quantity price and a quantity amount. settlementId ties it to
 * RentSettlementEntity.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 设备租赁结算工程量明细（供方）
 */
@TableName(value = "ejc_proequipment_rent_settlement_quantities")
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettlementQuantitiesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "settlement_id")
    private Long settlementId;
    @TableField(value = "equipment_type_id")
    private Long equipmentTypeId;
    @TableField(value = "equipment_type_name")
    private String equipmentTypeName;
    @TableField(value = "equipment_id")
    private Long equipmentId;
    @TableField(value = "equipment_code")
    private String equipmentCode;
    @TableField(value = "equipment_name")
    private String equipmentName;
    @TableField(value = "spec")
    private String spec;
    @TableField(value = "unit")
    private String unit;
    /**
     * The three quantity figures are stored as given; this class does not derive the amount from
     * the other two.
     */
    @TableField(value = "quantities_num")
    private BigDecimal quantitiesNum;
    @TableField(value = "quantities_tax_price")
    private BigDecimal quantitiesTaxPrice;
    @TableField(value = "quantities_tax_mny")
    private BigDecimal quantitiesTaxMny;
}
