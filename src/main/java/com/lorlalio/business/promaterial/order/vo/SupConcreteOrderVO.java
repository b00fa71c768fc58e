/*
 * Carries a supplier's answer to a concrete order: the reply state, the refusal reason, the
 * delivery state, and the rows with their accepted quantities. Its fields take the same shape as
 * SupOrderVO's.
 */
package com.lorlalio.business.promaterial.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * SupConcreteOrder: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupConcreteOrderVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Integer receiveState;
    private List<SupConcreteOrderDetailVO> concreteOrderDetailList;
    private String receiveReason;
    private Integer deliverState;
}
