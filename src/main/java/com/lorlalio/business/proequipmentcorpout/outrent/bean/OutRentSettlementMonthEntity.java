/*
 * Maps one month-rent line of a settlement, linked to its header by settlementId, which
 * rentSettlementMonthList names as its pidName.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_settlement_month, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_settlement_month")
public class OutRentSettlementMonthEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("settlement_id")
    private Long settlementId;

    @TableField("subject_id")
    private Long subjectId;

    @TableField("wbs_id")
    private Long wbsId;

    /**
     * Compare monthMny and monthTaxMny with compareTo; equals, and so Lombok's equals, treats 8.0
     * and 8.00 as different values.
     */
    @TableField("month_mny")
    private BigDecimal monthMny;

    @TableField("month_tax_mny")
    private BigDecimal monthTaxMny;
}
