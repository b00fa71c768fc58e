/*
 * Carries a rent order's header fields together with its lines and deliveries as plain data.
 * Lombok supplies the accessors, and equality also covers the BaseVO fields. The two detail lists
 * hold the same line type, so code that reads lines must pick the list its own side fills.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.vo;

import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.vo.CorpRentDeliveryVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent order as callers send and receive it. The company side pushes its lines as
 * rentOrderDetailList; the supplier's pages read and send them as equipmentOrderDetailList.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CorpRentOrderVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Integer orderFlag;
    private Integer receiveState;
    private String receiveReason;
    private Integer deliverState;
    private String systemId;
    private String equipmentName;
    private String rentType;
    private Long contractId;
    private String contractName;
    private Long projectId;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    private Long orgId;
    private String orgName;
    private String employee;
    private Long linkId;
    private String linkName;
    private Date orderExpiryDate;
    private String memo;
    /**
     * Each of the three lists starts as an empty ArrayList when the object is built, so code that
     * appends right after construction needs no null check. A setter call can still replace a list
     * with null.
     */
    private List<CorpRentOrderDetailVO> rentOrderDetailList = new ArrayList<>();
    /**
     * It has the same element type as rentOrderDetailList, but the two lists are separate. Filling
     * one does not fill the other.
     */
    private List<CorpRentOrderDetailVO> equipmentOrderDetailList = new ArrayList<>();
    /**
     * Deliveries use CorpRentDeliveryVO from the delivery package, not a line type of this
     * package.
     */
    private List<CorpRentDeliveryVO> equipmentDeliveryList = new ArrayList<>();
}
