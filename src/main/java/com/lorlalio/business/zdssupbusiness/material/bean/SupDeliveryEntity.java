/*
 * Maps a delivery header: contract, order and project, driver, car and address, site acceptor and
 * supplier delivery person, amounts, accept data and states. detailList holds the lines and is not
 * a column.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A row of ejc_supbusiness_delivery, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_delivery")
public class SupDeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * acceptConfirmDate, acceptDate, predictArrivalDate and supplierDeliveryDate are separate
     * mutable Date fields, and each getter returns the stored object itself.
     */
    @TableField("accept_confirm_date")
    private Date acceptConfirmDate;

    @TableField("accept_content")
    private String acceptContent;

    @TableField("accept_date")
    private Date acceptDate;

    /**
     * acceptStatus, billState and closeStatus are boxed Integers, so a missing value is null, and
     * an int comparison on it throws NullPointerException.
     */
    @TableField("accept_status")
    private Integer acceptStatus;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("car_code")
    private String carCode;

    @TableField("close_status")
    private Integer closeStatus;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_name")
    private String contractName;

    @TableField("delivery_address")
    private String deliveryAddress;

    @TableField("delivery_driver_name")
    private String deliveryDriverName;

    @TableField("delivery_driver_phone")
    private String deliveryDriverPhone;

    /**
     * deliveryMny and deliveryTaxMny are BigDecimal values stored as given. Nothing here sums them
     * from detailList, so changing lines does not change them.
     */
    @TableField("delivery_mny")
    private BigDecimal deliveryMny;

    @TableField("delivery_tax_mny")
    private BigDecimal deliveryTaxMny;

    /**
     * exist = false keeps the list out of SQL. SubEntity names supDeliveryDetailService and
     * deliveryId, the field SupDeliveryDetailEntity declares. The compiler does not check these
     * strings, so renames must match.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supDeliveryDetailService", pidName = "deliveryId")
    private List<SupDeliveryDetailEntity> detailList;

    @TableField("memo")
    private String memo;

    @TableField("order_code")
    private String orderCode;

    @TableField("order_id")
    private Long orderId;

    @TableField("predict_arrival_date")
    private Date predictArrivalDate;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("site_acceptor_code")
    private String siteAcceptorCode;

    @TableField("site_acceptor_id")
    private Long siteAcceptorId;

    @TableField("site_acceptor_link_phone")
    private String siteAcceptorLinkPhone;

    @TableField("site_acceptor_name")
    private String siteAcceptorName;

    @TableField("source_id")
    private Long sourceId;

    /**
     * sourceSystemId is a String and sourceId a Long, kept in separate columns.
     */
    @TableField("source_system_id")
    private String sourceSystemId;

    @TableField("supplier_delivery_code")
    private String supplierDeliveryCode;

    @TableField("supplier_delivery_date")
    private Date supplierDeliveryDate;

    @TableField("supplier_delivery_id")
    private Long supplierDeliveryId;

    @TableField("supplier_delivery_name")
    private String supplierDeliveryName;

    @TableField("supplier_delivery_phone")
    private String supplierDeliveryPhone;

    @TableField("supplier_manager_sup_id")
    private Long supplierManagerSupId;
}
