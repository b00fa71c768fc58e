/*
 * Flattens one settlement line into a report row. Each row carries the contract's identity and
 * type, the project and supplier names, and the settlement bill's code, type, date and state. It
 * also carries the contract detail's description, unit and unit prices.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包合同结算明细报表行：一条结算单明细与其合同、合同明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractSettleDetailsReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String contractCode;

    private String contractName;

    private Integer contractType;

    private Long projectId;

    private String projectName;

    private String supplierName;

    private Long settleId;

    private String settleCode;

    private Integer settleType;

    private Date settleDate;

    private Integer billState;

    private Long contractDetailId;

    private String detailName;

    private String detailWorkContent;

    private String detailMeasurementRules;

    private String detailUnit;

    private BigDecimal detailPrice;

    private BigDecimal detailTaxPrice;

    /**
     * Quantity settled for this detail on this settlement; settleMny and settleTaxMny are carried
     * as given and not computed from it here.
     */
    private BigDecimal settleNum;

    private BigDecimal settleMny;

    private BigDecimal settleTaxMny;
}
