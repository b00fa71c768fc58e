/*
 * Result of UndertakeServiceImpl.queryUndertakeYearTarget. It implements Serializable directly
 * instead of extending BaseVO, so it has no base fields.
 */
package com.lorlalio.business.bid.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 年度承揽额与年度新签合同、产值目标
 */
@Data
public class UndertakeTargetVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal undertakeMny;

    private BigDecimal targetMny;

    private BigDecimal targetOutputMny;
}
