/*
 * Value object mirroring BankFinanceAdjustEntity field for field. It carries the adjustment
 * direction (code and name), amount, date and the account's name, bank and number.
 */
package com.lorlalio.business.bank.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BankFinanceAdjustVO extends BaseVO {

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
