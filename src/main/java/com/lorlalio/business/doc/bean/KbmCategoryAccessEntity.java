/*
 * MyBatis-Plus entity for table ejc_doc_kbm_category_access, one category-to-role assignment per
 * row, with the category and role names copied in beside their ids.
 */
package com.lorlalio.business.doc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 知识库分类的管理角色
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_doc_kbm_category_access")
public class KbmCategoryAccessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_name")
    private String categoryName;

    /**
     * The role is kept as id, code and name together, so all three have to be set when a role is
     * assigned; this class does not fill any of them from the others.
     */
    @TableField("role_id")
    private Long roleId;

    @TableField("role_code")
    private String roleCode;

    @TableField("role_name")
    private String roleName;
}
