/*
 * Stores one priced line in ejc_tender_rmat_document_sell, keyed by document, document detail,
 * scheme, supplier and talkNum, with quantity, fall rate, rate, unit price and money each with and
 * without tax.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A supplier's price for one rmat row of a tender document, in one scheme and talk round.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rmat_document_sell")
public class RmatDocumentSellEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long documentDetailId;
    private Long documentSchemeId;
    private Long supplierId;
    private String supplierName;
    private Long materialId;
    private String materialName;
    private Long materialTypeId;
    /**
     * In equals BigDecimal scale matters: price 10.5 against 10.50 makes two rows differ.
     */
    private BigDecimal num;
    private BigDecimal fallRate;
    private BigDecimal rate;
    private BigDecimal price;
    private BigDecimal priceTax;
    private BigDecimal money;
    private BigDecimal moneyTax;
    private Integer talkNum;
}
