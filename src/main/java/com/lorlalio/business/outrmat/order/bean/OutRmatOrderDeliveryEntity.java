/*
 * Maps one row of ejc_outrmat_order_delivery, linking an order id to a delivery id through the
 * order_id and delivery_id columns; Lombok's equals and hashCode include BaseEntity's fields.
 */
package com.lorlalio.business.outrmat.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_order_delivery")
public class OutRmatOrderDeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("order_id")
    private Long orderId;

    @TableField("delivery_id")
    private Long deliveryId;
}
