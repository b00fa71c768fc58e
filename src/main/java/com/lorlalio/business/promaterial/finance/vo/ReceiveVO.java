/*
 * Groups a receipt's header, its invoice links and quote rows, and summed totals into one Lombok
 * @Data object. Code fields such as receiveType and billState sit beside display-name fields.
 */
package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A receipt with its invoices and quote rows, and the totals the receipt queries sum.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReceiveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
    private Integer contractVersion;
    /**
     * The nested lists start as null. Callers that build a receipt without invoices or quote rows
     * must either set empty lists or have consumers check for null.
     */
    private List<ReceiveInvoiceVO> invoiceVOList;
    private List<ReceiveQuteDetailVO> receiveQuteDetailList;
    /**
     * receiveType and receiveWay are Long codes with their own name fields (receiveTypeName,
     * receiveWayName). Nothing here keeps a code and its name in step.
     */
    private Long receiveType;
    private Integer billState;
    private Long receiveWay;
    private String receiveWayName;
    private BigDecimal receiveMny;
    private Long quoteId;
    private BigDecimal totalContractReceiveMny;
    private BigDecimal totalReceiveTaxMny;
    private String billCode;

    private String receiveTypeName;
    private String billStateName;
    private String contractName;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private String receiveUnitName;
    private Long employeeId;
    private String employeeName;
    private Date receiveDate;
}
