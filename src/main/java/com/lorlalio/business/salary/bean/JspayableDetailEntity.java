/*
 * Maps one person's row of ejc_salary_jspayable_detail. It holds two orgs as id, code and name
 * triples, plus the payable and deduction amounts.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 应发补录明细：一个人（idCard）的应发与个人扣款，pid 指向应发补录主表；detailOrg 为工资发放单位，sbcdOrg 为个税扣缴单位
 */
@Data
@TableName("ejc_salary_jspayable_detail")
public class JspayableDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String idCard;

    private String sourceType;

    /**
     * Each org is stored as id, code and name together, so changing one org means setting all
     * three fields.
     */
    private Long detailOrgId;

    private String detailOrgCode;

    private String detailOrgName;

    private Long sbcdOrgId;

    private String sbcdOrgCode;

    private String sbcdOrgName;

    /**
     * The amounts are stored as given; this bean derives none of them from the others.
     */
    private BigDecimal yfSalaryMny;

    private BigDecimal yfjsMny;

    private BigDecimal yfmsMny;

    private BigDecimal personEndowmentMny;

    private BigDecimal personUnemploymentMny;

    private BigDecimal personMedicalMny;

    private BigDecimal personHouseMny;

    private BigDecimal criticalIllnessMny;
}
