/*
 * Groups a contract's finalized bills with its state flags and two sums. Unlike the bills, it does
 * not extend BaseVO, so its equality compares only these fields.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.util.List;
import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * The history of a finalized settlement.
 */
@Data
public class FinalizedHistoryVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long contractId;
    private Integer changeStatus;
    private Integer isFinish;
    private Integer isRelieve;
    private Integer isSuspend;
    private BigDecimal sumCheckMny;
    private BigDecimal sumReviewSubtractMny;
    private List<FinalizedVO> detailList;
}
