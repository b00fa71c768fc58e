/*
 * Keeps a person's housing fund base, amounts and percents in ejc_salary_roster_accumulation_fund,
 * keyed by userId and idCard. dataState, startTime and endTime mark which row is in force. The
 * roster accumulation fund service switches those rows.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 花名册的住房公积金：每人一条启用的，变更时旧的停用（endTime）、新的启用（startTime）
 */
@Data
@TableName("ejc_salary_roster_accumulation_fund")
public class RosterAccumulationFundEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String userCode;

    private String userName;

    private String idCard;

    private BigDecimal paymentBase;

    private BigDecimal personMoney;

    private BigDecimal personMoneyPercent;

    private BigDecimal companyMoney;

    private BigDecimal companyMoneyPercent;

    private String dataState;

    private Date startTime;

    private Date endTime;
}
