/*
 * One material row of a contract change, pointing to its contract row by contractDetailId and to
 * the change by changeId, with srcTblId and changeType beside it.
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
public class PromaterialContractChangeDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long materialId;

    private String changeType;

    private Long materialTypeId;

    /**
     * Rates, prices and quantities here are BigDecimal, which keeps exact decimal values where
     * double would round.
     */
    private BigDecimal detailTaxPrice;

    private BigDecimal price;

    private BigDecimal detailTaxRate;

    private BigDecimal num;

    private Long changeId;

    private Long contractDetailId;

    private Long srcTblId;

    private BigDecimal beforeChangeRate;

    private BigDecimal beforeChangePrice;

    private BigDecimal beforeChangeNum;
}
