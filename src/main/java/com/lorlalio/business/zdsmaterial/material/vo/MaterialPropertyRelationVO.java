/*
 * Carries one property value of a material, linking the material, the category property and the
 * chosen item by id, with the property's name, order, product-code flag and product code alongside
 * for display.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 物资的一个属性值（物资、分类属性、属性值的关系）
 */
@Data
public class MaterialPropertyRelationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long propertyId;

    private String propertyName;

    private Long materialId;

    private Long propertyItemId;

    private Long categoryId;

    private String propertyValue;

    private Integer propertySequence;

    private Integer productCodeFlag;

    private String productCode;

    //其值为未生效的新属性值
    private Integer hasNewPropertyVal;
}
