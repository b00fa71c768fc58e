/*
 * Holds one line of a rent order as plain data: Lombok generates its accessors, and its equality
 * also compares the fields inherited from BaseVO through callSuper.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a rent order as callers send and receive it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CorpRentOrderDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long orderId;
    private Long equipmentId;
    private String equipmentCode;
    private String equipmentName;
    private Long equipmentTypeId;
    private String equipmentTypeName;
    private String meterRentType;
    private String meterRentTypeName;
    private BigDecimal orderNumsSum;
    private BigDecimal receiveNumsSum;
    private BigDecimal deliverNumsSum;
    /**
     * No field in this class has an initializer, so any quantity or name may be null until a
     * caller sets it.
     */
    private BigDecimal notShippedNumSum;
}
