/*
 * Maps one day-rent line of a settlement, tied to its header through settlementId, the field named
 * by the pidName on rentSettlementDayList.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_settlement_day, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_settlement_day")
public class OutRentSettlementDayEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("settlement_id")
    private Long settlementId;

    @TableField("subject_id")
    private Long subjectId;

    @TableField("wbs_id")
    private Long wbsId;

    /**
     * BigDecimal equality counts scale, so 5.0 and 5.00 make Lombok's equals report two lines as
     * different; use compareTo to compare amounts.
     */
    @TableField("day_mny")
    private BigDecimal dayMny;

    @TableField("day_tax_mny")
    private BigDecimal dayTaxMny;
}
