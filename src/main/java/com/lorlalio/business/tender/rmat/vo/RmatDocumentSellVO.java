package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rmat.bean.RmatDocumentSellEntity}: a supplier's price for one rmat row of a document, in one scheme and talk round.
 */
@Data
public class RmatDocumentSellVO extends BaseVO {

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
    private BigDecimal moneyTax;
    private Integer talkNum;
}
