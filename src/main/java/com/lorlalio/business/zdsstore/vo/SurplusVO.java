/*
 * Holds one material's stock position in a store. It has in-store, surplus and out-locked
 * quantities and amounts, surplus prices, and rent, return and idle quantities. It also has the
 * three value columns and the material's name, spec, unit, brand, project, category and store
 * type.
 */
package com.lorlalio.business.zdsstore.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class SurplusVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal instoreMny;

    private BigDecimal instoreNum;

    private BigDecimal instoreTaxMny;

    private Long materialId;

    private String materialName;

    private String materialSpec;

    private Long materialUnitId;

    private BigDecimal netWorthTax;

    private BigDecimal originalValueTax;

    private BigDecimal outLockMny;

    private BigDecimal outLockNum;

    private BigDecimal outLockTaxMny;

    private BigDecimal rentNum;

    private BigDecimal residualValueTax;

    private BigDecimal returnGoodsNum;

    private Long storeId;

    private BigDecimal surplusMny;

    /**
     * surplusXzNum and surplusKcNum below are separate counts kept next to surplusNum.
     */
    private BigDecimal surplusNum;

    private BigDecimal surplusTaxMny;

    private BigDecimal surplusXzNum;

    private BigDecimal surplusKcNum;

    private BigDecimal surplusPrice;

    private BigDecimal surplusTaxPrice;

    private Long brandId;

    private String brandName;

    private Long projectId;

    private BigDecimal idleNum;

    private String productCode;

    private Long materialCategoryId;
    private String storeType;
}
