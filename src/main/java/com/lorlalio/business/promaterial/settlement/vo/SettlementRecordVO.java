/*
 * Holds what querySettleRecord returns for one contract: contract amount, total settled, ratio,
 * two flags and the settlements.
 */
package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A contract's settlement record: its totals and settlements.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettlementRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
    private BigDecimal contractTaxMny;
    private BigDecimal totalSettlementTaxMny;
    private BigDecimal settleRatio;
    /**
     * flag and flagTwo are primitive booleans, so they read false unless set.
     */
    private boolean flag;
    private boolean flagTwo;
    private List<SettlementVO> settlementList;
}
