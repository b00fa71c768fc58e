/*
 * Carries a supplier's reply into OrderServiceImpl.updateReceived. There, receiveState picks how
 * each row's received quantity is set: 1 means the whole order, 2 the listed quantities, and 3 a
 * refusal with receiveReason. deliverState is not read there.
 */
package com.lorlalio.business.promaterial.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * SupOrder: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupOrderVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Integer receiveState;

    private String receiveReason;

    private Integer deliverState;

    /** 供方接收的各订单行（id）及其接收数量 */
    private List<SupOrderDetailVO> materialOrderDetailList;
}
