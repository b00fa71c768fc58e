/*
 * Serializable counterpart of a PMSBGJJGS row, giving one amount type of an account set's month
 * split into the persons' and the company's shares.
 */
package com.lorlalio.business.financeintegration.PMSalary.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 推送财务的社保（type 0）、公积金（1）、个税（2）、大病医保（3）生效：某账套某月的个人和单位金额
 */
@Data
public class PMSbgjjgsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String acCode;

    private String acName;

    private String yearMonth;

    private BigDecimal personMny;

    private BigDecimal companyMny;

    private String companyId;

    /**
     * Holds a string code, so compare it with "0" to "3" rather than with numbers.
     */
    private String type;

    private String quoteFlag;

    private String createTime;
}
