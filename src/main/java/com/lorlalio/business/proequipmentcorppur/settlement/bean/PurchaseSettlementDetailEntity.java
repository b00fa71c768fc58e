/*
 * Maps one settled material line to its table. The settlement service's saveOrUpdate checks each
 * line's materialTypeId against the contract.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_settlement_detail, one settled equipment line.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_settlement_detail")
public class PurchaseSettlementDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    /**
     * Must equal a docCategoryId of a contract line whose change type is not 中止, or the whole
     * settlement save is rejected.
     */
    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("material_name")
    private String materialName;
}
