/*
 * Holds one delivery line with its quantities and money values as BigDecimal, tied to its delivery
 * by deliveryId and to its source line by sourceDetailId. Lombok generates the accessors, and
 * equality includes BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a delivery as the suppliers' side sends it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeliveryDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * The quantities alreadyNum, canDeliveryNum, deliveryNum, orderNum and releaseNum have no
     * default, so each stays null until it is set.
     */
    private BigDecimal alreadyNum;
    private BigDecimal canDeliveryNum;
    private Long contractId;
    private Long deliveryId;
    private BigDecimal deliveryNum;
    private BigDecimal detailMny;
    private BigDecimal detailPrice;
    private BigDecimal detailTax;
    private BigDecimal detailTaxMny;
    private BigDecimal detailTaxPrice;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String memo;
    private BigDecimal orderNum;
    private BigDecimal releaseNum;
    private Long sourceDetailId;
    private String sourceId;
}
