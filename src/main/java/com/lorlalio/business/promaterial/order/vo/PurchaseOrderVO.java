/*
 * Carries a purchase order header and its rows. Each PurchaseOrderDetailVO refers back to the
 * order through purchaseOrderId and may hold this object as purchaseOrderVO. Lombok @Data
 * generates the accessors, and equality also compares BaseVO's fields.
 */
package com.lorlalio.business.promaterial.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资采购订单: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseOrderVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private Long parentOrgId;
    private Long projectId;
    private String projectName;
    private Long lotId;
    private String lotName;
    private Long contractId;
    private String contractCode;
    private Long supplierId;
    private String supplierName;
    private Date deliveryTime;
    private String paymentDay;
    private String deliveryPlace;
    private BigDecimal moneySum;
    private String memo;
    private Date approveTime;
    /**
     * Starts as an empty list, so rows can be added to a newly built order without a null check.
     * The generated setter can still replace it with null.
     */
    private List<PurchaseOrderDetailVO> purchaseOrderDetailList = new ArrayList<>();
}
