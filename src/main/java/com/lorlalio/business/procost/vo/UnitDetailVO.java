/*
 * Mutable holder for one child-table row: a measurement unit (id and name), a conversion unit
 * name, a memo and a conversion factor, tied to its parent record by pid. The Swagger annotations
 * label each field in the generated API docs. The getters and setters do no checks, so any field
 * may be null.
 */
package com.lorlalio.business.procost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel("主材量价对比子表")
public class UnitDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the parent record this row belongs to; nothing here checks that the parent exists.
     */
    @ApiModelProperty(value = "主表主键")
    private Long pid;
    @ApiModelProperty(value = "计量单位主键")
    private Long detailUnitId;
    @ApiModelProperty(value = "计量单位")
    private String detailUnitName;
    @ApiModelProperty(value = "转换计量单位")
    private String conversionUnitName;
    @ApiModelProperty(value = "描述")
    private String memo;

    /**
     * BigDecimal keeps the factor exact in decimal, so a value like 0.1 is not rounded as a double
     * would be.
     */
    @ApiModelProperty(value = "换算系数")
    private BigDecimal  scaleFactor;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getDetailUnitId() {
        return detailUnitId;
    }

    public void setDetailUnitId(Long detailUnitId) {
        this.detailUnitId = detailUnitId;
    }

    public String getDetailUnitName() {
        return detailUnitName;
    }

    public void setDetailUnitName(String detailUnitName) {
        this.detailUnitName = detailUnitName;
    }

    public String getConversionUnitName() {
        return conversionUnitName;
    }

    public void setConversionUnitName(String conversionUnitName) {
        this.conversionUnitName = conversionUnitName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public BigDecimal getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Stores the value as given, with no check for null, zero or sign.
     */
    public void setScaleFactor(BigDecimal scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
}
