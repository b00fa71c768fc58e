/*
 * Maps one order line, tied to its order by orderId, the field named by the SubEntity on
 * MaterialOrderEntity, and holding three BigDecimal quantity totals.
 */
package com.lorlalio.business.assist.material.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_order_detail")
public class MaterialOrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * deliveredNumsSum and notDeliveredNumsSum are separate stored columns; nothing here keeps
     * them adding up to any order total.
     */
    @TableField("delivered_nums_sum")
    private BigDecimal deliveredNumsSum;

    @TableField("not_delivered_nums_sum")
    private BigDecimal notDeliveredNumsSum;

    @TableField("receive_nums_sum")
    private BigDecimal receiveNumsSum;

    @TableField("order_id")
    private Long orderId;
}
