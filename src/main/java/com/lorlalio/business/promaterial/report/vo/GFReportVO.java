/*
 * Plain Lombok data with no defaults, so any field a query leaves unset stays null. orderList
 * nests GFDetailReportVO items under a row.
 */
package com.lorlalio.business.promaterial.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A figure or row of the supplier's home page: its contracts, orders, checks, returns and settlements.
 */
@Data
public class GFReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String billCode;
    private Long contractId;
    private String contractName;
    private String projectName;
    private Date billDate;
    private BigDecimal contractNum;
    private BigDecimal contractMny;
    private BigDecimal orderNum;
    private BigDecimal orderMny;
    private BigDecimal checkNum;
    private BigDecimal checkMny;
    /**
     * unCheckMny is stored, not derived from checkMny, so the two agree only if whoever fills them
     * sets both.
     */
    private BigDecimal unCheckMny;
    private BigDecimal returnNum;
    private BigDecimal settlementNum;
    private BigDecimal settlementMny;
    private BigDecimal currentSettlementMny;
    private BigDecimal payMny;
    private List<GFDetailReportVO> orderList;
}
