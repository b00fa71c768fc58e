/*
 * Maps one 个人借款 header row: the amount lent, the amount repaid and the amount still owed, each its
 * own column with no arithmetic here linking them, plus a text flag saying whether another bill
 * references the loan.
 */
package com.lorlalio.business.profinance.person.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 个人借款单头表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_person_loan")
public class PersonLoanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 借款金额 */
    @TableField("loan_mny")
    private BigDecimal loanMny;

    /** 已还款金额 */
    @TableField("repaid_loan_mny")
    private BigDecimal repaidLoanMny;

    /** 剩余应还款金额 */
    @TableField("left_loan_mny")
    private BigDecimal leftLoanMny;

    /** 引用 / 未引用 */
    @TableField("ref_status")
    private String refStatus;
}
