/*
 * Maps one row of ejc_material_property_relation, which ties a material and its category to a
 * value for one property item, under the property record named by propertyId. Each row also holds
 * a sequence number and an optional product code with an on/off flag. The accessors only store and
 * return values, and no field is checked or filled in here.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

@TableName("ejc_material_property_relation")
public class MaterialPropertyRelationEntity extends BaseEntity {
    /**
     * The explicit serialVersionUID keeps serialization compatibility independent of the class's
     * members.
     */
    private static final long serialVersionUID = 3515038535995961745L;

    /**
     * 物料属性信息主表id
     */
    @TableField("property_id")
    private Long propertyId;

    /**
     * 物料信息id
     */
    @TableField("material_id")
    private Long materialId;

    /**
     * 属性项id
     */
    @TableField("property_item_id")
    private Long propertyItemId;

    /**
     * 物料类型id
     */
    @TableField("category_id")
    private Long categoryId;

    /**
     * 属性值
     */
    @TableField("property_value")
    private String propertyValue;

    /**
     * 属性序列
     */
    @TableField("property_sequence")
    private Integer propertySequence;

    /**
     * The annotation text names 0 as disabled, 1 as enabled and disabled as the default, but the
     * field is a wrapper Integer that this class leaves null unless it is set or loaded.
     */
    @ApiModelProperty(value = "产品代码停启用：0-停用，1-启用，默认停用")
    @TableField("product_code_flag")
    private Integer productCodeFlag;

    /**
     * The product code is stored independently of productCodeFlag; nothing here clears or requires
     * it according to the flag.
     */
    @ApiModelProperty(value = "产品代码")
    @TableField("product_code")
    private String productCode;

    /**
     * Returns Integer, so comparing the result with an int unboxes it and throws
     * NullPointerException when the flag was never set.
     */
    public Integer getProductCodeFlag() {
        return productCodeFlag;
    }

    public void setProductCodeFlag(Integer productCodeFlag) {
        this.productCodeFlag = productCodeFlag;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public Long getPropertyItemId() {
        return propertyItemId;
    }

    public void setPropertyItemId(Long propertyItemId) {
        this.propertyItemId = propertyItemId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The value is always kept as a String whatever the property item holds; parsing it into a
     * number or date is left to callers.
     */
    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public Integer getPropertySequence() {
        return propertySequence;
    }

    public void setPropertySequence(Integer propertySequence) {
        this.propertySequence = propertySequence;
    }
}
