/*
 * Holds one row of a wages report for a project: its code, name, manager, labor subcontractor
 * name, total cost amount and five worker-grade ratios. It is a plain mutable value object in
 * which every field starts as null and is read or written through its own getter and setter, with
 * no validation, defaults or derived values.
 */
package com.lorlalio.business.labor.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class WagesReportVO extends BaseVO {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * of this class fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 成本总金额
     */
    private BigDecimal costTotalMny;

    /**
     * 项目经理
     */
    private String projectManagerName;

    /**
     * 劳务分包单位名称
     */
    private String laborName;

    /**
     * 小工比例
     */
    private BigDecimal littleScale;

    /**
     * 中工比例
     */
    private BigDecimal midScale;

    /**
     * 大工比例
     */
    private BigDecimal bigScale;

    /**
     * 更大比例
     */
    private BigDecimal biggestScale;

    /**
     * 最小比例
     */
    private BigDecimal littlestScale;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * The total is a BigDecimal, so amounts keep their exact decimal digits; this returns null
     * until a value is set.
     */
    public BigDecimal getCostTotalMny() {
        return costTotalMny;
    }

    public void setCostTotalMny(BigDecimal costTotalMny) {
        this.costTotalMny = costTotalMny;
    }

    public String getProjectManagerName() {
        return projectManagerName;
    }

    public void setProjectManagerName(String projectManagerName) {
        this.projectManagerName = projectManagerName;
    }

    public String getLaborName() {
        return laborName;
    }

    public void setLaborName(String laborName) {
        this.laborName = laborName;
    }

    /**
     * The five ratio setters store the given BigDecimal as it is passed, with no rescaling, no
     * range check and no check that the ratios add up to any total.
     */
    public BigDecimal getLittleScale() {
        return littleScale;
    }

    public void setLittleScale(BigDecimal littleScale) {
        this.littleScale = littleScale;
    }

    public BigDecimal getMidScale() {
        return midScale;
    }

    public void setMidScale(BigDecimal midScale) {
        this.midScale = midScale;
    }

    public BigDecimal getBigScale() {
        return bigScale;
    }

    public void setBigScale(BigDecimal bigScale) {
        this.bigScale = bigScale;
    }

    public BigDecimal getBiggestScale() {
        return biggestScale;
    }

    public void setBiggestScale(BigDecimal biggestScale) {
        this.biggestScale = biggestScale;
    }

    public BigDecimal getLittlestScale() {
        return littlestScale;
    }

    /**
     * Passing null is accepted and clears the stored ratio.
     */
    public void setLittlestScale(BigDecimal littlestScale) {
        this.littlestScale = littlestScale;
    }
}
