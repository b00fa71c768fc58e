/*
 * Maps a rent order with its states: orderFlag for open or closed, receiveState for the supplier's
 * answer, deliverState, and the systemId of the company system that pushed it. Every push resets
 * orderFlag, billState and receiveState, so an order pushed again after an answer starts over at
 * wait-receive. The order's lines sit in a list outside the table, linked back by orderId.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent order that the company pushed to its supplier (under the company's id), with its lines.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_order")
public class CorpRentOrderEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;
    @TableField("bill_state")
    private Integer billState;
    /**
     * Holds a CloseFlagEnum code. The list queries default to NORMAL, and a close sets CLOSE.
     */
    @TableField("order_flag")
    private Integer orderFlag;
    @TableField("receive_state")
    private Integer receiveState;
    @TableField("receive_reason")
    private String receiveReason;
    /**
     * Set to wait-delivered when the order is answered and has lines; the delivered list filters
     * on it.
     */
    @TableField("deliver_state")
    private Integer deliverState;
    /**
     * A re-push, a withdrawal or a close must carry this same value, and the supplier's answer is
     * sent to the system it names.
     */
    @TableField("system_id")
    private String systemId;
    @TableField("equipment_name")
    private String equipmentName;
    @TableField("rent_type")
    private String rentType;
    @TableField("contract_id")
    private Long contractId;
    @TableField("contract_name")
    private String contractName;
    @TableField("project_id")
    private Long projectId;
    @TableField("project_name")
    private String projectName;
    @TableField("supplier_id")
    private Long supplierId;
    @TableField("supplier_name")
    private String supplierName;
    @TableField("org_id")
    private Long orgId;
    @TableField("org_name")
    private String orgName;
    @TableField("employee")
    private String employee;
    @TableField("link_id")
    private Long linkId;
    @TableField("link_name")
    private String linkName;
    @TableField("order_expiry_date")
    private Date orderExpiryDate;
    @TableField("memo")
    private String memo;

    @TableField(exist = false)
    @SubEntity(serviceName = "corpRentOrderDetailService", pidName = "orderId")
    private List<CorpRentOrderDetailEntity> equipmentOrderDetailList = new ArrayList<>();
}
