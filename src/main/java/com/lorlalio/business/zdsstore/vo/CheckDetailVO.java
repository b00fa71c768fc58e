/*
 * Holds one row of a stock check: the counted material with its category, unit, brand and codes,
 * the booked and counted quantities, and its unit prices, rate and cost amounts. Each row points
 * to its check through checkId, and CheckVO carries the rows in its checkSubList.
 */
package com.lorlalio.business.zdsstore.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CheckDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long checkId;

    private BigDecimal inventory;

    private Long materialCategoryId;

    private String materialCategoryName;

    private Long materialId;

    private String materialName;

    private String spec;

    private Long unit;

    private String unitName;

    private Long brandId;

    private Integer storeMaterialFlag;

    private String brandName;

    private BigDecimal lockNum;

    private String materialCode;

    private String materialTypeCode;

    private String productCode;

    /** the material's properties, a JSON array of MaterialPropertyRelationVO */
    private String property;

    /** 账面数量 */
    private BigDecimal accAmount;

    /** 盘点数量 */
    private BigDecimal checkNum;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal rate;

    /**
     * These are the row's cost amounts; CheckVO carries fields of the same two names at bill
     * level.
     */
    private BigDecimal costMny;

    private BigDecimal costTaxMny;

    /** 2: a new material, pushed to the material library on approval */
    private Integer sourceType;
}
