/*
 * Maps one node of the material category tree in ejc_material_category. Each row stores its parent
 * by id and also keeps copies of the parent's code and name. Categories that came from the ERP
 * keep both their own source id and their parent's. A category's properties are not a column:
 * propertyList is loaded through materialCategoryPropertyService by categoryId. The material
 * controller reads propertyFlag to decide whether a category shows per-property columns.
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
 * 物资分类：树的一个节点（innerCode 为从根到它的 id，以 | 分隔）；设置属性的分类（propertyFlag 1）带属性设置
 */
@Data
@TableName("ejc_material_category")
public class MaterialCategoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("inner_code")
    private String innerCode;

    @TableField("parent_id")
    private Long parentId;

    @TableField("parent_code")
    private String parentCode;

    @TableField("parent_name")
    private String parentName;

    //ERP 中的分类 id 及其上级的
    @TableField("source_id")
    private String sourceId;

    /**
     * ERP id of the parent category, paired with sourceId above.
     */
    @TableField("parent_source_id")
    private String parentSourceId;

    //来源：1 导入/ERP，2 本系统新增
    @TableField("source_type")
    private String sourceType;

    @TableField("enabled")
    private Integer enabled;

    //是否设置属性
    @TableField("property_flag")
    private Integer propertyFlag;

    //属性名，按序以 - 连接
    @TableField("property_show_name")
    private String propertyShowName;

    //是否协同验收
    @TableField("coordination_flag")
    private Integer coordinationFlag;

    //是否控制品牌
    @TableField("brand_control_flag")
    private String brandControlFlag;

    @TableField("sequence")
    private Integer sequence;

    @TableField("description")
    private String description;

    @TableField(exist = false)
    @SubEntity(serviceName = "materialCategoryPropertyService", pidName = "categoryId")
    private List<MaterialCategoryPropertyEntity> propertyList = new ArrayList<>();
}
