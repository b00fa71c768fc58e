/*
 * Holds a delivery header: its acceptance, close and bill states, the contract, order and project
 * it belongs to, the driver and site acceptor, and the supplier, with its lines in detailList.
 * Lombok generates the accessors, and equality includes BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A delivery as the suppliers' side sends it (its SupDeliveryEntity).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeliveryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date acceptConfirmDate;
    private String acceptContent;
    private Date acceptDate;
    /**
     * acceptStatus, billState and closeStatus are Integer, so they may be null, and nothing here
     * fixes their values.
     */
    private Integer acceptStatus;
    private String billCode;
    private Integer billState;
    private String carCode;
    private Integer closeStatus;
    private String contractCode;
    private Long contractId;
    private String contractName;
    private String deliveryAddress;
    private String deliveryDriverName;
    private String deliveryDriverPhone;
    private BigDecimal deliveryMny;
    private BigDecimal deliveryTaxMny;
    private String memo;
    private String orderCode;
    private Long orderId;
    private Date predictArrivalDate;
    private String projectCode;
    private String projectName;
    private String siteAcceptorCode;
    private Long siteAcceptorId;
    private String siteAcceptorLinkPhone;
    private String siteAcceptorName;
    private String sourceId;
    private String sourceSystemId;
    private String supplierDeliveryCode;
    private Date supplierDeliveryDate;
    private Long supplierDeliveryId;
    private String supplierDeliveryName;
    private String supplierDeliveryPhone;
    private Long supplierManagerSupId;
    private Long supplierId;
    private String supplierName;
    private Long projectId;
    /**
     * detailList has no initial value, so it stays null until a setter or a deserializer fills it;
     * check it before iterating.
     */
    private List<DeliveryDetailVO> detailList;
}
