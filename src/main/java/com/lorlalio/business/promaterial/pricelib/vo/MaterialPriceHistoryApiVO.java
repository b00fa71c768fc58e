/*
 * Each row is the same type nested in materialPriceHistoryApiVOList, so one object holds a header
 * price and any number of row prices as a tree.
 */
package com.lorlalio.business.promaterial.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material's price (and its rows) to check against its price history.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialPriceHistoryApiVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String priceCheckType;
    private Long orgId;
    private Long materialId;
    private String materialName;
    private String spec;
    private BigDecimal price;
    private BigDecimal taxPrice;
    /**
     * Both areas are Strings beside the BigDecimal prices; they are set as text and not computed
     * here.
     */
    private String historyPriceArea;
    private String historyTaxPriceArea;
    private List<MaterialPriceHistoryApiVO> materialPriceHistoryApiVOList;
}
