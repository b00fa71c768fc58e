/*
 * Holds one detail row of a price sub-condition, tied to its parent through pid. It names an
 * element by type, name and document id, and gives a condition type with its display text and the
 * element parameters as a string.
 */
package com.lorlalio.business.zdsmaterial.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of MaterialPriceSubConditionDetailEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialPriceSubConditionDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private String elemTypeName;
    private String elemType;
    private String elemName;
    private String elemDocId;
    private String condType;
    private String condTypeDisplay;
    private String elemParams;
}
