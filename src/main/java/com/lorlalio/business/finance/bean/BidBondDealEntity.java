/*
 * Maps one row of ejc_finance_bid_bond_deal per stored payment version through MyBatis-Plus, as a
 * Lombok bean with no logic of its own.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 投标保证金支付：每次支付存一个版本，dealStatus 1 为当前，2 为已被新版本取代；bondId 指向所支付的保证金
 */
@Data
@TableName("ejc_finance_bid_bond_deal")
public class BidBondDealEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long bondId;

    /**
     * Held as a String, so the statuses compare as the text "1" and "2", not as numbers.
     */
    private String dealStatus;

    /**
     * dealTime is sent with hours, minutes and seconds in GMT+8, while beginDate and endDate below
     * keep only the day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date dealTime;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date beginDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDate;

    private Long employeeId;

    private String employeeName;

    private BigDecimal bondMny;

    private BigDecimal invoiceMny;

    /**
     * The three fields after payAccountId keep the account's name, bank and number on the row
     * itself.
     */
    private Long payAccountId;

    private String payAccountName;

    private String payAccountBank;

    private String payAccountNum;

    private String memo;
}
