/*
 * Maps one row of ejc_salary_jspayable_adjust: for a company, month and account set, the person
 * and company amounts of each insurance and fund kind.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 应发补录的社保、公积金、个税调整：某账套的个人和单位金额
 */
@Data
@TableName("ejc_salary_jspayable_adjust")
public class JspayableAdjustEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long companyId;

    /**
     * month is a full Date, so matching by month depends on how callers set the day and time.
     */
    private Date month;

    private String acSetCode;

    private String acSet;

    private BigDecimal personEndowmentMny;

    private BigDecimal personMedicalMny;

    private BigDecimal personUnemploymentMny;

    private BigDecimal personHouseMny;

    /**
     * criticalIllnessMny has no person or company prefix, unlike the amounts around it.
     */
    private BigDecimal criticalIllnessMny;

    private BigDecimal companyBirthMny;

    private BigDecimal companyEndowmentMny;

    private BigDecimal companyInjureMny;

    private BigDecimal companyMedicalMny;

    private BigDecimal companyUnemploymentMny;

    private BigDecimal companyHouseMny;
}
