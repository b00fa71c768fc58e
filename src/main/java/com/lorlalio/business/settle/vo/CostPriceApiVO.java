/*
 * Carries a material's cost price (price, taxPrice) for an org and a project, with its name and
 * spec, and can hold further rows of the same type.
 */
package com.lorlalio.business.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of CostPriceApi that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CostPriceApiVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so it reads as empty rather than null until a caller sets it; its
     * items are CostPriceApiVO too, so rows can nest.
     */
    private List<CostPriceApiVO> costPriceApiVOList = new ArrayList<>();

    private Long orgId;

    private Long materialId;

    private Long projectId;

    private BigDecimal price;

    private String materialName;

    private String spec;

    private BigDecimal taxPrice;
}
