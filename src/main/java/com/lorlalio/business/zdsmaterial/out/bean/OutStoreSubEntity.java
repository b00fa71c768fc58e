/*
 * Maps one row of ejc_material_out_store_sub: a material and brand taken out of one store, with
 * quantity, tax rate, untaxed and tax-inclusive price and money, and the tax between them.
 * outStoreId ties the row to its OutStoreEntity. When a bill arrives from the suppliers' side,
 * sourceId is set to outStoreId and sourceDetailId to the row's own id. price, taxPrice, outTax
 * and taxRate are then derived from the money the store service returns.
 */
package com.lorlalio.business.zdsmaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of an out-store bill: the material taken out of a store (num), storeNum the stock when it was made.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_out_store_sub")
public class OutStoreSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long outStoreId;
    private Long sourceId;
    private Long sourceDetailId;
    private Long storeId;
    private String storeName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String propertyValue;
    private Long brandId;
    private String brandName;
    private String productCode;
    private Long unitId;
    private String unitName;
    private BigDecimal num;
    private BigDecimal storeNum;
    private BigDecimal taxRate;
    private BigDecimal price;
    private BigDecimal taxPrice;
    private BigDecimal money;
    private BigDecimal taxMoney;
    private BigDecimal outTax;
    private String memo;
}
