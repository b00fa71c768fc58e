/*
 * Holds one material line of an order for callers, with only Lombok-generated accessors, equals,
 * hashCode and toString. Because of callSuper, equality also compares the fields inherited from
 * BaseVO.
 */
package com.lorlalio.business.supbusiness.assistmaterial.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material line of an auxiliary material order as callers send and read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AmOrderDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * The three quantity sums are BigDecimal, so they keep exact decimal scale, and they stay null
     * until set.
     */
    private BigDecimal deliveredNumsSum;
    private BigDecimal notDeliveredNumsSum;
    private BigDecimal receiveNumsSum;
    private Long orderId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String materialTypeName;
    private String rentCalculationType;
    private String rentCalculationTypeName;
}
