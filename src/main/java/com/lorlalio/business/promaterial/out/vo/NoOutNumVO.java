package com.lorlalio.business.promaterial.out.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * How much of an out-store row is already on out-warehouse orders and how much is not.
 */
@Data
public class NoOutNumVO {

    private Long outStoreId;
    private Long requirePlanDetailId;
    private BigDecimal num;
    private BigDecimal alreadyOutNum;
    private BigDecimal noOutNum;
}
