/*
 * Maps one property of a material category in ejc_material_category_property, with its order and
 * its enabled, product-code and required flags. The old* fields and itemList are marked exist =
 * false, so they travel with the object but are never written to this table. Unlike the category's
 * propertyList, itemList has no SubEntity annotation.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 物资分类的属性（设置属性的分类下），其值为 MaterialCategoryPropertySubItemEntity
 */
@Data
@TableName("ejc_material_category_property")
public class MaterialCategoryPropertyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("category_id")
    private Long categoryId;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("sequence")
    private Integer sequence;

    @TableField("enabled")
    private Integer enabled;

    //产品代码停启用：0-停用，1-启用
    @TableField("product_code_flag")
    private Integer productCodeFlag;

    //是否必选
    @TableField("required_flag")
    private Integer requiredFlag;

    //页面带回的修改前的值
    @TableField(exist = false)
    private String oldName;

    /**
     * Before-edit values of sequence, enabled and productCodeFlag, sent back from the page like
     * oldName.
     */
    @TableField(exist = false)
    private Integer oldSequence;

    @TableField(exist = false)
    private Integer oldEnabled;

    @TableField(exist = false)
    private Integer oldProductCodeFlag;

    //属性值，由属性值服务单独保存
    @TableField(exist = false)
    private List<MaterialCategoryPropertySubItemEntity> itemList = new ArrayList<>();
}
