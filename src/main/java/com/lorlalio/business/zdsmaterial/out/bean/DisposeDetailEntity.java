/*
 * Maps one row of table ejc_material_dispose_detail through MyBatis-Plus: a material and brand in
 * a store, with quantity, loss rate, tax rate, untaxed and tax-inclusive price and amount, and the
 * actual amounts. Rows belong to a DisposeEntity through disposeId, which DisposeDetailServiceImpl
 * groups and filters on. Because of callSuper = true, equals and hashCode include BaseEntity's
 * fields.
 */
package com.lorlalio.business.zdsmaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料处置明细: a material (and brand) of a store on a dispose bill (disposeId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_dispose_detail")
public class DisposeDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long disposeId;
    private Long storeId;
    private String storeName;
    private Long materialId;
    private String materialSourceId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String propertyValue;
    private String spec;
    private String productCode;
    private Long brandId;
    private String brandName;
    private Long unitId;
    private String unitName;
    private BigDecimal num;
    /** the stock left to dispose of when read */
    private BigDecimal surplusNum;
    /**
     * Rates and money are stored as given; nothing in this class derives mny or taxMny from num
     * and price.
     */
    private BigDecimal lossRate;
    private BigDecimal taxRate;
    private BigDecimal price;
    private BigDecimal taxPrice;
    private BigDecimal mny;
    private BigDecimal taxMny;
    private BigDecimal actualMny;
    private BigDecimal actualTaxMny;
    private String memo;
}
