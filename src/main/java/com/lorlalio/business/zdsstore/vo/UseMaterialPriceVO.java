/*
 * Holds one material's price for a use: the quantity, amount, price and tax figures, the purchase
 * price and amounts, and the brand. StoreManageVO and UseCalculateVO both carry lists of these.
 */
package com.lorlalio.business.zdsstore.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class UseMaterialPriceVO extends BaseVO {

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

    private Long brandId;
}
