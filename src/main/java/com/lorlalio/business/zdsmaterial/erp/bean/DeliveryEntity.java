/*
 * Maps ejc_material_delivery, the header of a supplier's delivery. It holds the delivery's order
 * and contract, project, supplier contact, driver and car, predicted arrival date, the site
 * acceptor's details, and the accept and close states. Its lines are DeliveryDetailEntity rows,
 * carried in detailList and joined by their deliveryId.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发货单: a delivery the supplier sent against an order here (kept under the supplier's id, sourceId the same), with its lines; the site acceptor is told to accept it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_delivery")
public class DeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Accept and close states are Integer codes and the accept dates are java.util.Date. This
     * class only holds them, so their values are set by the code that fills it.
     */
    private Date acceptConfirmDate;
    private String acceptContent;
    private Date acceptDate;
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
    /**
     * sourceId and sourceSystemId are text ids, unlike the Long ids of the order, contract and
     * supplier.
     */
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
     * This is not a table column. No list is created here, so it stays null until one is set, and
     * code that loops over it must check for null first, unlike the entities that start with an
     * empty list.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "deliveryDetailService", pidName = "deliveryId")
    private List<DeliveryDetailEntity> detailList;
}
