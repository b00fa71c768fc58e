/*
 * One row of the report that OutRmatSettleMapper.accReceiPageList returns, built on BaseVO with
 * Lombok accessors. Every amount is a BigDecimal, and the ids are Long except contractIds, which
 * is a single String.
 */
package com.lorlalio.business.outrmat.settle.vo;

import java.math.BigDecimal;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatAccReciReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Serialized as yyyy-MM-dd in GMT+8; baseSignDateStr is a separate plain String, and nothing
     * here keeps the two in step.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date baseSignDate;

    private String contractIds;

    private BigDecimal contractTaxMny;

    private BigDecimal curOverMny;

    private BigDecimal curRegisterMny;

    private Long firstPartyId;

    private Long projectId;

    private BigDecimal totalOverMny;

    private BigDecimal totalRegisterMnyLastYear;

    private BigDecimal totalRegisterMnyThisYear;

    private BigDecimal totalSettleTaxMnyLastYear;

    private BigDecimal totalStartAllotTaxMny;

    private BigDecimal totalStartRegisterMny;

    private String baseSignDateStr;

    private BigDecimal lastTotalOverMny;

    private BigDecimal overRegisterMny;

    /**
     * Held as a BigDecimal like the money fields; nothing in this class fixes its scale or range.
     */
    private BigDecimal registerScale;

    private BigDecimal settleOverRegisterMnyLastYear;

    private String projectCode;

    private String projectName;

    private String projectStateName;
}
