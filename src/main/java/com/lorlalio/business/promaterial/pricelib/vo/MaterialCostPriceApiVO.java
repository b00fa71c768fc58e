/*
 * Carries a material's price and tax price for one org and project. More instances nest in
 * materialCostPriceApiVOList, so one object can hold a header price and its row prices.
 */
package com.lorlalio.business.promaterial.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialCostPriceApiVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * A plain String, so nothing here limits it to any enum's codes.
     */
    private String priceCheckType;
    private Long orgId;
    private Long projectId;
    private Long materialId;
    private String materialName;
    private String spec;
    private BigDecimal price;
    private BigDecimal taxPrice;
    private List<MaterialCostPriceApiVO> materialCostPriceApiVOList;
}
