/*
 * Holds what queryDetailRecord returns for one contract: contract amount, settled amount, rate and
 * the settlements.
 */
package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A contract's settlement history, row by row.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractSettlementRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
    private BigDecimal contractTaxMny;
    private String performanceStatus;
    private BigDecimal contractSettleMny;
    private BigDecimal settleRate;
    /**
     * Same element type as SettlementRecordVO.settlementList; not initialised, so it is null
     * unless set.
     */
    private List<SettlementVO> settleList;
}
