package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's material archive entry: a material and its category.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long categoryId;

    private String code;

    private String name;

    private String spec;

    private Long unitId;

    private String unitName;

    private Long subjectId;

    private String subjectName;
    private String categoryName;
    private String model;
    /** A free extra attribute of the material. */
    private String def1;
}
