/*
 * Maps one row of ejc_material_custom_sn, a serial-number counter kept per source type and
 * dimension: curSn holds the current value and snLength the length of the number. The accessors
 * only store and return values; no incrementing, padding or locking against concurrent updates is
 * done in this class.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 *
 * 通用规则，流水号生成
 *
 */
@TableName("ejc_material_custom_sn")
public class CommonSNEntity extends BaseEntity {
    private static final long serialVersionUID = 893873553914460909L;

    //来源类型
    @TableField("source_type")
    private String sourceType;

    //维度
    @TableField("dimension")
    private String dimension;

    //当前值
    @TableField("cur_sn")
    private Long curSn;

    //流水号长度
    @TableField("sn_length")
    private Integer snLength;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public Long getCurSn() {
        return curSn;
    }

    /**
     * curSn is a wrapper Long, so it is null until set or loaded.
     */
    public void setCurSn(Long curSn) {
        this.curSn = curSn;
    }

    public Integer getSnLength() {
        return snLength;
    }

    public void setSnLength(Integer snLength) {
        this.snLength = snLength;
    }
}
