package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PayApplyPub: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayApplyPubVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private BigDecimal applyMny;
    private BigDecimal payMny;
    private BigDecimal thisDeductMny;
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
    private BigDecimal unpaidMny;
}
