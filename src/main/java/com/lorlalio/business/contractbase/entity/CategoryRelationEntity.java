/*
 * Maps a row of the clause-category relation table, linking one clause id to a category through
 * the category's id, inner code and property. The class extends BaseEntity, binds its fields to
 * snake_case columns with @TableField, and has only accessors.
 */
package com.lorlalio.business.contractbase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * <p>
 *  分类关联
 * </p>
 *
 */
@TableName("ejc_conbase_contract_clause_category_relation")
public class CategoryRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 条款id
     */
    @TableField("clause_id")
    private Long clauseId;

    /**
     * 分类属性
     */
    @TableField("category_property")
    private String categoryProperty;
    /**
     * 分类id
     */
    @TableField("category_id")
    private Long categoryId;

    /**
     * 分类内部代码
     */
    @TableField("category_inner_code")
    private String categoryInnerCode;

    /**
     * Clause id, category id, property and inner code each map to one column, and the getters
     * return them as stored.
     */
    public Long getClauseId() {
        return clauseId;
    }

    public void setClauseId(Long clauseId) {
        this.clauseId = clauseId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryProperty() {
        return categoryProperty;
    }

    public void setCategoryProperty(String categoryProperty) {
        this.categoryProperty = categoryProperty;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryInnerCode() {
        return categoryInnerCode;
    }

    public void setCategoryInnerCode(String categoryInnerCode) {
        this.categoryInnerCode = categoryInnerCode;
    }
}
