/*
 * Holds one row of a material outbound bill: the store and material it draws, with type, brand and
 * unit, the quantity taken, the store's stock and the prices and amounts with and without tax.
 */
package com.lorlalio.business.zdsmaterial.out.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a 领料出库 bill, with the store's stock of its material (storeNum).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutStoreSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long outStoreId;
    /**
     * sourceId and sourceDetailId are Long here, while OutStoreVO holds its sourceId as a String.
     */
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
