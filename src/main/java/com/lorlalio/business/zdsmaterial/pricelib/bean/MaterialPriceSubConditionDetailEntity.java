/*
 * MyBatis-Plus entity for table ejc_material_price_sub_condition_detail. Each row pairs a
 * calculation element (type, type name, name, document id and parameters) with a condition type
 * and its display text, plus a pid column. All values are plain strings apart from the Long pid,
 * with getter and setter pairs that do no validation or conversion.
 */
package com.lorlalio.business.zdsmaterial.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 物资信息价 计算条件详情实体
 */
@TableName(value = "ejc_material_price_sub_condition_detail")
public class MaterialPriceSubConditionDetailEntity extends BaseEntity {

    /**
     * Fixed serialization id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -7225873972867598165L;

    /**
     * The same column name that MaterialPriceCalcSubConditionEntity declares; this class only
     * stores the value.
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * A separate column from elemType; nothing here keeps the two in step.
     */
    @TableField(value = "elem_type_name")
    private String elemTypeName;
    /**
     * 计算要素 类型
     */
    @TableField(value = "elem_type")
    private String elemType;
    /**
     * 计算要素 名称
     */
    @TableField(value = "elem_name")
    private String elemName;
    /**
     * 计算要素 id
     */
    @TableField(value = "elem_doc_id")
    private String elemDocId;
    /**
     * 条件
     */
    @TableField(value = "cond_type")
    private String condType;

    /**
     * A separate column from condType; setting one does not update the other.
     */
    @TableField(value = "cond_type_display")
    private String condTypeDisplay;

    /**
     * An opaque string stored as given; its format is not checked here.
     */
    @TableField(value = "elem_params")
    private String elemParams;

    public String getElemTypeName() {
        return elemTypeName;
    }

    public void setElemTypeName(String elemTypeName) {
        this.elemTypeName = elemTypeName;
    }

    public String getElemParams() {
        return elemParams;
    }

    public void setElemParams(String elemParams) {
        this.elemParams = elemParams;
    }

    public String getCondTypeDisplay() {
        return condTypeDisplay;
    }

    public void setCondTypeDisplay(String condTypeDisplay) {
        this.condTypeDisplay = condTypeDisplay;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getElemType() {
        return elemType;
    }

    public void setElemType(String elemType) {
        this.elemType = elemType;
    }

    public String getElemName() {
        return elemName;
    }

    public void setElemName(String elemName) {
        this.elemName = elemName;
    }

    public String getElemDocId() {
        return elemDocId;
    }

    public void setElemDocId(String elemDocId) {
        this.elemDocId = elemDocId;
    }

    public String getCondType() {
        return condType;
    }

    public void setCondType(String condType) {
        this.condType = condType;
    }
}
