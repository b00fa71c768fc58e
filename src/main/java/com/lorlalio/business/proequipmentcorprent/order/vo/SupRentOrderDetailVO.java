/*
 * Carries the same three quantity totals and equipment name as RentOrderDetailVO, and serves as
 * the line type of SupRentOrderVO.
 */
package com.lorlalio.business.proequipmentcorprent.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of SupRentOrderDetail that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentOrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until a caller sets it.
     */
    private BigDecimal deliverNumsSum;

    private BigDecimal receiveNumsSum;

    private BigDecimal orderNumsSum;

    private String equipmentName;
}
