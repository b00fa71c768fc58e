/*
 * A MyBatis-Plus entity for one row of ejc_accplat_subject_contrast_detail_influence. The row
 * links three records by Long id (contrast, detail and influence) and keeps an influence value
 * with its display text and an integer data type. Getters and setters only copy values; nothing is
 * validated or converted.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName(value = "ejc_accplat_subject_contrast_detail_influence")
public class SubjectContrastDetailInfluenceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The three ids are plain Long columns, and this class enforces no link between them or to the
     * rows they point at.
     */
    @TableField(value = "contrast_id" )
    private Long contrastId;
    @TableField(value = "detail_id" )
    private Long detailId;
    @TableField(value = "influence_id" )
    private Long influenceId;
    /**
     * The value is always held as a String whatever dataType says; nothing here parses it or
     * checks it against the type.
     */
    @TableField(value = "influence_value" )
    private String influenceValue;
    @TableField(value = "influence_value_view" )
    private String influenceValueView;
    @TableField(value = "data_type" )
    private Integer dataType;

    public Long getContrastId() {
        return contrastId;
    }

    public void setContrastId(Long contrastId) {
        this.contrastId = contrastId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getInfluenceId() {
        return influenceId;
    }

    public void setInfluenceId(Long influenceId) {
        this.influenceId = influenceId;
    }

    public String getInfluenceValue() {
        return influenceValue;
    }

    public void setInfluenceValue(String influenceValue) {
        this.influenceValue = influenceValue;
    }

    public String getInfluenceValueView() {
        return influenceValueView;
    }

    public void setInfluenceValueView(String influenceValueView) {
        this.influenceValueView = influenceValueView;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }
}
