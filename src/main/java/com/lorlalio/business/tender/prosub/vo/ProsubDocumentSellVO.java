/*
 * Holds one priced row of a document for one supplier and talk; through children a row carries the
 * rows beneath it, so a whole tree travels as one object.
 */
package com.lorlalio.business.tender.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专业分包招标的一条报价；树形查询时 children 为其下级清单行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProsubDocumentSellVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long talkId;
    private Long supplierId;
    private String supplierName;
    private Long parentId;
    private Long detailId;
    private String content;
    private String unit;
    private BigDecimal num;
    private BigDecimal fallRate;
    private BigDecimal rate;
    private BigDecimal price;
    private BigDecimal priceTax;
    private BigDecimal moneyTax;
    private List<ProsubDocumentSellVO> children;
}
