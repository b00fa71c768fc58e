/*
 * Holds the contract price statistics for one piece of equipment (docId), grouped by rent type. It
 * keeps the contract quantity, the amounts, the tax rate, and the average, maximum and minimum
 * prices with and without tax. Lombok generates the accessors.
 */
package com.lorlalio.business.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of PriceLib that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PriceLibVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * rentTypeName is a separate field from rentType, so setting one leaves the other unchanged.
     */
    private String rentTypeName;

    private BigDecimal contractNum;

    private BigDecimal contractMny;

    private BigDecimal contractTaxRate;

    private BigDecimal contractTaxMny;

    private BigDecimal contractAvgPrice;

    private BigDecimal contractMaxPrice;

    private BigDecimal contractMinPrice;

    /**
     * The price ranges are plain text. Nothing in this class derives them from the max and min
     * prices, so they can disagree with those prices unless the caller fills them together.
     */
    private String contractPriceArea;

    private BigDecimal contractTaxAvgPrice;

    private BigDecimal contractTaxMaxPrice;

    private BigDecimal contractTaxMinPrice;

    private String contractTaxPriceArea;

    private String guidePriceArea;

    private String docCode;

    private Integer rentType;

    private Long docId;

    private String docName;

    private Long docCategoryId;

    private String docCategoryName;

    private Long unitId;

    private String unitName;

    private String docInnerCode;

    private String spec;
}
