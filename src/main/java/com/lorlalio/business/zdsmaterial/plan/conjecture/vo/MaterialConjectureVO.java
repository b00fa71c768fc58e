package com.lorlalio.business.zdsmaterial.plan.conjecture.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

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
}
