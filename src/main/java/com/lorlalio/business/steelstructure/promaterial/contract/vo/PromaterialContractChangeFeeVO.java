/*
 * One fee row of a contract change, linked by contractId, changeId and srcTblId, with changeType
 * and three beforeChangeCost values beside its quantity, price, rate, tax and amounts.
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
public class PromaterialContractChangeFeeVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String feeName;

    /**
     * freeNum through freeTaxPrice share their names with PromaterialContractFeeVO's fee fields.
     */
    private BigDecimal freeNum;

    private BigDecimal freePrice;

    private BigDecimal freeMoney;

    private String freeMemo;

    private BigDecimal freeTaxRate;

    private BigDecimal freeTax;

    private BigDecimal freeTaxMny;

    private BigDecimal freeTaxPrice;

    private Long changeId;

    private String changeType;

    private BigDecimal beforeChangeCostNum;

    private BigDecimal beforeChangeCostPrice;

    private BigDecimal beforeChangeCostRate;

    private Long srcTblId;
}
