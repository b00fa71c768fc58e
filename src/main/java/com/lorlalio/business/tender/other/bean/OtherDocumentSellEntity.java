/*
 * Maps ejc_tender_other_document_sell: one supplier's price for one detail row of a tender
 * document, under one of its schemes and in one negotiation round. equals and hashCode include
 * BaseEntity's fields.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_other_document_sell")
public class OtherDocumentSellEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "document_id")
    private Long documentId;

    /**
     * getSellFull counts distinct values of this per supplier and round against the number of the
     * document's detail rows.
     */
    @TableField(value = "document_detail_id")
    private Long documentDetailId;

    @TableField(value = "document_scheme_id")
    private Long documentSchemeId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    /**
     * replenishSell copies a supplier's rows from its last earlier round with this set to the
     * current round.
     */
    @TableField(value = "talk_num")
    private Integer talkNum;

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
