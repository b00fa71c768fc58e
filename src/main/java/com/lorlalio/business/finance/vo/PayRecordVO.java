/*
 * One payment record against a payment application: applied and this-time paid amounts,
 * confirmation time, payee account, contract, project, payee unit, applicant, fee type and pay
 * way.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PayRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal applyMny;

    private Long payapplyId;

    /**
     * Boolean wrapper, so null is possible alongside true and false.
     */
    private Boolean closed;

    /**
     * Held apart from applyMny; nothing here caps it or sums it.
     */
    private BigDecimal thisPayMny;

    private String applyType;

    private Date confirmTime;

    private Long orgId;

    private String orgName;

    private String billCode;

    private Long accountId;

    private String accountName;

    private String accountNum;

    private String accountBank;

    private String memo;

    private Long employeeId;

    private String employeeName;

    private Long contractId;

    private String contractName;

    private Long projectId;

    private String projectName;

    private Long receiveUnitId;

    private String receiveUnitName;

    private Long applyUserId;

    private String applyUserName;

    private Date applyTime;

    private Long feeType;

    private String explanation;

    private Integer contractType;

    /**
     * payWay and payWayName are separate strings; nothing here keeps them consistent.
     */
    private String payWay;

    private String payWayName;
}
