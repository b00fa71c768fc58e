package com.lorlalio.business.zdsmaterial.plan.conjecture.vo;

import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertySubItemVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 拼料 (material conjecture): a bill line's material text to identify (source name and spec, one
 * run's identificationId), and the material it was matched to (actual material; conjectureMateType
 * "2" when one was found).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialConjectureVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String identificationId;
    private Date identificationDate;
    private Long billId;
    private String billCode;
    private Long budgetDetailId;
    private String sourceMaterialName;
    private String sourceMaterialSpec;
    private String mateType;
    private String conjectureMateType;
    private Long actualMaterialId;
    private String actualMaterialCode;
    private String actualMaterialName;
    private String actualMaterialSpec;

    /** An import line of the price calc sub condition and the rows an AI run saves. */
    private String mode;
    private String delFlag;
    private String ignoreFlag;
    private String loadState;
    private String importSeq;
    private String sourceUnitName;
    private String brandName;
    private String supplierName;
    private String supplierCode;
    private String extParam1;
    private String extParam2;
    private String errorMsg;
    private String actualUnitName;
    private String conjectureCategoryName;
    private String conjectureMaterialName;
    private String conjectureMaterialSpec;
    private String conjectureMaterialSpecs;
    private String actualCategoryName;
    private String actualMaterialSpecs;
    private String actualSecCategoryCode;
    private String actualSecCategoryName;
    private BigDecimal sourceNum;
    private BigDecimal actualNum;
    private BigDecimal similarCoefficient;
    private Long actualUnitId;
    private Long brandId;
    private Long supplierId;
    private Long conjectureCategoryId;
    private Long actualCategoryId;
    private Long actualSecCategoryId;
    /** The property values recognised in the source spec. */
    private List<MaterialCategoryPropertySubItemVO> specList = new ArrayList<>();
}
