/*
 * Holds one concrete plan row as a Lombok data bean, whose equality also compares the BaseVO
 * fields.
 */
package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 混凝土需用计划明细: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConcretePlanDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long planId;
    private Long materialId;
    private String materialName;
    /**
     * Quantities are nullable BigDecimal values, and nothing here keeps surplusNums equal to nums
     * minus occupyNums.
     */
    private BigDecimal nums;
    private BigDecimal occupyNums;
    private BigDecimal surplusNums;
    private BigDecimal price;
}
