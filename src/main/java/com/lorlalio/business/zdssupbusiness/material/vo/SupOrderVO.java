/*
 * Holds a supplier order for display and transfer: acceptor, contract, signing, delivery, and
 * money totals with and without tax. It also nests two lists, detailList of SupOrderDetailVO lines
 * and deliveriedList of SupDeliveryVO records. Two statuses come in pairs, an Integer code and a
 * String twin (deliveryStatus with deliveryStatusStr, signatureStatus with signatureStatusStr).
 * This class does not derive one member of a pair from the other. Lombok generates the accessors,
 * and equality includes superclass fields.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The page's and the far side's view of SupOrderEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String acceptorCode;

    private Long acceptorId;

    private String acceptorLinkPhone;

    private String acceptorName;

    private String billCode;

    private Long contractId;

    private String contractName;

    private BigDecimal deliveredMny;

    private BigDecimal deliveredTaxMny;

    /**
     * Neither nested list has an initializer, so a VO built without them holds null rather than an
     * empty list.
     */
    private List<SupDeliveryVO> deliveriedList;

    private Integer deliveryStatus;

    private String deliveryStatusStr;

    private BigDecimal deliveryingMny;

    private BigDecimal deliveryingTaxMny;

    private List<SupOrderDetailVO> detailList;

    private Integer enableStatus;

    private Integer freezeStatus;

    private BigDecimal handAcceptMny;

    private BigDecimal handAcceptTaxMny;

    private BigDecimal orderTaxMny;

    private String projectName;

    private Date signTime;

    /**
     * signUserId is a String here, while SupReturnGoodsVO keeps its signUserId as a Long.
     */
    private String signUserId;

    private String signUserName;

    private String signUserPhone;

    private Integer signatureStatus;

    private String signatureStatusStr;

    private String sourceId;

    private String sourceSystemId;

    private String supplierLinkPhone;

    private String supplierLinkerSid;

    /** The linker who handles the order (queryList keeps the account's and those it stands in for). */
    private Long supplierLinkerId;

    private Long supplierManagerSupId;

    private String supplierName;

    private BigDecimal totalAcceptMny;

    private BigDecimal totalAcceptTaxMny;
}
