/*
 * Serializable holder of one material's num with its mny, price and tax figures and their purchase
 * counterparts, keyed by materialId; it has no logic beyond Lombok accessors.
 */
package com.lorlalio.business.store.vo;

import java.math.BigDecimal;

import lombok.Data;

import java.io.Serializable;

@Data
public class UseMaterialPriceVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long materialId;

    private BigDecimal mny;

    private BigDecimal num;

    private BigDecimal price;

    private BigDecimal purchaseMny;

    private BigDecimal purchasePrice;

    private BigDecimal purchaseTaxMny;

    private BigDecimal purchaseTaxPrice;

    private BigDecimal tax;

    private BigDecimal taxMny;

    private BigDecimal taxPrice;
}
