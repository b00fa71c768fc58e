/*
 * One payment stage row of a contract change: name, scale and memo, linked by contractId, changeId
 * and srcTblId, with beforePaymentName and beforePaymentScale beside stageName and stageScale.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material contract change: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractChangeStageVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String stageName;

    private BigDecimal stageScale;

    private String stageMemo;

    private Long contractId;

    private Long changeId;

    private Long srcTblId;

    private String changeType;

    private String beforePaymentName;

    private BigDecimal beforePaymentScale;
}
