/*
 * Lombok @Data generates the accessors, equals, hashCode and toString, and callSuper makes
 * equality also compare BaseVO's fields. DeliveryThirdVO holds a list of these in detailList, one
 * per material with its delivered quantity.
 */
package com.lorlalio.business.weigh.weighbill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material line of a delivery pushed to a weighbridge platform.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeliveryDetailThirdVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long deliveryId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String spec;
    private String unit;
    private BigDecimal deliveryNum;
}
