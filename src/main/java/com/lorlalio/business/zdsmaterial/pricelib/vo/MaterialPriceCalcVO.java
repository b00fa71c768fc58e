/*
 * Pairs a category id with a material type string; Lombok generates accessors, and equals and
 * hashCode also compare the BaseVO fields.
 */
package com.lorlalio.business.zdsmaterial.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of MaterialPriceCalcEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialPriceCalcVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long categoryId;
    private String materialType;
}
