/*
 * Holds one row of the contract settlement report: the names that identify the contract, the
 * current settlement and registration amounts, and running totals for last year, this year and
 * since the start. The class has no logic of its own. Lombok supplies the accessors, and equality
 * also compares the BaseVO fields.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the purchase contract settlement report.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurConSettleReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private BigDecimal contractTaxMny;

    private BigDecimal curRegisterMny;

    private BigDecimal totalRegisterMnyLastYear;

    private BigDecimal totalStartRegisterMny;

    private BigDecimal totalSettleTaxMnyLastYear;

    /**
     * The settlement date is kept both as a Date and as text in curSettleDateStr. Nothing here
     * keeps the two in step, so whoever fills the row must set both.
     */
    private Date curSettleDate;

    private BigDecimal registerScale;

    private BigDecimal overRegisterMny;

    private String curSettleDateStr;

    private BigDecimal settleOverRegisterMnyLastYear;

    private String contractCode;

    private String contractName;

    private String orgName;

    private String projectName;

    private String supplierName;

    private BigDecimal curSettleMny;

    private BigDecimal curSettleTaxMny;

    private BigDecimal totalSettleMnyThisYear;

    private BigDecimal totalSettleTaxMnyThisYear;

    private BigDecimal totalStartSettleMny;

    private BigDecimal totalStartSettleTaxMny;
}
