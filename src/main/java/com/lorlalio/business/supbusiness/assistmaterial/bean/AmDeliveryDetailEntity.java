/*
 * Maps ejc_assistmaterial_delivery_detail; deliveryId is the parent key named by
 * AmDeliveryEntity's @SubEntity, and orderDetailId points at the order line being delivered.
 */
package com.lorlalio.business.supbusiness.assistmaterial.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material line of a delivery.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_delivery_detail")
public class AmDeliveryDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Accepted and delivered quantities are stored separately as BigDecimal; nothing in this class
     * keeps them in step.
     */
    @TableField("check_nums_sum")
    private BigDecimal checkNumsSum;

    @TableField("delivered_nums_sum")
    private BigDecimal deliveredNumsSum;

    @TableField("delivery_id")
    private Long deliveryId;

    @TableField("order_detail_id")
    private Long orderDetailId;
}
