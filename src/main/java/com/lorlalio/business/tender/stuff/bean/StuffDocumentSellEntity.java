/*
 * Price row in ejc_tender_stuff_document_sell for a document, carrying fall rate, rate, price with
 * and without tax and a taxed amount, all as BigDecimal.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_stuff_document_sell")
public class StuffDocumentSellEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "document_id")
    private Long documentId;

    /** 报价的材料（招标文件明细）与供应商方案 */
    @TableField(value = "document_detail_id")
    private Long documentDetailId;

    /**
     * StuffRecordApi lists a sell under a scheme only when both this id and document_detail_id
     * match the scheme and the material line.
     */
    @TableField(value = "document_scheme_id")
    private Long documentSchemeId;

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
