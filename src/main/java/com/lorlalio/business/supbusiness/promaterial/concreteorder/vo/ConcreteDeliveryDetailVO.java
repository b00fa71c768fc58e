/*
 * Holds one concrete delivery row for supplier-side callers: links to its delivery, order and
 * order row, the material, BigDecimal quantities and an Integer automatic-weigh flag.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 混凝土送货单明细 (suppliers' side): the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConcreteDeliveryDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long deliveryId;
    private Long orderId;
    private Long orderDetailId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String specification;
    private String unit;
    /**
     * Quantities are BigDecimal, so compare them with compareTo, as MaterialDeliveryServiceImpl
     * does, because equals also weighs scale.
     */
    private BigDecimal deliveryNum;
    private BigDecimal checkNum;
    private BigDecimal receiveNumsSum;
    private BigDecimal shippedNumSum;
    private BigDecimal notShippedNumSum;
    private Integer detailAutomaticWeigh;
}
