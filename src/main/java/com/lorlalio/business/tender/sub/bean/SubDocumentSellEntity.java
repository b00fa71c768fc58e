/*
 * Maps ejc_tender_sub_document_sell through MyBatis-Plus, one row per supplier quotation on a
 * document with its fall rate, rate, unit prices and tax-inclusive amount.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包招标文件报价: one supplier's quotation for a document (the other kinds' columns, with the supplier).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_sub_document_sell")
public class SubDocumentSellEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * documentId and supplierId are plain Longs with no relation enforced here.
     */
    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * fallRate, rate, price, priceTax and moneyTax are separate columns; nothing here computes one
     * from another.
     */
    @TableField(value = "fall_rate")
    private BigDecimal fallRate;

    @TableField(value = "rate")
    private BigDecimal rate;

    @TableField(value = "price")
    private BigDecimal price;

    @TableField(value = "price_tax")
    private BigDecimal priceTax;

    @TableField(value = "money_tax")
    private BigDecimal moneyTax;
}
