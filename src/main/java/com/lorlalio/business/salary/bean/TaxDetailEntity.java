/*
 * Holds one person's line of a tax bill in ejc_salary_tax_detail. It is found by taxId (column
 * tax_id), which both TaxEntity's detail list and the tax modify service query on. It copies
 * amounts from a source payable line named by yfgzjsBillDetailId and records the tax-holding unit.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 个税明细：taxId 指向个税主表
 */
@Data
@TableName("ejc_salary_tax_detail")
public class TaxDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long taxId;

    private String idCard;

    private BigDecimal yfSalaryMny;

    private BigDecimal yfjsMny;

    private BigDecimal yfmsSalaryMny;

    private BigDecimal yfmscwMny;

    private BigDecimal yfjscwMny;

    private Long yfgzjsBillDetailId;

    private BigDecimal yfmsMny;

    private BigDecimal totalZxkcMny;

    private BigDecimal totalButuiTaxMny;

    private Long yfgzjsBillId;

    private String yfgzjsBillDetailSourceType;

    private BigDecimal sybxMny;

    /**
     * Kept as a String, and this class fixes none of its values.
     */
    private String isAdjust;

    private Long taxHoldOrgId;

    private String taxHoldOrgCode;

    private String taxHoldOrgName;
}
