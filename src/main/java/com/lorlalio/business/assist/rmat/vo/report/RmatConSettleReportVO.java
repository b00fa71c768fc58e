/*
 * One report row per contract comparing settled and registered amounts. It holds the current
 * settlement date and amounts, this year's and last year's totals, totals from the start, and
 * overRegisterMny and registerScale. curSettleDateStr is a separate field from curSettleDate;
 * nothing here formats one from the other.
 */
package com.lorlalio.business.assist.rmat.vo.report;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class RmatConSettleReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private BigDecimal contractTaxMny;

    private BigDecimal curRegisterMny;

    private Date curSettleDate;

    private BigDecimal totalRegisterMnyLastYear;

    private BigDecimal totalSettleTaxMnyLastYear;

    private BigDecimal totalStartRegisterMny;

    private String curSettleDateStr;

    private BigDecimal overRegisterMny;

    private BigDecimal registerScale;

    private BigDecimal settleOverRegisterMnyLastYear;

    private String contractCode;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long orgId;

    private String orgName;

    private BigDecimal curSettleMny;

    private BigDecimal curSettleTaxMny;

    private BigDecimal totalSettleMnyThisYear;

    private BigDecimal totalSettleTaxMnyThisYear;

    private BigDecimal totalStartSettleMny;

    private BigDecimal totalStartSettleTaxMny;
}
