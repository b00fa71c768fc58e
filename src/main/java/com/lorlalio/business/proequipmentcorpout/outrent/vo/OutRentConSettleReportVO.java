/*
 * Holds one report row of current settlement amounts, this-year, last-year and from-start totals,
 * and registered amounts with a scale and overage. No field is computed here, so each value is
 * whatever the producer set, and any may be null.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the rent-out settlement report: one contract, its settled and registered amounts.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentConSettleReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String contractCode;

    private String contractName;

    private String orgName;

    private String projectName;

    private String supplierName;

    private String partyName;

    private BigDecimal contractTaxMny;

    /**
     * curSettleDate and curSettleDateStr are independent fields; setting one does not update the
     * other.
     */
    private Date curSettleDate;

    private String curSettleDateStr;

    private BigDecimal curSettleMny;

    private BigDecimal curSettleTaxMny;

    private BigDecimal totalSettleMnyThisYear;

    private BigDecimal totalSettleTaxMnyThisYear;

    private BigDecimal totalSettleTaxMnyLastYear;

    private BigDecimal totalStartSettleMny;

    private BigDecimal totalStartSettleTaxMny;

    private BigDecimal curRegisterMny;

    private BigDecimal totalRegisterMnyLastYear;

    private BigDecimal totalStartRegisterMny;

    /**
     * registerScale is a bare BigDecimal; nothing here fixes whether it is a fraction or a
     * percent.
     */
    private BigDecimal registerScale;

    private BigDecimal overRegisterMny;

    private BigDecimal settleOverRegisterMnyLastYear;
}
