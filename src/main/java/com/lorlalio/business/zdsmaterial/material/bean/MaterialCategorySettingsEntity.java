/*
 * Maps per-category control settings in ejc_material_category_settings: a lower and an upper
 * control ratio, a control mode code, a memo, and the category's id, name and inner code. Nothing
 * here checks that the minimum is at most the maximum, that either ratio falls in a range, or
 * which mode values are valid.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_material_category_settings")
public class MaterialCategorySettingsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Both ratios are BigDecimal wrappers and may be null, so a control check built on them must
     * handle a missing bound.
     */
    @TableField("min_control_ration")
    private BigDecimal minControlRation;

    @TableField("max_control_ration")
    private BigDecimal maxControlRation;

    /**
     * The mode is a bare Integer code, and its meaning is not defined in this class.
     */
    @TableField("control_mode")
    private Integer controlMode;

    @TableField("memo")
    private String memo;

    @TableField("category_id")
    private Long categoryId;

    /**
     * The category name and inner code are stored on this row next to categoryId rather than
     * looked up, so this class does not refresh them when the category itself changes.
     */
    @TableField("category_name")
    private String categoryName;

    @TableField("category_inner_code")
    private String categoryInnerCode;

    public BigDecimal getMinControlRation() {
        return minControlRation;
    }

    public void setMinControlRation(BigDecimal minControlRation) {
        this.minControlRation = minControlRation;
    }

    public BigDecimal getMaxControlRation() {
        return maxControlRation;
    }

    public void setMaxControlRation(BigDecimal maxControlRation) {
        this.maxControlRation = maxControlRation;
    }

    public Integer getControlMode() {
        return controlMode;
    }

    public void setControlMode(Integer controlMode) {
        this.controlMode = controlMode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryInnerCode() {
        return categoryInnerCode;
    }

    public void setCategoryInnerCode(String categoryInnerCode) {
        this.categoryInnerCode = categoryInnerCode;
    }
}
