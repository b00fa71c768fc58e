/*
 * Holds one subcontract line: its contract and source ids, content and unit, quantity, material,
 * labour and comparison prices with and without tax, totals, brand, cost coding and tax breakdown.
 * Lombok generates the accessors, and equality includes BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a subcontract, as the suppliers' side reads it (its SubContractDetailVO).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubContractDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * contractId is a Long, while sourceContractId, sourceDetailId, subContractId and costCodingId
     * are Strings, so ids from the source side cannot be compared with the Long ids directly.
     */
    private Long contractId;
    private String sourceContractId;
    private String sourceDetailId;
    private String projectContent;
    private String propertyValue;
    private String detailUnitName;
    private Long detailUnitId;
    private BigDecimal detailNum;
    private BigDecimal materialPrice;
    private BigDecimal materialTaxPrice;
    private BigDecimal humanPrice;
    private BigDecimal humanTaxPrice;
    private BigDecimal comparePrice;
    private BigDecimal compareTaxPrice;
    private BigDecimal sumMoney;
    private BigDecimal sumTaxMoney;
    private BigDecimal sumConMoney;
    private BigDecimal sumTaxConMoney;
    private Long brandId;
    private String brandName;
    private String detailRemark;
    private String costCodingName;
    private String costCodingId;
    /**
     * sortId and sourceType are Integer rather than int, so they default to null and not 0.
     */
    private Integer sortId;
    private BigDecimal detailTaxPrice;
    private BigDecimal detailPrice;
    private BigDecimal detailTaxRate;
    private BigDecimal detailTaxMny;
    private BigDecimal detailMny;
    private BigDecimal detailTax;
    private String detailCode;
    private String subContractSid;
    private String subContractId;
    private Integer sourceType;
}
