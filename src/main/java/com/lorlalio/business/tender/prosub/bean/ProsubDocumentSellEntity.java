/*
 * One quoted line of a bidder. Rows form a tree through parentId. When a quotation is pushed, the
 * document service fills documentId, the supplier fields, talkId and parentId itself, so any
 * values sent for them are overwritten.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专业分包招标的一条报价：一个供应商在一轮（招标文件或洽谈）中对一条清单的报价，parentId 指向上级清单行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_prosub_document_sell")
public class ProsubDocumentSellEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "document_id")
    private Long documentId;

    /**
     * Null for quotations pushed before any talk was published; otherwise the id of the document's
     * highest published talk at push time.
     */
    @TableField(value = "talk_id")
    private Long talkId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "parent_id")
    private Long parentId;

    @TableField(value = "detail_id")
    private Long detailId;

    @TableField(value = "content")
    private String content;

    @TableField(value = "unit")
    private String unit;

    @TableField(value = "num")
    private BigDecimal num;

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
