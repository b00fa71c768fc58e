/*
 * Maps one value of a category property in ejc_material_category_property_sub_item. The row is
 * keyed to both its category and its property, and carries its own order, product code, and
 * enabled and valid flags.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 物资分类属性的一个值
 */
@Data
@TableName("ejc_material_category_property_sub_item")
public class MaterialCategoryPropertySubItemEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("category_id")
    private Long categoryId;

    @TableField("property_id")
    private Long propertyId;

    @TableField("name")
    private String name;

    @TableField("sequence")
    private Integer sequence;

    @TableField("product_code")
    private String productCode;

    //是否生效：新增的值在料品校验前不生效
    @TableField("valid_flag")
    private Integer validFlag;

    @TableField("enabled")
    private Integer enabled;

    /**
     * Before-edit name and product code. Neither is a column (exist = false).
     */
    @TableField(exist = false)
    private String oldName;

    @TableField(exist = false)
    private String oldProductCode;
}
