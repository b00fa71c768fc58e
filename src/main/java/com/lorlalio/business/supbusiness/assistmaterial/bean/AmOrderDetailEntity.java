/*
 * Maps ejc_assistmaterial_order_detail; orderId is the parent key that AmOrderEntity's @SubEntity
 * names, and the material fields describe the ordered item.
 */
package com.lorlalio.business.supbusiness.assistmaterial.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material line of an auxiliary material order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_order_detail")
public class AmOrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Delivered, not delivered and received quantities are three stored BigDecimals; this class
     * does not derive one from the others.
     */
    @TableField("delivered_nums_sum")
    private BigDecimal deliveredNumsSum;

    @TableField("not_delivered_nums_sum")
    private BigDecimal notDeliveredNumsSum;

    @TableField("receive_nums_sum")
    private BigDecimal receiveNumsSum;

    @TableField("order_id")
    private Long orderId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String materialTypeName;
    private String rentCalculationType;
}
