/*
 * Its id, inherited from BaseVO, names the stored order row. updateReceived reads receiveNumsSum
 * only for a partial receipt (state 2).
 */
package com.lorlalio.business.promaterial.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供方接收的一行订单及其接收数量
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupOrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal receiveNumsSum;
}
