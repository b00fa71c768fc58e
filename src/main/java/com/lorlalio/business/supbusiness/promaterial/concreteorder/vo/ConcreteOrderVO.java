/*
 * Holds a concrete order together with its rows and its deliveries, so one object carries order,
 * rows and deliveries at once. Against MaterialOrderEntity it adds linkId, linkName and
 * orderExpiryDate.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 混凝土订单 (suppliers' side): the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConcreteOrderVO extends BaseVO {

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
    private Integer receiveState;
    private String receiveReason;
    private Integer deliverState;
    private Integer orderFlag;
    private Long linkId;
    private String linkName;
    private Date orderExpiryDate;
    /**
     * Rows as ConcreteOrderDetailVO; null until a caller fills them.
     */
    private List<ConcreteOrderDetailVO> concreteOrderDetailList;
    /**
     * Deliveries of this order as ConcreteDeliveryVO, each with its own rows.
     */
    private List<ConcreteDeliveryVO> concreteDeliveryList;
}
