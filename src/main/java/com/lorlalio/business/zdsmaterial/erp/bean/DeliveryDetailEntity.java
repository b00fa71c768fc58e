/*
 * Maps ejc_material_delivery_detail. DeliveryEntity lists these rows and links them by deliveryId,
 * and contractId also ties each line to its contract.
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
 * A line of a delivery: the order line it delivers (sourceDetailId) and the quantity (deliveryNum).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_delivery_detail")
public class DeliveryDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * These are quantity figures of the order line kept beside deliveryNum. They are BigDecimal so
     * fractions stay exact, and any of them may be null.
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
    /**
     * sourceId is text while sourceDetailId is a Long id, so the two cannot be used as the same
     * kind of key.
     */
    private String sourceId;
}
