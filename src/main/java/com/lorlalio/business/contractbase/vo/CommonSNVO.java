/*
 * Carries a serial-number request, made of a source bill type, a dimension and a length, with
 * hand-written accessors over BaseVO.
 */
package com.lorlalio.business.contractbase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 流水号请求
 */
public class CommonSNVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 来源单据类型 */
    private String sourceType;
    /** 维度 按维度确定流水号 */
    private String dimension;
    /** 流水号长度 */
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

    /**
     * Boxed Integer, so an unset length reaches callers as null, not zero.
     */
    public Integer getSnLength() {
        return snLength;
    }

    public void setSnLength(Integer snLength) {
        this.snLength = snLength;
    }
}
