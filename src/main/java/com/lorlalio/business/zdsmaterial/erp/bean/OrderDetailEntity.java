/*
 * Maps ejc_material_order_detail through MyBatis-Plus. OrderEntity carries these rows in
 * detailList, linked back by orderId, and each line can also point through contractDetailId and
 * contractId to the contract line and contract it relates to.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购订单明细: a material line of a purchase order (ejc_material_order), with what was delivered and accepted of it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_order_detail")
public class OrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orderId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String propertyValue;
    private String detailUnitName;
    /**
     * All quantities and amounts are nullable BigDecimal, so code that sums them across lines must
     * handle a missing value before adding.
     */
    private BigDecimal detailNum;
    private BigDecimal detailTaxPrice;
    private BigDecimal detailTaxMny;
    private BigDecimal deliveredNum;
    private BigDecimal acceptedNum;
    private Long brandId;
    private String brandName;
    private String contractCode;
    private Long contractDetailId;
    private Long contractId;
    private BigDecimal contractNum;
    private BigDecimal detailMny;
    private BigDecimal detailPrice;
    private BigDecimal detailTax;
    private BigDecimal detailTaxRate;
    private Long detailUnitId;
    private BigDecimal handAcceptNum;
    private String memo;
    private BigDecimal planNum;
    private String productCode;
    /**
     * sourceId is text, unlike the Long ids above it.
     */
    private String sourceId;
}
