/*
 * Maps table ejc_tender_document_sell, one priced material line for a supplier on a document and
 * talkNum. It records spec, unit, quantity, rate, and prices and money with and without tax.
 */
package com.lorlalio.business.zdstender.talk.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_document_sell")
public class DocumentSellEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private Long documentId;
    private Long documentSupplierId;
    private Long supplierId;
    private Long supplierTenantId;
    private String supplierName;
    private Integer talkNum;
    private BigDecimal rate;
    private String materialCode;
    private String materialName;
    private String materialTypeName;
    private String spec;
    private String unit;
    private String detailMemo;
    private String memo;
    /**
     * num, the prices and the money amounts are BigDecimal. Nothing here ties money to num times
     * price, so each value is stored as given.
     */
    private BigDecimal num;
    private BigDecimal price;
    private BigDecimal priceTax;
    private BigDecimal money;
    private BigDecimal moneyTax;
}
