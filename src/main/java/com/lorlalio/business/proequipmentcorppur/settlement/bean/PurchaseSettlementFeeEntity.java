/*
 * Maps one fee line of a settlement to its table. pushBillToSupCenter sends these lines to the
 * supplier as fee VOs.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_settlement_fee, one other fee of a settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_settlement_fee")
public class PurchaseSettlementFeeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;
}
