package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PayApplyPubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer feeType;

    private BigDecimal unpaidMny;

    private String applyType;

    private Long feeTypeId;

    private String customField;

    private BigDecimal applyMny;

    private String subApprovedAmountAdjust;

    private BigDecimal payMny;

    private Long employeeId;

    private String employeeName;

    private Date confirmTime;

    private Long accountId;

    private String accountName;

    private Integer accountNum;

    private String accountBank;

    private String payWay;

    private String payWayName;

    private String memo;
}
