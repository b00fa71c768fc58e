/*
 * Groups a contract's production bills with its state flags and the two production sums. It
 * implements Serializable directly, so equals and hashCode cover only these fields.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.util.List;
import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * The history of a production bill.
 */
@Data
public class ProductionHistoryVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long contractId;
    private Integer changeStatus;
    private Integer isFinish;
    private Integer isRelieve;
    private Integer isSuspend;
    private BigDecimal sumProductionMny;
    private BigDecimal sumProductionTaxMny;
    private List<ProductionVO> productionRecord;
}
