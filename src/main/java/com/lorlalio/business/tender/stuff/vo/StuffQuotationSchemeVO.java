/*
 * Names one scheme and lists its price rows, the deepest level of the comparison.
 */
package com.lorlalio.business.tender.stuff.vo;

import java.util.List;

import lombok.Data;

/**
 * 供应商的一个报价方案及其报价
 */
@Data
public class StuffQuotationSchemeVO {

    private String schemeName;

    private List<StuffDocumentSellVO> priceList;
}
