/*
 * Carries only acceptanceQuantity and, unlike its neighbours, does not extend BaseVO.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class AcceptanceVO {

    private BigDecimal acceptanceQuantity;
}
