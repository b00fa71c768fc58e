/*
 * Plain Lombok data with no defaults, so every unset field stays null, counts included. Code that
 * sums these must treat null as absent, not as zero.
 */
package com.lorlalio.business.promaterial.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * A figure or row of the purchasing tenant's project pages: counts, amounts and a contract's or bill's risk.
 */
@Data
public class ProjectTYReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String billCode;
    private BigDecimal projectNum;
    private BigDecimal contractNum;
    private BigDecimal orderNum;
    private BigDecimal orderTodoNum;
    private BigDecimal checkTodoNum;
    private BigDecimal settlementTodoNum;
    private BigDecimal payTodoNum;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private String contractType;
    private String customerName;
    private String supplierName;
    private Date deliveryTime;
    private BigDecimal contractMny;
    private BigDecimal orderMny;
    private BigDecimal checkMny;
    private BigDecimal settlementMny;
    private BigDecimal payMny;
    /**
     * scale is a stored BigDecimal, not computed from the amounts here, so it is only as current
     * as whatever set it.
     */
    private BigDecimal scale;
}
