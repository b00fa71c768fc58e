/*
 * Carries a delivery bill. It holds its order and contract, the project, the site acceptor, driver
 * and car, the supplier delivery contact, delivery amounts, detailList of SupDeliveryDetailVO
 * lines and checkList of SupAcceptVO acceptance bills. Lombok @Data supplies accessors and
 * equality that includes BaseVO's fields.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The page's and the far side's view of SupDeliveryEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupDeliveryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date acceptConfirmDate;

    private String acceptContent;

    private Date acceptDate;

    /**
     * acceptStatusStr is a separate field, so setting acceptStatus leaves it unchanged.
     */
    private Integer acceptStatus;

    private String acceptStatusStr;

    private String billCode;

    private Integer billState;

    private String billStateStr;

    private String carCode;

    /**
     * checkList starts null, not empty, when no acceptance bill is set.
     */
    private List<SupAcceptVO> checkList;

    /**
     * closeStatus and closeStatusStr are likewise independent, so one setter never updates the
     * other.
     */
    private Integer closeStatus;

    private String closeStatusStr;

    private String contractCode;

    private Long contractId;

    private String contractName;

    private String deliveryAddress;

    private String deliveryDriverName;

    private String deliveryDriverPhone;

    /**
     * deliveryMny and deliveryTaxMny are stored as given and are not summed from detailList.
     */
    private BigDecimal deliveryMny;

    private BigDecimal deliveryTaxMny;

    private List<SupDeliveryDetailVO> detailList;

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

    private Long sourceId;

    private String sourceSystemId;

    private String supplierDeliveryCode;

    private Date supplierDeliveryDate;

    private Long supplierDeliveryId;

    private String supplierDeliveryName;

    private String supplierDeliveryPhone;

    private Long supplierManagerSupId;
}
