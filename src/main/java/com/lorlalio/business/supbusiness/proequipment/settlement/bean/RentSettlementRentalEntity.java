/*
 * Maps one rental amount row of a rental settlement onto ejc_proequipment_rent_settlement_rental.
 * The row holds only the header link, a sourceId and a single amount.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 设备租赁结算租金（供方）
 */
@TableName(value = "ejc_proequipment_rent_settlement_rental")
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettlementRentalEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "settlement_id")
    private Long settlementId;
    /**
     * Row-level sourceId, separate from the header's own sourceId.
     */
    @TableField(value = "source_id")
    private Long sourceId;
    @TableField(value = "rental_tax_mny")
    private BigDecimal rentalTaxMny;
}
