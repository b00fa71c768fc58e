/*
 * Holds one payment row as plain fields. Lombok's @Data generates the accessors, equals, hashCode
 * and toString. Because callSuper = true, BaseVO's fields count in equals and hashCode, so two
 * rows alike here but differing in a base field are unequal.
 */
package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the payment lists (pending, all, detail) and of a batch payment confirmation.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayApplyPubVO extends BaseVO {

    /**
     * The serialVersionUID is fixed, so it stays the same when fields change. Java serialization
     * then matches fields by name and leaves any absent field at its default: null for these
     * object types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal.equals compares scale as well as value, so an applyMny of 1.0 and one of 1.00
     * make two otherwise equal rows unequal. Compare amounts with compareTo instead.
     */
    private BigDecimal applyMny;
    private BigDecimal payMny;
    private BigDecimal thisDeductMny;
    private Long employeeId;
    private String employeeName;
    private Date confirmTime;
    private Long accountId;
    private String accountName;
    private String accountNum;
    private String accountBank;
    private String payWay;
    private String payWayName;
    private String memo;

    private BigDecimal unpaidMny;
    private String billCode;
    private Integer billState;
    private Long contractId;
    private String contractName;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long receiveUnitId;
    private String receiveUnitName;
    private String applyUserName;
    private Date applyTime;
    private Long feeType;
    private Integer payStatus;
    private String payReason;
}
