package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PayContract: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayContractVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private List<PayInvoiceVO> invoiceVOList;
    private List<PayContractSettleVO> settleVOList;
    private List<PayRecordVO> recordList;
    private Long feeType;
    private String sourceTypeName;
    private String sourceType;
    private String changState;
    private String changStateName;
    private Integer billState;
    private BigDecimal applyMny;
    private BigDecimal payMny;
    private BigDecimal curPenaltyMoney;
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
    private Long receiveUnitId;
    private String receiveUnitName;
    private String invoiceFlag;
    private String returnReason;
    private String billStateName;
    private BigDecimal unpaidMny;
    private BigDecimal applyHasPenaltyMny;
    private String feeTypeName;
}
