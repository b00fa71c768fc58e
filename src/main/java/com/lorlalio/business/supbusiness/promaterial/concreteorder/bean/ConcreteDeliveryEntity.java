/*
 * Maps a concrete delivery header to the ejc_promaterial_concrete_delivery table and carries its
 * lines as a list kept outside the table. ConcreteOrderServiceImpl queries these rows by orderId.
 * It lists them newest first in the order detail, and it checks them before closing an order.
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
 * 混凝土送货单 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_concrete_delivery")
public class ConcreteDeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long sourceId;
    private String systemId;
    private String billCode;
    /**
     * updateOrderCloseFlag counts a delivery as blocking only when billState is committed or
     * passed, checkStatus waits for inspection and closeFlag is normal. All three must hold.
     */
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
     * Links the delivery to its ConcreteOrderEntity. Both order queries in
     * ConcreteOrderServiceImpl filter on this field.
     */
    private Long orderId;
    private String orderBillCode;
    private Integer checkStatus;
    private Integer closeFlag;
    private Long linkId;
    private String linkName;
    private Date orderExpiryDate;
    private Long employeeId;
    private String employeeName;
    private String deliverName;
    private String deliverPhone;
    private Date arriveDate;
    private String licensePlate;
    private Long departmentId;
    private String departmentName;
    private Integer automaticWeigh;

    @TableField(exist = false)
    @SubEntity(serviceName = "concreteDeliveryDetailService", pidName = "deliveryId")
    private List<ConcreteDeliveryDetailEntity> concreteDeliveryDetailList;
}
