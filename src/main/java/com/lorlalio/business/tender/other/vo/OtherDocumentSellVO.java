/*
 * Carries one price offer as plain data. With callSuper = true, equality also covers the BaseVO
 * fields.
 */
package com.lorlalio.business.tender.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 其他招标的一条报价：下浮率、税率、含税与无税单价、含税总价
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OtherDocumentSellVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;

    /**
     * The offer points at a document detail row and at a scheme by id only. Neither object is
     * nested here, so a reader must fetch them separately.
     */
    private Long documentDetailId;

    private Long documentSchemeId;

    private Long supplierId;

    private Integer talkNum;

    private BigDecimal fallRate;

    private BigDecimal rate;

    private BigDecimal priceTax;

    private BigDecimal price;

    private BigDecimal moneyTax;
}
