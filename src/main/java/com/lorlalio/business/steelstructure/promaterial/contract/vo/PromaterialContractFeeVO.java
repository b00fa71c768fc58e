/*
 * One fee row of a contract, linked by contractId, with three srcSupplement fields and three
 * change fields beside its fee amounts.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Contract fee row: the fields of its entity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractFeeVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String feeName;

    /**
     * srcSupplementFlag is an Integer code, while srcSupplementId and srcSupplementDetailId are
     * Long ids.
     */
    private Integer srcSupplementFlag;

    private Long srcSupplementId;

    private Long srcSupplementDetailId;

    private BigDecimal freeNum;

    private BigDecimal freePrice;

    private BigDecimal freeMoney;

    private String freeMemo;

    private BigDecimal freeTaxRate;

    private BigDecimal freeTax;

    private BigDecimal freeTaxMny;

    private BigDecimal freeTaxPrice;

    /**
     * Unlike PromaterialContractChangeFeeVO, this row also has changeBid beside changeId and
     * changeType.
     */
    private Long changeId;

    private Long changeBid;

    private String changeType;
}
