/*
 * Holds one row of the contract settlement statistics as a Lombok data bean; it does not extend
 * BaseVO, so equals and hashCode cover only these fields.
 */
package com.lorlalio.business.contractbase.vo.report;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;


/**
 * 合同结算统计的一行
 */
@Data

public class ContractSettleReportVO {

    private Long contractId;

    private String contractIds;

    private String contractType;

    private String contractFeeTypeName;

    private BigDecimal contractTaxMny;

    private BigDecimal contractTaxMnyInW;

    private BigDecimal incomeContractTaxMny;

    private BigDecimal curConTypeRatioInIncomeCon;

    private Date curSettleDate;

    /**
     * Text form of curSettleDate; nothing here derives it, so it must be set alongside the Date.
     */
    private String curSettleDateStr;

    private String contractCode;

    private String contractName;

    private String supplierName;

    private BigDecimal curSettleMny;

    private BigDecimal curSettleTaxMny;

    private BigDecimal totalSettleMnyThisYear;

    private BigDecimal totalSettleTaxMnyThisYear;

    private BigDecimal totalStartSettleMny;

    private BigDecimal totalStartSettleTaxMny;

    private BigDecimal totalSettleTaxMnyLastYear;
}
