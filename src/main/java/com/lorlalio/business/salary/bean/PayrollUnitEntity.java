/*
 * Stores, in table ejc_salary_payroll_unit, one pay-issuing unit's share of a payroll: the linked
 * bill ids, the unit's code and name, and BigDecimal totals for each pay item and personal
 * deduction. Lombok @Data generates the accessors, equals and hashCode. There is no logic here.
 * Every amount has no default, so an unset column reads as null and any caller that sums these
 * fields must handle null itself.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 发薪单的分单位发放：一个工资发放单位（gzffOrg）的应发各项合计与个人扣款，payrollId 指向发薪单
 */
@Data
@TableName("ejc_salary_payroll_unit")
public class PayrollUnitEntity extends BaseEntity {

    /**
     * Fixed so that serialized instances stay compatible when fields are added.
     */
    private static final long serialVersionUID = 1L;

    private Long payrollId;

    /**
     * Plain Long ids with no declared join, so callers load the linked tax and payable bills
     * themselves.
     */
    private Long taxBillId;

    private Long yfgzjsBillId;

    private Long gzffOrgId;

    private String gzffOrgCode;

    private String gzffOrgName;

    private BigDecimal unWriteOffMny;

    private BigDecimal writeOffMny;

    private BigDecimal yfjsMny;

    private BigDecimal yfmsMny;

    private BigDecimal jobMny;

    private BigDecimal performanceMny;

    private BigDecimal workYearMny;

    private BigDecimal workTypeMny;

    private BigDecimal certificateMny;

    private BigDecimal travelMny;

    private BigDecimal trafficMny;

    private BigDecimal mealMny;

    private BigDecimal benefitMny;

    private BigDecimal holidayMny;

    private BigDecimal yearEndMny;

    private BigDecimal overtimeMny;

    private BigDecimal addMny;

    private BigDecimal buttonMny;

    private BigDecimal salaryMny;

    private BigDecimal yfSalaryMny;

    private BigDecimal yfmsSalaryMny;

    private BigDecimal criticalIllnessMny;

    private BigDecimal personEndowmentMny;

    private BigDecimal personMedicalMny;

    private BigDecimal personUnemploymentMny;

    private BigDecimal personHouseMny;

    private BigDecimal actualMny;

    private BigDecimal alreadyMny;

    private BigDecimal leftMny;
}
