/*
 * Maps ejc_store_surplus, the running stock of one material and brand in one store or project. It
 * holds the quantity and amounts on hand, those locked by pending outbound bills, and those taken
 * in.
 */
package com.lorlalio.business.zdsstore.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_store_surplus")
public class SurplusEntity extends BaseEntity {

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

    /**
     * The quantity held by outbound bills that are saved but not yet in effect. outLockMny and
     * outLockTaxMny hold its amounts.
     */
    private BigDecimal outLockNum;

    private BigDecimal outLockTaxMny;

    private BigDecimal rentNum;

    private BigDecimal residualValueTax;

    private BigDecimal returnGoodsNum;

    private Long storeId;

    private Long projectId;

    private BigDecimal surplusMny;

    private BigDecimal surplusNum;

    private BigDecimal surplusTaxMny;

    private BigDecimal surplusXzNum;

    private BigDecimal surplusKcNum;

    /**
     * Unit prices of the stock on hand, net and tax-inclusive.
     */
    private BigDecimal surplusPrice;

    private BigDecimal surplusTaxPrice;

    private Long brandId;

    private BigDecimal idleNum;
}
