/*
 * Maps one row of the settlement rental table: a source_id, a BigDecimal rental_tax_mny and the
 * settlement_id column, with Lombok accessors and an equals that also weighs BaseEntity's fields.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_settlement_rental, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_settlement_rental")
public class RentSettlementRentalEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A bare Long; nothing in this class ties it to another table.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("rental_tax_mny")
    private BigDecimal rentalTaxMny;

    @TableField("settlement_id")
    private Long settlementId;
}
