/*
 * Describes one column of a material import sheet through three chained constructors: each longer
 * constructor calls the shorter one and then sets one more flag. Any flag not passed keeps its
 * false default.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import lombok.Data;

/**
 * 物资导入表的一列：标题、取值字段，是否必填、是否校验重复、是否为分类属性列
 */
@Data
public class MaterialImportFieldVO {

    private String fieldName;

    private String fieldCode;

    private Boolean required = false;

    private Boolean repeatCheck = false;

    private Boolean propertyField = false;

    /**
     * Declaring constructors means Java adds no no-argument one, so every instance needs at least
     * the title, field code and required flag. Passing null for required replaces the false
     * default with null.
     */
    public MaterialImportFieldVO(String fieldName, String fieldCode, Boolean required) {
        this.fieldName = fieldName;
        this.fieldCode = fieldCode;
        this.required = required;
    }

    public MaterialImportFieldVO(String fieldName, String fieldCode, Boolean required, Boolean repeatCheck) {
        this(fieldName, fieldCode, required);
        this.repeatCheck = repeatCheck;
    }

    public MaterialImportFieldVO(String fieldName, String fieldCode, Boolean required, Boolean repeatCheck, Boolean propertyField) {
        this(fieldName, fieldCode, required, repeatCheck);
        this.propertyField = propertyField;
    }
}
