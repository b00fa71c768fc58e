/*
 * Maps one line of a 个人还款单: pid points to the repay bill that owns it, sourceLoanId to the loan
 * being repaid, and curRepayMny holds this line's amount.
 */
package com.lorlalio.business.profinance.person.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 个人还款单明细表: the repayment (curRepayMny) of one person loan (sourceLoanId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_person_repay_detail")
public class PersonRepayDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    @TableField("source_loan_id")
    private Long sourceLoanId;

    @TableField("cur_repay_mny")
    private BigDecimal curRepayMny;
}
