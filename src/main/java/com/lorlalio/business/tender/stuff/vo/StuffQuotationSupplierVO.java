/*
 * Sits between a material and its schemes, naming the supplier only by a name string.
 */
package com.lorlalio.business.tender.stuff.vo;

import java.util.List;

import lombok.Data;

/**
 * 一种材料的一个报价供应商及其方案
 */
@Data
public class StuffQuotationSupplierVO {

    private String supplierName;

    private List<StuffQuotationSchemeVO> schemeList;
}
