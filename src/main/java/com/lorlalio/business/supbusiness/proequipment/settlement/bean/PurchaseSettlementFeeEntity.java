/*
 * Maps one fee row of a purchase settlement onto ejc_proequipment_purchase_settlement_fee, tied to
 * its header through settlementId. Apart from the table, its columns are identical to those of
 * RentSettlementFeeEntity.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 设备采购结算费用（供方）
 */
@TableName(value = "ejc_proequipment_purchase_settlement_fee")
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseSettlementFeeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "settlement_id")
    private Long settlementId;
    @TableField(value = "subject_id")
    private Long subjectId;
    /**
     * Two separate stored amounts; neither is derived from the other here.
     */
    @TableField(value = "fee_mny")
    private BigDecimal feeMny;
    @TableField(value = "fee_tax_mny")
    private BigDecimal feeTaxMny;
}
