package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Receive: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReceiveVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long contractId;
    private Integer contractVersion;
    private List<ReceiveInvoiceVO> invoiceVOList;
    private List<ReceiveQuteDetailVO> receiveQuteDetailList;
    private Long receiveType;
    private Integer billState;
    private String receiveWay;
    private String receiveWayName;
    private BigDecimal receiveMny;
    private BigDecimal totalContractReceiveMny;
    private BigDecimal totalReceiveTaxMny;
    private String billStateName;
    private Long quoteId;
    private String receiveTypeName;
}
