/*
 * Transfer object for one detail line of a capital receipt registration; Lombok generates its
 * accessors, equals and toString.
 */
package com.lorlalio.business.capital.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 资本金收款登记明细
 */
@Data
public class CapitalReceiptRegistrationSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String code;

    private Long orgId;

    private String financingPartyName;

    private String financingPartySide;

    /**
     * A BigDecimal keeps the amount exact.
     */
    private BigDecimal applyMoney;

    private String remarks;
}
