/*
 * Carries one receive bill with references to its contract, project and org, coded values that
 * each have a Name twin (receiveType, receiveWay and receiveKind), and two child lists: invoice
 * links and quote details. Only fields are declared here: @Data supplies the accessors, and its
 * equals and hashCode ignore BaseVO's fields.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class ReceiveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billStateName;

    private BigDecimal sumInvoicingMny;

    private Long receiveType;

    private BigDecimal receiveMny;

    private Integer billState;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    private Long contractId;

    private String billCode;

    private Date confirmTime;

    private Integer contractVersion;

    private List<ReceiveInvoiceVO> invoiceVOList;

    private List<ReceiveQuteDetailVO> receiveQuteDetailList;

    private Long receiveWay;

    private String receiveWayName;

    private Long quoteId;

    /**
     * totalContractReceiveMny and totalReceiveTaxMny are stored values, not sums over
     * receiveQuteDetailList; nothing here recomputes them.
     */
    private BigDecimal totalContractReceiveMny;

    private BigDecimal totalReceiveTaxMny;

    private String receiveTypeName;

    private Long receiveKind;

    private String receiveKindName;

    private String receiveExplain;

    private String bankAccount;

    private String bankName;

    private String projectType;

    private BigDecimal invoiceMny;

    private BigDecimal sumCollectHaveThisMny;

    private String kingdeeId;

    private String contractName;

    private String contractCode;

    private String projectCode;

    private Long receiveUnitId;

    private String receiveUnitName;

    private BigDecimal contractMny;

    private BigDecimal sumCollectMny;
}
