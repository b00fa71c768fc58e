/*
 * Maps one material record in ejc_material_material: its code and name, copies of its category's
 * id, code and name, its unit id and name, and its enabled, blocked and valid flags. Property
 * values are not a column. They are relation rows loaded through materialPropertyRelationService
 * by materialId. The controller's import builds productCode by concatenating the product codes of
 * the chosen property values, and productCodeCustomFlag records whether the code was entered by
 * hand instead.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 物料档案：一个分类（设置属性的分类）下的料品，名称由其属性值拼成
 */
@Data
@TableName("ejc_material_material")
public class MaterialEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_code")
    private String categoryCode;

    @TableField("category_name")
    private String categoryName;

    @TableField("unit_id")
    private Long unitId;

    @TableField("unit_name")
    private String unitName;

    //属性值，按属性序号以 - 连接
    @TableField("property_show_name")
    private String propertyShowName;

    @TableField("enabled")
    private Integer enabled;

    //封存
    @TableField("blocked_flag")
    private Integer blockedFlag;

    //是否生效（待审核的物料为否）
    @TableField("valid_flag")
    private Integer validFlag;

    /**
     * The controller's handleAdd keeps fetching one row with this column null and passes it to
     * handAdd.
     */
    @TableField("source_id")
    private String sourceId;

    @TableField("product_code")
    private String productCode;

    //产品代码是否自定义
    @TableField("product_code_custom_flag")
    private Integer productCodeCustomFlag;

    @TableField("description")
    private String description;

    @TableField(exist = false)
    @SubEntity(serviceName = "materialPropertyRelationService", pidName = "materialId")
    private List<MaterialPropertyRelationEntity> relationList = new ArrayList<>();
}
