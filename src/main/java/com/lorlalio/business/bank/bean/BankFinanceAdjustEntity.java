/*
 * Maps a row of ejc_bank_finance_adjust, which records a balance adjustment of one account on a
 * date. adjustTrend is stored as an integer next to its display text adjustTrendName, and its
 * values are not fixed here.
 */
package com.lorlalio.business.bank.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_bank_finance_adjust")
public class BankFinanceAdjustEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String adjustTrendName;

    private Integer adjustTrend;

    private Date adjustDate;

    private BigDecimal adjustMny;

    private String billCode;

    private Long orgId;

    private String orgName;

    private Long accountId;

    private String accountName;

    private String accountBank;

    private String accountNum;

    private String memo;

    private String title;

    private String employeeName;
}
