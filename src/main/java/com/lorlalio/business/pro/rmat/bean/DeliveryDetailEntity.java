/*
 * Maps a delivery line of ejc_prormat_delivery_detail, linked to its DeliveryEntity by deliveryId
 * and to an order line by orderDetailId, with the delivered and checked sums as BigDecimal.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_delivery_detail")
public class DeliveryDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal checkNumsSum;

    private BigDecimal deliveredNumsSum;

    private Long orderDetailId;

    private Long deliveryId;
}
