package com.lorlalio.business.pro.pricelib.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * The history price range of a material (lowest, highest, average tax price of its history rows),
 * and, for a price check, the price to check or the lines to check.
 */
@Data
public class MaterialPriceHistoryApiVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long materialId;

    private String materialName;

    private String rentCalculationType;

    private BigDecimal minPrice;

    private BigDecimal maxPrice;

    private BigDecimal avgPrice;

    private BigDecimal price;

    private List<MaterialPriceHistoryApiVO> materialPriceHistoryApiVOList;
}
