/*
 * Maps one row of ejc_promaterial_delivery_detail. It records the owning delivery, the material's
 * id, code, name, spec and unit, the quantity delivered, and a source id beside the source detail
 * id.
 */
package com.lorlalio.business.promaterial.delivery.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发货单明细：送货的一种材料（订单行 orderDetailId），sourceDetailId 为供方发货单明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_delivery_detail")
public class DeliveryDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long deliveryId;
    private Long orderDetailId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String spec;
    private String unit;
    private BigDecimal deliveryNum;
    private Long sourceId;
    private Long sourceDetailId;
}
