/*
 * Common payment application fields: fee and apply types, applied, paid and unpaid amounts,
 * confirming employee and time, payee account, pay way, memo and contract type.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

@Data
public class PayApplyPubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String feeType;

    private BigDecimal unpaidMny;

    private String applyType;

    private Long feeTypeId;

    /**
     * Free-form extra values keyed by name; null until set, with no fixed schema here.
     */
    private Map<String, Object> customField;

    private BigDecimal applyMny;

    private BigDecimal subApprovedAmountAdjust;

    private BigDecimal payMny;

    private Long employeeId;

    private String employeeName;

    private Date confirmTime;

    private Long accountId;

    private String accountName;

    private String accountNum;

    private String accountBank;

    /**
     * payWay and payWayName are separate strings; nothing here keeps them consistent.
     */
    private String payWay;

    private String payWayName;

    private String memo;

    private Integer contractType;
}
