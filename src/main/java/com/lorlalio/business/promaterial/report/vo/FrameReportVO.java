package com.lorlalio.business.promaterial.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * A frame contract of the operations portal's performance list, with the contracts signed under it.
 */
@Data
public class FrameReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long tenantId;
    private String tenantName;
    private String billCode;
    private String contractName;
    private String supplierName;
    private BigDecimal contractBidTaxMny;
    private Date efficacyDate;
    private BigDecimal contractNum;
    private BigDecimal contractMnySum;
    private BigDecimal frameScale;
}
