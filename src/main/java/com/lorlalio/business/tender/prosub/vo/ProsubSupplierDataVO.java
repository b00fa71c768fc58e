/*
 * Implements Serializable directly instead of extending BaseVO, so it has no BaseVO fields;
 * children holds ProsubDocumentSellVO trees.
 */
package com.lorlalio.business.tender.prosub.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 一个供应商在一份招标文件中的报价：含税合计与报价树
 */
@Data
public class ProsubSupplierDataVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
    private String supplierName;
    private BigDecimal moneyTax;
    private List<ProsubDocumentSellVO> children;
}
