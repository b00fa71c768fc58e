/*
 * Carries one property of a material category: its code, name, order, enabled, product-code,
 * required and key-property flags, the old* copies of name, sequence, enabled and product-code
 * flag, and the list of sub-items, which starts as an empty list so callers can add to it without
 * a null check.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 物资分类的属性
 */
@Data
public class MaterialCategoryPropertyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long categoryId;

    private String code;

    private String name;

    private Integer sequence;

    private Integer enabled;

    private Integer productCodeFlag;

    private Integer requiredFlag;

    private String oldName;

    private Integer oldSequence;

    private Integer oldEnabled;

    private Integer oldProductCodeFlag;

    private Integer keyPropertyFlag;

    private List<MaterialCategoryPropertySubItemVO> itemList = new ArrayList<>();
}
