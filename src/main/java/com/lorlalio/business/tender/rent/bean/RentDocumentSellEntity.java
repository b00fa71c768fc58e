/*
 * Maps one row of ejc_tender_rent_document_sell, tying a supplier's price to a document, its
 * detail row, its scheme and talkNum; column names come from MyBatis-Plus's field-name mapping.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A supplier's price for one rent row of a tender document, in one scheme and talk round.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rent_document_sell")
public class RentDocumentSellEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long documentDetailId;
    private Long documentSchemeId;
    private Long supplierId;
    private String supplierName;
    private Long materialId;
    private String materialName;
    private Long materialTypeId;
    private BigDecimal num;
    private BigDecimal fallRate;
    private BigDecimal rate;
    private BigDecimal price;
    private BigDecimal priceTax;
    private BigDecimal money;
    /**
     * money and moneyTax are stored beside price, priceTax and num, so a total read back is the
     * stored value, not one worked out again.
     */
    private BigDecimal moneyTax;
    private Integer talkNum;
}
