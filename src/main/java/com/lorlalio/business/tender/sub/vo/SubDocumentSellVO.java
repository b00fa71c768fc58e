/*
 * Carries one supplier's quotation on a document: fall rate, rate, unit prices with and without
 * tax, and the taxed total. Equality includes BaseVO's fields through callSuper.
 */
package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubDocumentSellEntity}.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubDocumentSellVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long supplierId;
    private String supplierName;
    private BigDecimal fallRate;
    private BigDecimal rate;
    private BigDecimal price;
    private BigDecimal priceTax;
    private BigDecimal moneyTax;
}
