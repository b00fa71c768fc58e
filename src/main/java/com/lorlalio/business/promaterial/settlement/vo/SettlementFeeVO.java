/*
 * Carries a settlement fee row in SettlementVO; each field has the same name and type as in
 * SettlementFeeEntity, so a property copy between them loses nothing.
 */
package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A fee row of a settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettlementFeeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long settlementId;
    private Long sourceId;
    private Long sourceDetailId;
    private String feeName;
    private BigDecimal feeNum;
    private BigDecimal feeMny;
    private BigDecimal feeTaxMny;
    /**
     * Subject and wbs fields keep the Fee suffix of the entity.
     */
    private Long subjectIdFee;
    private String subjectCodeFee;
    private String subjectNameFee;
    private Long wbsIdFee;
    private String wbsCodeFee;
    private String wbsNameFee;
}
