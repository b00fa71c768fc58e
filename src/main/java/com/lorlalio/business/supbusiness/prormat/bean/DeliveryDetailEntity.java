/*
 * Maps one line of a delivery bill to table ejc_prormat_delivery_detail, linked to an order line
 * by orderDetailId.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_prormat_delivery_detail")
public class DeliveryDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long deliveryId;
    private Long orderDetailId;
    private Long materialId;
    private String materialName;
    private String materialCode;
    private Long materialTypeId;
    private String materialTypeName;
    private String spec;
    private Long unitId;
    private String unitName;
    /**
     * This field is named deliveredNumsSum, while CheckDetailEntity uses deliverNumsSum, so
     * copying properties by name does not carry it across.
     */
    private BigDecimal deliveredNumsSum;
    private BigDecimal checkNumsSum;
    private String rentCalculationType;
    private String memo;
}
