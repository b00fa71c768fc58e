/*
 * Maps a concrete order header to the ejc_promaterial_concrete_order table, with its lines in a
 * list kept outside the table. ConcreteOrderServiceImpl moves its state fields through save,
 * answer, withdraw and close.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 混凝土订单 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_concrete_order")
public class ConcreteOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long sourceId;
    /**
     * Withdrawing or closing the order requires the caller's systemId to equal this stored value.
     */
    private String systemId;
    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String memo;
    /**
     * Each save of a pushed order resets this to waiting for receipt. Withdrawal is allowed only
     * while it still has that value.
     */
    private Integer receiveState;
    private String receiveReason;
    /**
     * Set to waiting for delivery when the order is answered and has lines.
     */
    private Integer deliverState;
    /**
     * Each save sets this to normal, and closing sets it to closed. Closing an order that is
     * already closed is rejected.
     */
    private Integer orderFlag;
    private Long linkId;
    private String linkName;
    private Date orderExpiryDate;

    @TableField(exist = false)
    @SubEntity(serviceName = "concreteOrderDetailService", pidName = "orderId")
    private List<ConcreteOrderDetailEntity> concreteOrderDetailList;
}
