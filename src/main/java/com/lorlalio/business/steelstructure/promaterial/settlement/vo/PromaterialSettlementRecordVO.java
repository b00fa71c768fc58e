/*
 * Summarises one contract's settlements with contractId, two BigDecimal amounts, a ratio, the
 * PromaterialSettlementVO list and two boolean markers, and nothing here computes settleRatio from
 * the amounts.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialSettlementRecord: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialSettlementRecordVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long contractId;

    private BigDecimal totalSettlementTaxMny;

    private BigDecimal contractTaxMny;

    private BigDecimal settleRatio;

    private List<PromaterialSettlementVO> settlementList;

    /**
     * A primitive boolean defaults to false, and Lombok names its getters isFlag and isFlagTwo
     * rather than getFlag.
     */
    private boolean flag;

    private boolean flagTwo;
}
