/*
 * Maps one person's row of ejc_salary_payroll_person under a payroll. It holds the amounts from
 * payable pay through deductions and tax to actual pay, then the paid and unpaid amounts and a
 * text pay state.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 发薪单的人员（payrollId 指向发薪单）：应发、扣款、个税、实发，以及财务已付、未付和付款状态
 */
@Data
@TableName("ejc_salary_payroll_person")
public class PayrollPersonEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * payrollId is the field that PayrollEntity's person list names as its pidName, so it must
     * hold the parent payroll's id.
     */
    private Long payrollId;

    private String idCard;

    private Long yfgzjsBillDetailId;

    private BigDecimal yfSalaryMny;

    private BigDecimal personEndowmentMny;

    private BigDecimal personUnemploymentMny;

    private BigDecimal personMedicalMny;

    private BigDecimal personHouseMny;

    private BigDecimal sybxMny;

    private BigDecimal totalButuiTaxMny;

    private BigDecimal totalZxkcMny;

    private BigDecimal yfmsMny;

    private BigDecimal yfmsSalaryMny;

    private BigDecimal yfjsMny;

    private BigDecimal yfmscwMny;

    private BigDecimal yfjscwMny;

    /**
     * actualMny, alreadyMny and leftMny are all stored values; no code here keeps leftMny equal to
     * actualMny minus alreadyMny.
     */
    private BigDecimal actualMny;

    private BigDecimal alreadyMny;

    private BigDecimal leftMny;

    private String payState;

    private Long yfgzjsBillId;

    private Long taxBillId;

    private Long gzffOrgId;

    private String gzffOrgCode;

    private String gzffOrgName;
}
