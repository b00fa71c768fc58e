package com.lorlalio.business.zdsmaterial.plan.conjecture.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资拼料辅助存储: a line of a recognition run (identificationId): the source text, unit, amount, brand and
 * supplier it came with, what the recognition service made of it (conjecture*) and the material taken
 * (actual*); mateType tells the outcome (3 failed, 0 unknown, 1 incomplete, 2 matched, 4 not yet run).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_conjecture")
public class MaterialConjectureEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String identificationId;
    private Date identificationDate;
    private String mode;
    private String importSeq;
    private Long billId;
    private String billCode;
    private String billTypeCode;
    private Long budgetDetailId;
    private String delFlag;
    private String ignoreFlag;
    private String loadState;
    private String errorMsg;
    private String extParam1;
    private String extParam2;

    private String sourceMaterialName;
    private String sourceMaterialSpec;
    private String sourceUnitName;
    private BigDecimal sourceNum;
    private Long brandId;
    private String brandName;
    private Long supplierId;
    private String supplierCode;
    private String supplierName;

    private String mateType;
    private String conjectureMateType;
    private Long conjectureCategoryId;
    private String conjectureCategoryName;
    private String conjectureMaterialName;
    private String conjectureMaterialSpec;
    private String conjectureMaterialSpecs;

    private Long actualCategoryId;
    private String actualCategoryName;
    private Long actualSecCategoryId;
    private String actualSecCategoryCode;
    private String actualSecCategoryName;
    private Long actualMaterialId;
    private String actualMaterialCode;
    private String actualMaterialName;
    private String actualMaterialSpec;
    private String actualMaterialSpecs;
    private Long actualUnitId;
    private String actualUnitName;
    private BigDecimal actualNum;
}
