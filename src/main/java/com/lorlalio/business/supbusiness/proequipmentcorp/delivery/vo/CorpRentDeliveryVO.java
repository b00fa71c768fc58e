/*
 * Holds a rent delivery with its lines, in the entity's field names. The order service builds a
 * list of these from delivery entities when it returns an order's details.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent delivery as callers send and receive it; sourceId names the delivery in a state change
 * the company side sends back.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CorpRentDeliveryVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String systemId;
    private Long orderId;
    private String orderBillCode;
    private Integer checkStatus;
    private Integer closeFlag;
    private Long contractId;
    private String contractName;
    private Long projectId;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    private Long orgId;
    private String orgName;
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
    private String memo;
    private Long sourceId;
    /**
     * Shares its name with the entity's line list, so BeanMapper can carry lines across when the
     * order service maps deliveries into this type. The list starts empty.
     */
    private List<CorpRentDeliveryDetailVO> equipmentDeliveryDetailList = new ArrayList<>();
}
