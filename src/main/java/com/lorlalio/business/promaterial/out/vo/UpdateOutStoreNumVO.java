package com.lorlalio.business.promaterial.out.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A change of the quantity returned against an out-store row and its require plan detail.
 */
@Data
public class UpdateOutStoreNumVO {

    private Long outStoreSubId;
    private Long requirePlanDetailId;
    private BigDecimal addReturnNum;
    private BigDecimal reduceReturnNum;
}
