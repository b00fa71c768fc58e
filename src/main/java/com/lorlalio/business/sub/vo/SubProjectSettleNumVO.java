/*
 * Lombok holder keyed by projectId; unlike its sibling VOs it is not Serializable.
 */
package com.lorlalio.business.sub.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 项目分包结算工程量和金额
 */
@Data
public class SubProjectSettleNumVO {

    private Long projectId;
    private BigDecimal realNum;
    private BigDecimal realMny;
}
