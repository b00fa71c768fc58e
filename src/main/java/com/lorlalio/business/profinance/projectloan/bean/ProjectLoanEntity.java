/*
 * Maps one row of ejc_profinance_project_loan: header, the two units, amounts, expected repayment
 * date, reference status, and commit and effective stamps. ProjectLoanServiceImpl sums the three
 * amount columns for its totals. It can also overwrite any column by name for a list of loan ids.
 */
package com.lorlalio.business.profinance.projectloan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目借款单: a loan of the loan unit to the borrowing unit, repaid by project repayment bills.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_project_loan")
public class ProjectLoanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_name")
    private String billName;

    @TableField("bill_state")
    private Integer billState;

    /**
     * Text stored beside the numeric billState; nothing in this class keeps the two matched.
     */
    @TableField("bill_state_name")
    private String billStateName;

    /** 借款单位 */
    @TableField("borrowing_unit_id")
    private Long borrowingUnitId;

    @TableField("borrowing_unit_name")
    private String borrowingUnitName;

    /** 出借单位 */
    @TableField("loan_unit_name")
    private String loanUnitName;

    /**
     * The three amounts are separate stored columns, and this class derives none from the others,
     * so writers must keep them in step. For example, 1000 lent and 300 repaid leave 700.
     */
    @TableField("loan_mny")
    private BigDecimal loanMny;

    @TableField("repaid_loan_mny")
    private BigDecimal repaidLoanMny;

    @TableField("left_loan_mny")
    private BigDecimal leftLoanMny;

    /** 预计还款日期 */
    @TableField("expect_repay_date")
    private Date expectRepayDate;

    /** 引用 / 未引用 (by a repayment bill not yet in effect) */
    @TableField("ref_status")
    private String refStatus;

    @TableField("employee_name")
    private String employeeName;

    @TableField("memo")
    private String memo;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("effective_date")
    private Date effectiveDate;
}
