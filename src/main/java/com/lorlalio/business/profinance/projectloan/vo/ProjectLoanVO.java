/*
 * View of a project loan with the same fields and types as ProjectLoanEntity, so values can pass
 * over by field name, plus expectRepayDays for display.
 */
package com.lorlalio.business.profinance.projectloan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目借款单; expectRepayDays: days left until the expected repayment date.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectLoanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String billName;
    private Integer billState;
    private String billStateName;
    private Long borrowingUnitId;
    private String borrowingUnitName;
    private String loanUnitName;
    private BigDecimal loanMny;
    private BigDecimal repaidLoanMny;
    private BigDecimal leftLoanMny;
    private Date expectRepayDate;
    /**
     * Has no counterpart in ProjectLoanEntity, so a copy by field name from the entity leaves it
     * null until something sets it.
     */
    private Long expectRepayDays;
    private String refStatus;
    private String employeeName;
    private String memo;
    private Date commitDate;
    private String commitUserCode;
    private String commitUserName;
    private Date effectiveDate;
}
