/*
 * Holds a concrete delivery for supplier-side callers: the bill header with its order, contact,
 * deliverer, vehicle, department and arrival fields, and its rows as ConcreteDeliveryDetailVO.
 * Beyond ConcreteDeliveryTbVO it adds billStateName, while its rows lack the source keys.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 混凝土送货单 (suppliers' side): the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConcreteDeliveryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;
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
    /**
     * Has no counterpart in ConcreteDeliveryTbVO, so a name-based copy to that form drops it.
     */
    private String billStateName;
    /**
     * Null until filled, since Lombok adds no default list.
     */
    private List<ConcreteDeliveryDetailVO> concreteDeliveryDetailList;
}
