/*
 * Carries one line of a subcontract fee application. It holds the contract line's description,
 * unit, brand, tax rate and unit prices, then quantity and money triples with and without tax for
 * the prior, summed, current and approved stages, plus source ids and original totals.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of 分包费用申请单: a line of the subcontract (infoId, infoCode) with this period's, the
 * prior and the summed quantities and amounts.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubFeeApplyDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the owning application's id, the value stored in the apply_id column that
     * getApproveDetail4Code filters on.
     */
    private Long applyId;
    private Long contractId;
    private Long infoId;
    /**
     * getApproveDetail4Code uses this value as the key of the map it returns.
     */
    private String infoCode;
    private String contractType;
    private String projectContent;
    private String propertyValue;
    private Long unitId;
    private String unitName;
    private Long brandId;
    private String brandName;
    private BigDecimal contractNum;
    /**
     * The tax rate is a plain BigDecimal; the code shows no scale or unit for it.
     */
    private BigDecimal taxRate;
    private BigDecimal materialPrice;
    private BigDecimal materialTaxPrice;
    private BigDecimal humanPrice;
    private BigDecimal humanTaxPrice;
    private BigDecimal comparePrice;
    private BigDecimal compareTaxPrice;
    private Integer sortId;
    private String memo;
    private String costCodingId;
    private String costCodingName;
    private BigDecimal lastNum;
    private BigDecimal lastMny;
    private BigDecimal lastTaxMny;
    private BigDecimal sumNum;
    private BigDecimal sumMny;
    private BigDecimal sumTaxMny;
    private BigDecimal num;
    private BigDecimal mny;
    private BigDecimal taxMny;
    /**
     * The approve fields are kept apart from num, mny and taxMny, so a reviewed figure can differ
     * from the applied one.
     */
    private BigDecimal approveNum;
    private BigDecimal approveMny;
    private BigDecimal approveTaxMny;
    /**
     * sourceContractId and sourceInfoId are strings, while sourceId and sourceDetailId below are
     * Longs.
     */
    private String sourceContractId;
    private String sourceInfoId;
    private Long sourceId;
    private Long sourceDetailId;
    private Integer sourceType;
    private BigDecimal lastTotalOriginalNum;
    private BigDecimal lastTotalOriginalMny;
    private BigDecimal totalOriginalMny;
    private BigDecimal totalOriginalNum;
    /** 累计变更标识: 1 未变更, 2 已变更 (validateApplyNum) */
    private String lastFlag;
}
