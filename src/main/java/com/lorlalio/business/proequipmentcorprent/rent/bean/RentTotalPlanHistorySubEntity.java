/*
 * Maps one row of the total plan history sub table: a pid column, two BigDecimal values and a
 * totalBid id.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_total_plan_history_sub, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_total_plan_history_sub")
public class RentTotalPlanHistorySubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The same pid field that RentTotalPlanHistoryEntity's SubEntity annotation names.
     */
    @TableField("pid")
    private Long pid;

    private BigDecimal planTotal;

    private BigDecimal temporaryAmount;

    private Long totalBid;
}
