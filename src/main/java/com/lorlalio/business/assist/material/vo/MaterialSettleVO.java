/*
 * Carries one settlement against a contract: its date, type, state and supplier signature status.
 * It holds both running totals and this bill's own amounts, each with and without tax.
 */
package com.lorlalio.business.assist.material.vo;

import java.math.BigDecimal;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    /**
     * Jackson reads and writes this date as yyyy-MM-dd in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date settleDate;

    private String settleType;

    private String billCode;

    private Integer supplierSignStatus;

    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTaxMny;

    private BigDecimal settleMny;

    private BigDecimal settleTaxMny;
}
