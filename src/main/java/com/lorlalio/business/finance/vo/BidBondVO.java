package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BidBondVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal invoiceMny;

    private Long orgId;

    private String orgName;

    private Long customerId;

    private String customerName;

    private String accountName;

    private String bankName;

    private String bankAccount;

    private String bondStatus;

    private Date beginDate;

    private Date endDate;

    private Long employeeId;

    private String employeeName;

    private BigDecimal payMny;

    private Date dealTime;

    private Integer payState;

    private Integer invoiceState;
}
