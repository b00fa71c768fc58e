/*
 * Maps one row of the settlement fee table for MyBatis-Plus: TableField binds each field to its
 * named column, Lombok's Data supplies the accessors, and equals and hashCode also weigh the
 * fields inherited from BaseEntity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_settlement_fee, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_settlement_fee")
public class RentSettlementFeeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("subject_id")
    private Long subjectId;

    @TableField("wbs_id")
    private Long wbsId;

    /**
     * Both BigDecimal columns keep decimal values exact, where a double would round them.
     */
    @TableField("fee_tax_mny")
    private BigDecimal feeTaxMny;

    @TableField("fee_mny")
    private BigDecimal feeMny;

    @TableField("settlement_id")
    private Long settlementId;
}
