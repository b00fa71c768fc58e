/*
 * Holds one contract's row of a settle report: contractId, text names for the contract, org,
 * project, supplier and party, and BigDecimal amounts and scales. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString. Unlike the other settle VOs it extends no
 * BaseVO, so these fields are all it has.
 */
package com.lorlalio.business.proequipmentcorprent.settle.vo;

import java.util.Date;

import java.math.BigDecimal;

import java.io.Serializable;
import lombok.Data;

/**
 * The fields its callers read and set.
 */
@Data
public class RentInConSettleReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private BigDecimal curRegisterMny;

    private BigDecimal totalRegisterMnyLastYear;

    private BigDecimal totalStartRegisterMny;

    private BigDecimal contractTaxMny;

    private BigDecimal totalSettleTaxMnyLastYear;

    private Date curSettleDate;

    private BigDecimal registerScale;

    private BigDecimal overRegisterMny;

    private BigDecimal settleOverRegisterMnyLastYear;

    private String curSettleDateStr;

    private String contractCode;

    private String contractName;

    private String orgName;

    private String projectName;

    private String supplierName;

    private String partyName;

    private BigDecimal curSettleMny;

    private BigDecimal curSettleTaxMny;

    private BigDecimal totalSettleMnyThisYear;

    private BigDecimal totalSettleTaxMnyThisYear;

    private BigDecimal totalStartSettleMny;

    private BigDecimal totalStartSettleTaxMny;
}
