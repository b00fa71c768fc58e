package com.lorlalio.business.settle.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * A contract's settlement record: its amounts, the settlements of one type already submitted or
 * approved, their totals and whether a new one may be added.
 */
@Data
public class SettleRecordVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private String performanceStatus;

    private List<SettleVO> settleList;

    private BigDecimal totalProcessSettleMny;

    private BigDecimal totalNodeSettleMny;

    private BigDecimal contractSettleMny;

    private BigDecimal settleRatio;

    private BigDecimal settleBalanceMny;

    private Boolean canAddNewSettleFlag;
}
