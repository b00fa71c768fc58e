/*
 * Carries a Long lot key and its BigDecimal total through Lombok-generated accessors.
 */
package com.lorlalio.business.promaterial.plan.vo;

import java.math.BigDecimal;

@lombok.Data
public class UpdateLotMoneyVO {

    private Long lot;

    private BigDecimal lotSumMoney;
}
