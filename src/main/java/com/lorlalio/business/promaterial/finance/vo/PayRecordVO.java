package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PayRecord: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayRecordVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private BigDecimal msgPayMny;
    private Long msgId;
    private Long applyUserId;
    private Boolean closed;
    private Long payapplyId;
    private BigDecimal thisPayMny;
    private String applyType;
    private String msgBillCode;
    private String billCode;
    private Long contractId;
    private String contractName;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private String applyUserName;
    private Date applyTime;
    private BigDecimal applyMny;
    private Long receiveUnitId;
    private String receiveUnitName;
    private String feeType;
    private Long employeeId;
    private String employeeName;
    private Date confirmTime;
    private Long accountId;
    private String accountName;
    private BigDecimal accountNum;
    private String accountBank;
    private String payWay;
    private String payWayName;
    private String memo;
}
