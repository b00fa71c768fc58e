/*
 * Holds one line of SupDeliveryVO's detailList: material code, name and type id, orderNum,
 * alreadyNum, canDeliveryNum, deliveryNum and releaseNum, prices, tax and amounts. Lombok @Data
 * supplies accessors and equality that includes BaseVO's fields.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * The page's and the far side's view of SupDeliveryDetailEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupDeliveryDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal alreadyNum;

    /**
     * canDeliveryNum is stored as given and is not computed from orderNum and alreadyNum.
     */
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

    /**
     * sourceId is a String here, while sourceDetailId and the other VOs' sourceId fields are Long,
     * so copying one into the other through a setter needs a conversion.
     */
    private String sourceId;
}
