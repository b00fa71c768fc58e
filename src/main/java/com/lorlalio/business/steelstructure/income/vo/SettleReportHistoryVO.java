/*
 * Groups a contract's settlement reports with its state flags and the two report sums. As a plain
 * Serializable, its equals and hashCode cover only these fields.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.util.List;
import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * The history of a settlement report.
 */
@Data
public class SettleReportHistoryVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long contractId;
    private Integer changeStatus;
    private Integer isFinish;
    private Integer isRelieve;
    private Integer isSuspend;
    private BigDecimal sumReportSettleMny;
    private BigDecimal sumReportSettleTaxMny;
    private List<SettleReportVO> reportRecord;
}
