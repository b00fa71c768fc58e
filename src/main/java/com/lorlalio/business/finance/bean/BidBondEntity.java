/*
 * Maps ejc_finance_bid_bond through MyBatis-Plus as a Lombok bean with only fields and generated
 * accessors.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 投标保证金申请单：bondStatus 1 为已支付；customer 与其账户为收款方
 */
@Data
@TableName("ejc_finance_bid_bond")
public class BidBondEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private String orgName;

    /**
     * The receiving side is kept twice: as customerId and customerName, and as the account name,
     * bank and number below.
     */
    private Long customerId;

    private String customerName;

    private String accountName;

    private String bankName;

    private String bankAccount;

    /**
     * A String, so the paid status is the text "1"; payState and invoiceState further down are
     * Integers.
     */
    private String bondStatus;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date beginDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDate;

    private Long employeeId;

    private String employeeName;

    private BigDecimal payMny;

    /**
     * Unlike the day-only dates above, dealTime keeps hours, minutes and seconds in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date dealTime;

    private Integer payState;

    private Integer invoiceState;

    private BigDecimal invoiceMny;
}
