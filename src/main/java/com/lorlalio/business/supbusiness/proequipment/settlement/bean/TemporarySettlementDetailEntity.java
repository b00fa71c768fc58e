/*
 * Maps one line of a supplier-side temporary equipment settlement onto
 * ejc_proequipment_temporary_settlement_detail. It has the same columns as a purchase settlement
 * line, and settlementId ties it to TemporarySettlementEntity.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 临时设备结算明细（供方）
 */
@TableName(value = "ejc_proequipment_temporary_settlement_detail")
@Data
@EqualsAndHashCode(callSuper = true)
public class TemporarySettlementDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "settlement_id")
    private Long settlementId;
    @TableField(value = "equipment_id")
    private Long equipmentId;
    @TableField(value = "equipment_name")
    private String equipmentName;
    @TableField(value = "spec")
    private String spec;
    /**
     * Quantity, price and amount are stored as given; nothing here computes the amount from the
     * other two.
     */
    @TableField(value = "num")
    private BigDecimal num;
    @TableField(value = "tax_price")
    private BigDecimal taxPrice;
    @TableField(value = "tax_mny")
    private BigDecimal taxMny;
}
