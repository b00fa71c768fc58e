/*
 * Carries one delivery line with the same material, rent type and quantity fields as
 * CorpRentDeliveryDetailVO, plus two source ids. It is the element type of the line list in
 * CorpRentDeliveryTbVO.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A delivery line as pushed to the company side: sourceId is the supplier's delivery,
 * sourceDetailId its line.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CorpRentDeliveryDetailTbVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long deliveryId;
    private Long orderId;
    private Long orderDetailId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeName;
    /**
     * rentType is an Integer code, and rentTypeName beside it holds its display text.
     */
    private Integer rentType;
    private String rentTypeName;
    private BigDecimal deliveryNum;
    private BigDecimal checkNum;
    private BigDecimal receiveNumsSum;
    private BigDecimal shippedNumSum;
    private BigDecimal notShippedNumSum;
    private Long sourceId;
    private Long sourceDetailId;
}
