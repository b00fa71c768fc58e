/*
 * Maps one link line of a settlement, joined back by settlementId, the pidName of
 * rentSettlementRentalList; it stores only the ids rentalId and sourceId, with no amounts.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_settlement_rental, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_settlement_rental")
public class OutRentSettlementRentalEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("settlement_id")
    private Long settlementId;

    @TableField("rental_id")
    private Long rentalId;

    @TableField("source_id")
    private Long sourceId;
}
