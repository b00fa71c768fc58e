/*
 * Maps one person's row of ejc_salary_payable_detail: the pay components, their stored totals, the
 * write-off amounts and the paying org as id, code and name.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 应发工资明细：billId 指向应发工资主表
 */
@Data
@TableName("ejc_salary_payable_detail")
public class PayableDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long billId;

    /**
     * detailOrg keeps only an id here, while gzffOrg keeps id, code and name.
     */
    private Long detailOrgId;

    private String idCard;

    /**
     * These are four related amounts, each stored separately. The cw pair sits beside the plain
     * pair, and this bean keeps no link between them.
     */
    private BigDecimal yfmsMny;

    private BigDecimal yfjsMny;

    private BigDecimal yfmscwMny;

    private BigDecimal yfjscwMny;

    private Long gzffOrgId;

    private String gzffOrgCode;

    private String gzffOrgName;

    private BigDecimal unWriteOffMny;

    private BigDecimal writeOffMny;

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

    /**
     * These totals are stored as given; nothing here sums the components above into them.
     */
    private BigDecimal salaryMny;

    private BigDecimal yfSalaryMny;

    private BigDecimal yfmsSalaryMny;
}
