/*
 * Maps one month-rent line of a rental settlement onto ejc_proequipment_rent_settlement_month. It
 * is laid out like the day-rent line, but its figures are a month count, a month price and a month
 * amount. settlementId ties it to RentSettlementEntity.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 设备租赁结算月租明细（供方）
 */
@TableName(value = "ejc_proequipment_rent_settlement_month")
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettlementMonthEntity extends BaseEntity {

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
     * The three month figures are stored as given; this class does not derive the amount from the
     * count and the price.
     */
    @TableField(value = "month_num")
    private BigDecimal monthNum;
    @TableField(value = "month_tax_price")
    private BigDecimal monthTaxPrice;
    @TableField(value = "month_tax_mny")
    private BigDecimal monthTaxMny;
}
