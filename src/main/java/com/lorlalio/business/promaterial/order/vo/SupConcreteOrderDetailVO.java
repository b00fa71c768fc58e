/*
 * Carries one concrete order row as a supplier answers it. receiveNumsSum is the quantity the
 * supplier accepts for that row, and Lombok generates the accessors.
 */
package com.lorlalio.business.promaterial.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * SupConcreteOrderDetail: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupConcreteOrderDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private BigDecimal receiveNumsSum;
}
