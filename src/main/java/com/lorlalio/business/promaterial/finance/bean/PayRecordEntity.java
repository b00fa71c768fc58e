/*
 * Maps one row of ejc_promaterial_pay_record, one payment booked against a payment request through
 * payapplyId. Besides the amount paid and the account it went to, it repeats the request's bill
 * code, project, contract, organisation, applicant, payee, fee type and applied amount, so these
 * values sit on the record itself.
 */
package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A payment (or refund) booked against a payment request.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_pay_record")
public class PayRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long payapplyId;
    private Date confirmTime;
    private Long employeeId;
    private String employeeName;
    private BigDecimal thisPayMny;
    private String accountName;
    private String accountNum;
    private String accountBank;
    private String billCode;
    private Long applyUserId;
    private String projectName;
    private String contractName;
    private Long supplierEmployeeId;
    private Long receiveUnitId;
    private Long contractId;
    private Long orgId;

    private Long projectId;
    private String orgName;
    private String applyUserName;
    private Date applyTime;
    private BigDecimal applyMny;
    private String receiveUnitName;
    private Long feeType;
    private String explanation;
    private Long accountId;
    private String payWay;
    private String payWayName;
    private String memo;
    private String applyType;
}
