/*
 * Tops a nested comparison of material, supplier, scheme and price rows, and extends no BaseVO.
 */
package com.lorlalio.business.tender.stuff.vo;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 报价比对的一种材料及其报价供应商
 */
@Data
public class StuffQuotationMaterialVO {

    private String materialName;

    private String spec;

    private BigDecimal num;

    private List<StuffQuotationSupplierVO> supplierList;
}
