/*
 * Maps one row of ejc_productionquality_warninganalysis_detail: a material type with a standard
 * ratio, three pairs of upper and lower warning bounds, a further ratio bound pair, a bill code
 * and a mid link value. Fields are plain Double, Long, Integer and String values with getters and
 * setters and no logic, so any check of a value against the bounds happens outside this class.
 */
package com.lorlalio.business.productionquality.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description 预警分析明细
 */
@TableName("ejc_productionquality_warninganalysis_detail")
public class WarninganalysisdetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    /**
     * The material type is kept both as an id and as a name; nothing here keeps the name in step
     * with the id.
     */
    @TableField(value = "materialtype_id")
    private Long materialtypeId;

    @TableField(value = "materialtype_name")
    private String materialtypeName;

    /**
     * Ratios and bounds are Double, so decimal values such as 0.1 are not exact and sums can
     * drift; compare with a tolerance or through doubleValue, not ==, which on boxed Double
     * compares references.
     */
    @TableField(value = "standard_ratio")
    private Double standardRatio;

    /**
     * Nothing enforces lower <= upper within a level or any nesting between levels; a level with
     * upper 5.0 and lower 6.0 is stored as given.
     */
    @TableField(value = "one_level_upper")
    private Double oneLevelUpper;

    @TableField(value = "one_level_lower")
    private Double oneLevelLower;

    @TableField(value = "secondary_upper")
    private Double secondaryUpper;

    @TableField(value = "secondary_lower")
    private Double secondaryLower;

    @TableField(value = "three_level_upper")
    private Double threeLevelUpper;

    @TableField(value = "three_level_lower")
    private Double threeLevelLower;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * This link value in column mid is set by the caller; nothing here checks that it refers to an
     * existing row.
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * ratio_upper and ratio_lower form a bound pair separate from the three levels; the fields are
     * declared last, but their accessors come first.
     */
    @TableField(value = "ratio_upper")
    private Double ratioUpper;

    @TableField(value = "ratio_lower")
    private Double ratioLower;

    /**
     * Returns the boxed value, which is null when the column was empty, so unboxing it into a
     * double throws NullPointerException.
     */
    public Double getRatioUpper() {
        return ratioUpper;
    }

    public void setRatioUpper(Double ratioUpper) {
        this.ratioUpper = ratioUpper;
    }

    public Double getRatioLower() {
        return ratioLower;
    }

    public void setRatioLower(Double ratioLower) {
        this.ratioLower = ratioLower;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getMaterialtypeId() {
        return materialtypeId;
    }

    public void setMaterialtypeId(Long materialtypeId) {
        this.materialtypeId = materialtypeId;
    }

    public String getMaterialtypeName() {
        return materialtypeName;
    }

    public void setMaterialtypeName(String materialtypeName) {
        this.materialtypeName = materialtypeName;
    }

    public Double getStandardRatio() {
        return standardRatio;
    }

    public void setStandardRatio(Double standardRatio) {
        this.standardRatio = standardRatio;
    }

    public Double getOneLevelUpper() {
        return oneLevelUpper;
    }

    public void setOneLevelUpper(Double oneLevelUpper) {
        this.oneLevelUpper = oneLevelUpper;
    }

    public Double getOneLevelLower() {
        return oneLevelLower;
    }

    public void setOneLevelLower(Double oneLevelLower) {
        this.oneLevelLower = oneLevelLower;
    }

    public Double getSecondaryUpper() {
        return secondaryUpper;
    }

    public void setSecondaryUpper(Double secondaryUpper) {
        this.secondaryUpper = secondaryUpper;
    }

    public Double getSecondaryLower() {
        return secondaryLower;
    }

    public void setSecondaryLower(Double secondaryLower) {
        this.secondaryLower = secondaryLower;
    }

    public Double getThreeLevelUpper() {
        return threeLevelUpper;
    }

    public void setThreeLevelUpper(Double threeLevelUpper) {
        this.threeLevelUpper = threeLevelUpper;
    }

    public Double getThreeLevelLower() {
        return threeLevelLower;
    }

    public void setThreeLevelLower(Double threeLevelLower) {
        this.threeLevelLower = threeLevelLower;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }
}
