/*
 * Maps a daily-rent line of ejc_prormat_contract_daily_rent, keyed to its contract by contractId,
 * with prices with and without tax, stop prices and a tax rate. ContractEntity holds such lines in
 * dailyRentList, whose @SubEntity names this same contractId field. Through callSuper, equals and
 * hashCode also cover BaseEntity's fields.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent contract's daily rent line: the material (or, with no material, the material category) and the count rented.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_contract_daily_rent")
public class ContractDailyRentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_department_id")
    private Long projectDepartmentId;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_code")
    private String materialCode;

    @TableField("material_name")
    private String materialName;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("material_type_name")
    private String materialTypeName;

    @TableField("spec")
    private String spec;

    @TableField("unit_id")
    private Long unitId;

    @TableField("unit_name")
    private String unitName;

    @TableField("count")
    private BigDecimal count;

    private BigDecimal unitPrice;

    private BigDecimal unitTaxPrice;

    private BigDecimal stopUnitPrice;

    private BigDecimal stopUnitTaxPrice;

    private BigDecimal taxRate;
}
