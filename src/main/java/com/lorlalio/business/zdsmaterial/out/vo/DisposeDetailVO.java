package com.lorlalio.business.zdsmaterial.out.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料处置明细: a material (and brand) of a store on a dispose bill (disposeId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DisposeDetailVO extends BaseVO {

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
    private BigDecimal lossRate;
    private BigDecimal taxRate;
    private BigDecimal price;
    private BigDecimal taxPrice;
    private BigDecimal mny;
    private BigDecimal taxMny;
    private BigDecimal actualMny;
    private BigDecimal actualTaxMny;
    private String memo;
    /** 合计数量 (the material sums of the detail queries) */
    private BigDecimal sumNum;
    private BigDecimal sumLossNum;
    private BigDecimal sumLossRate;
    private Long projectId;
}
