/*
 * Gathers a payment request's header fields, its nested invoice, settlement and record lists, and
 * display names into one Lombok @Data object. Equality covers every field, including BaseVO's
 * through callSuper and the three lists element by element. Two requests are therefore equal only
 * when their child lists hold equal items in the same order.
 */
package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A payment request with its invoices, settlements and payment records.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long contractId;
    private String contractName;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long applyUserId;
    private String applyUserName;
    private Date applyTime;
    /**
     * Amounts are BigDecimal. In the generated equals, 100 and 100.00 are unequal, because
     * BigDecimal.equals also compares scale.
     */
    private BigDecimal applyMny;
    private Long receiveUnitId;
    private String receiveUnitName;
    private Long feeType;
    private String payReason;
    private Integer payStatus;
    private BigDecimal payMny;
    private Integer billState;
    /**
     * The three child lists start as null, not empty. Code that iterates them must handle null
     * when the request was built without children.
     */
    private List<PayInvoiceVO> invoiceVOList;
    private String sourceType;
    private Integer receiveInvoiceFlag;
    private List<PayContractSettleVO> settleVOList;
    private List<PayRecordVO> recordList;
    private String changState;
    private String changStateName;
    private BigDecimal curPenaltyMoney;
    /**
     * Boolean, not boolean, so closeFlag has three states: null when never set, true and false. A
     * plain if (getCloseFlag()) unboxes and throws NullPointerException on null.
     */
    private Boolean closeFlag;
    private String closeState;
    private Date closeTime;
    private String closeUser;
    private Long supplierEmployeeId;
    private Long supplierId;
    private BigDecimal sumApplyMny;
    private BigDecimal contractMny;
    private BigDecimal endthisPayScaleByContract;
    /**
     * invoiceFlag and receiveInvoiceFlag are separate Integer fields with nothing here linking
     * them. Setting one leaves the other unchanged.
     */
    private Integer invoiceFlag;
    private String returnReason;

    private Date confirmTime;
    private Long employeeId;
    private String employeeName;
    private String payAccountName;
    private String payAccountNum;
    private String payAccountBank;
    private String feeTypeName;
    private String billStateName;
    private BigDecimal unpaidMny;
    private BigDecimal applyHasPenaltyMny;
    private BigDecimal applyMnyBeforeClose;
    private String applyMnyCn;

    private String sourceTypeName;
    private String accountName;
    private String payUnitName;
    private BigDecimal thisDeductMny;
    private Date approveTime;
}
