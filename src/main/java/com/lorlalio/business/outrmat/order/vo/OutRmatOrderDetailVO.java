/*
 * Carries an order's material row for callers; its eight fields mirror OutRmatOrderDetailEntity's
 * by name and type.
 */
package com.lorlalio.business.outrmat.order.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = true, equals and hashCode include BaseVO's fields too.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatOrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal receiveNumsSum;

    private Long orderId;

    private BigDecimal deliveredNumsSum;

    private Long materialId;

    private BigDecimal planNumsSum;

    private BigDecimal notDeliveredNumsSum;

    private Long unitMId;

    private String unitMName;
}
