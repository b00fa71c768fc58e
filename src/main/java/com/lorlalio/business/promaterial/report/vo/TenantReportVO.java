package com.lorlalio.business.promaterial.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A figure of the operations portal: tenant, supplier and to-do counts, a frame contract's contracts, a supplier's or category's contract and settled amounts.
 */
@Data
public class TenantReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tenantId;
    private BigDecimal tenantNum;
    private BigDecimal projectNum;
    private BigDecimal supplierNum;
    private BigDecimal todoNum;
    private BigDecimal frameNum;
    private BigDecimal frameMny;
    private Long frameContractId;
    private BigDecimal contractNum;
    private BigDecimal contractMny;
    private BigDecimal settlementMny;
    private Long supplierId;
    private String supplierName;
    private BigDecimal orderNum;
    private BigDecimal checkNum;
    private BigDecimal returnNum;
    private Long materialTypeId;
    private String materialTypeName;
    private String innerCode;
}
