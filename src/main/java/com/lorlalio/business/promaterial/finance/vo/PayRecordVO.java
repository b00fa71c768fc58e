/*
 * Describes one payment record with its request's context (project, contract, org, unit,
 * applicant) and the paying account. Lombok @Data supplies accessors, equals and hashCode, and
 * equality also includes BaseVO's fields.
 */
package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A payment (negative: a refund) on a payment request; msg* carry what the payment notice tells.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long payapplyId;
    /**
     * java.util.Date is mutable, and the Lombok getter returns the stored object. Changing the
     * returned Date changes this record's confirmTime too.
     */
    private Date confirmTime;
    private Long employeeId;
    private String employeeName;
    private BigDecimal thisPayMny;
    private String accountName;
    private String accountNum;
    private String accountBank;
    private BigDecimal msgPayMny;
    private String billCode;
    private Long msgId;
    private Long applyUserId;
    /**
     * closed is a Boolean, so it can be null as well as true or false. Test it with
     * Boolean.TRUE.equals(...) to avoid an unboxing NullPointerException.
     */
    private Boolean closed;
    private String projectName;
    private String contractName;
    private Long supplierEmployeeId;
    private Long receiveUnitId;
    private Long contractId;
    private Long orgId;
    private String applyType;

    private Long projectId;
    private String orgName;
    private String applyUserName;
    private Date applyTime;
    private BigDecimal applyMny;
    private String receiveUnitName;
    private Long feeType;
    private String explanation;
    private String msgBillCode;
    private Long accountId;
    private String payWay;
    private String payWayName;
    private String memo;
}
