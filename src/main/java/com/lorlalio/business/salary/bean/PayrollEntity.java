/*
 * Holds one payroll bill row of table ejc_salary_payroll, with Lombok generating accessors, equals
 * and hashCode; the two list fields are not columns but child collections tied to this bill
 * through payrollId.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发薪单：某公司某月的实发工资；isPushCw 为 1 时工资、为 2 时社保公积金、为 3 时两者都已推送财务；已付、未付合计由财务的付款结果算出
 */
@Data
@TableName("ejc_salary_payroll")
public class PayrollEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long companyId;

    private String companyName;

    private Date month;

    private Integer billState;

    private Integer isPushCw;

    private BigDecimal actualSumMny;

    private BigDecimal alreadySumMny;

    private BigDecimal leftSumMny;

    private Long yfgzjsBillId;

    /**
     * Not a column; child person rows whose payrollId points at this bill, handled by
     * payrollPersonService, and starting empty rather than null on a new object.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "payrollPersonService", pidName = "payrollId")
    private List<PayrollPersonEntity> payrollPersonList = new ArrayList<>();

    private String billCode;

    private Long employeeId;

    private String employeeName;

    private String yfgzjsBillCode;

    private Long taxBillId;

    private Long companyOrgId;

    private BigDecimal payableSumMny;

    /**
     * Same pattern as the person list, for unit rows handled by payrollUnitService.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "payrollUnitService", pidName = "payrollId")
    private List<PayrollUnitEntity> payrollUnitList = new ArrayList<>();
}
