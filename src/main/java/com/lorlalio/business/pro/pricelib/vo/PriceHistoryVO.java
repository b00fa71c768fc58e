/*
 * Carries the same nine fields as PriceHistoryEntity on a BaseVO base; equality covers them and
 * BaseVO's inherited fields.
 */
package com.lorlalio.business.pro.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A price history row as callers send and read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PriceHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private Long contractId;

    private Long materialId;

    private String materialName;

    /**
     * Stored and matched as text; historyPriceShow turns its Integer argument into this String
     * form before matching.
     */
    private String rentCalculationType;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private Date signDate;
}
