/*
 * MyBatis-Plus entity for ejc_wzxt_delivery_detail, with Lombok accessors: one material line of a
 * delivery, linked to its order line, with its delivered quantity and transform rate. Its
 * deliveryId is the key DeliveryEntity uses for its lines.
 */
package com.lorlalio.business.wzxt.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

@Data
@TableName("ejc_wzxt_delivery_detail")
public class DeliveryDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long deliveryId;
    private Long orderDetailId;
    private Long materialId;
    private String materialName;
    private String materialSpec;
    private String unit;
    private BigDecimal deliverNums;
    private BigDecimal transformRate;
}
