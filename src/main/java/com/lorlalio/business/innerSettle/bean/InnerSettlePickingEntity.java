/*
 * Maps one material picking line of an internal settlement to table
 * ejc_prosub_inner_settle_picking. settleId points to its InnerSettleEntity, and each line records
 * the material name, spec, unit, quantity, price and amounts.
 */
package com.lorlalio.business.innerSettle.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_prosub_inner_settle_picking")
public class InnerSettlePickingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;

    private String materialName;

    private String materialSpec;

    private String unit;

    private BigDecimal num;

    private BigDecimal price;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private String memo;
}
