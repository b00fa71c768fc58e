package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 物资分类属性的一个值
 */
@Data
public class MaterialCategoryPropertySubItemVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long categoryId;

    private Long propertyId;

    private String name;

    private Integer sequence;

    private String productCode;

    private Integer validFlag;

    private Integer enabled;

    private String oldName;

    private String oldProductCode;

    /** Its property's name, order and flags, and whether the value was new (the material recognition's values). */
    private String propertyName;

    private Integer propertySeq;

    private Integer productCodeFlag;

    private Integer requiredFlag;

    private Integer keyPropertyFlag;

    private Integer hasNewPropertyVal;
}
