/*
 * Holds one level of a light rule, stored as a row of ejc_progress_light_rule_level through
 * MyBatis-Plus. Besides the rule id and level number, the row carries four colour groups: yellow,
 * red, blue and violet. Each group has a decimal before value and select/min integer pairs for
 * diff, sum and light; yellow alone also has max columns for those three. The class only stores
 * and returns these values, with no defaults, checks or links between the groups.
 */
package com.lorlalio.business.progress.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_progress_light_rule_level")
public class LightRuleLevelEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * ruleId and level hold the rule_id and level columns. Nothing here requires a rule's levels
     * to be unique or consecutive.
     */
    @TableField("rule_id")
    private Long ruleId;
    @TableField("level")
    private Integer level;

    /**
     * Yellow is the only group with both min and max columns for diff, sum and light, for example
     * yellowDiffMin 3 and yellowDiffMax 5. The before value is a BigDecimal, so it keeps its exact
     * decimal digits.
     */
    @TableField("yellow_before")
    private BigDecimal yellowBefore;
    /**
     * Each select column is an Integer stored as given; the values it may take are not defined in
     * this class.
     */
    @TableField("yellow_diff_select")
    private Integer yellowDiffSelect;
    @TableField("yellow_diff_min")
    private Integer yellowDiffMin;
    @TableField("yellow_diff_max")
    private Integer yellowDiffMax;
    @TableField("yellow_sum_select")
    private Integer yellowSumSelect;
    @TableField("yellow_sum_min")
    private Integer yellowSumMin;
    @TableField("yellow_sum_max")
    private Integer yellowSumMax;
    @TableField("yellow_light_select")
    private Integer yellowLightSelect;
    @TableField("yellow_light_min")
    private Integer yellowLightMin;
    @TableField("yellow_light_max")
    private Integer yellowLightMax;

    /**
     * Red has select and min columns only, so each of its three measures carries one min value and
     * no max.
     */
    @TableField("red_before")
    private BigDecimal redBefore;
    @TableField("red_diff_select")
    private Integer redDiffSelect;
    @TableField("red_diff_min")
    private Integer redDiffMin;
    @TableField("red_sum_select")
    private Integer redSumSelect;
    @TableField("red_sum_min")
    private Integer redSumMin;
    @TableField("red_light_select")
    private Integer redLightSelect;
    @TableField("red_light_min")
    private Integer redLightMin;

    /**
     * Blue has the same shape as red: a before value, plus select and min for diff, sum and light.
     */
    @TableField("blue_before")
    private BigDecimal blueBefore;
    @TableField("blue_diff_select")
    private Integer blueDiffSelect;
    @TableField("blue_diff_min")
    private Integer blueDiffMin;
    @TableField("blue_sum_select")
    private Integer blueSumSelect;
    @TableField("blue_sum_min")
    private Integer blueSumMin;
    @TableField("blue_light_select")
    private Integer blueLightSelect;
    @TableField("blue_light_min")
    private Integer blueLightMin;

    /**
     * Violet repeats the red and blue shape, which gives three groups with min-only columns and
     * one, yellow, with min and max.
     */
    @TableField("violet_before")
    private BigDecimal violetBefore;
    @TableField("violet_diff_select")
    private Integer violetDiffSelect;
    @TableField("violet_diff_min")
    private Integer violetDiffMin;
    @TableField("violet_sum_select")
    private Integer violetSumSelect;
    @TableField("violet_sum_min")
    private Integer violetSumMin;
    @TableField("violet_light_select")
    private Integer violetLightSelect;
    @TableField("violet_light_min")
    private Integer violetLightMin;

    /**
     * Accessors read and write the fields directly with no validation. A null means the column was
     * null or the value was never set.
     */
    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * The yellow getters return the stored objects. BigDecimal and Integer are immutable, so
     * callers cannot alter the entity through the returned values.
     */
    public BigDecimal getYellowBefore() {
        return yellowBefore;
    }

    public void setYellowBefore(BigDecimal yellowBefore) {
        this.yellowBefore = yellowBefore;
    }

    public Integer getYellowDiffSelect() {
        return yellowDiffSelect;
    }

    public void setYellowDiffSelect(Integer yellowDiffSelect) {
        this.yellowDiffSelect = yellowDiffSelect;
    }

    public Integer getYellowDiffMin() {
        return yellowDiffMin;
    }

    public void setYellowDiffMin(Integer yellowDiffMin) {
        this.yellowDiffMin = yellowDiffMin;
    }

    /**
     * yellowDiffMax is not compared with yellowDiffMin here, so any pair is accepted as given.
     */
    public Integer getYellowDiffMax() {
        return yellowDiffMax;
    }

    public void setYellowDiffMax(Integer yellowDiffMax) {
        this.yellowDiffMax = yellowDiffMax;
    }

    public Integer getYellowSumSelect() {
        return yellowSumSelect;
    }

    public void setYellowSumSelect(Integer yellowSumSelect) {
        this.yellowSumSelect = yellowSumSelect;
    }

    public Integer getYellowSumMin() {
        return yellowSumMin;
    }

    public void setYellowSumMin(Integer yellowSumMin) {
        this.yellowSumMin = yellowSumMin;
    }

    public Integer getYellowSumMax() {
        return yellowSumMax;
    }

    public void setYellowSumMax(Integer yellowSumMax) {
        this.yellowSumMax = yellowSumMax;
    }

    public Integer getYellowLightSelect() {
        return yellowLightSelect;
    }

    public void setYellowLightSelect(Integer yellowLightSelect) {
        this.yellowLightSelect = yellowLightSelect;
    }

    public Integer getYellowLightMin() {
        return yellowLightMin;
    }

    public void setYellowLightMin(Integer yellowLightMin) {
        this.yellowLightMin = yellowLightMin;
    }

    public Integer getYellowLightMax() {
        return yellowLightMax;
    }

    public void setYellowLightMax(Integer yellowLightMax) {
        this.yellowLightMax = yellowLightMax;
    }

    /**
     * Red accessors have no max pair, matching the fields above.
     */
    public BigDecimal getRedBefore() {
        return redBefore;
    }

    public void setRedBefore(BigDecimal redBefore) {
        this.redBefore = redBefore;
    }

    public Integer getRedDiffSelect() {
        return redDiffSelect;
    }

    public void setRedDiffSelect(Integer redDiffSelect) {
        this.redDiffSelect = redDiffSelect;
    }

    public Integer getRedDiffMin() {
        return redDiffMin;
    }

    public void setRedDiffMin(Integer redDiffMin) {
        this.redDiffMin = redDiffMin;
    }

    public Integer getRedSumSelect() {
        return redSumSelect;
    }

    public void setRedSumSelect(Integer redSumSelect) {
        this.redSumSelect = redSumSelect;
    }

    public Integer getRedSumMin() {
        return redSumMin;
    }

    public void setRedSumMin(Integer redSumMin) {
        this.redSumMin = redSumMin;
    }

    public Integer getRedLightSelect() {
        return redLightSelect;
    }

    public void setRedLightSelect(Integer redLightSelect) {
        this.redLightSelect = redLightSelect;
    }

    public Integer getRedLightMin() {
        return redLightMin;
    }

    public void setRedLightMin(Integer redLightMin) {
        this.redLightMin = redLightMin;
    }

    /**
     * Blue accessors follow the same get/set pattern, with no conversion between the Integer
     * fields and the BigDecimal before value.
     */
    public BigDecimal getBlueBefore() {
        return blueBefore;
    }

    public void setBlueBefore(BigDecimal blueBefore) {
        this.blueBefore = blueBefore;
    }

    public Integer getBlueDiffSelect() {
        return blueDiffSelect;
    }

    public void setBlueDiffSelect(Integer blueDiffSelect) {
        this.blueDiffSelect = blueDiffSelect;
    }

    public Integer getBlueDiffMin() {
        return blueDiffMin;
    }

    public void setBlueDiffMin(Integer blueDiffMin) {
        this.blueDiffMin = blueDiffMin;
    }

    public Integer getBlueSumSelect() {
        return blueSumSelect;
    }

    public void setBlueSumSelect(Integer blueSumSelect) {
        this.blueSumSelect = blueSumSelect;
    }

    public Integer getBlueSumMin() {
        return blueSumMin;
    }

    public void setBlueSumMin(Integer blueSumMin) {
        this.blueSumMin = blueSumMin;
    }

    public Integer getBlueLightSelect() {
        return blueLightSelect;
    }

    public void setBlueLightSelect(Integer blueLightSelect) {
        this.blueLightSelect = blueLightSelect;
    }

    public Integer getBlueLightMin() {
        return blueLightMin;
    }

    public void setBlueLightMin(Integer blueLightMin) {
        this.blueLightMin = blueLightMin;
    }

    public BigDecimal getVioletBefore() {
        return violetBefore;
    }

    public void setVioletBefore(BigDecimal violetBefore) {
        this.violetBefore = violetBefore;
    }

    public Integer getVioletDiffSelect() {
        return violetDiffSelect;
    }

    public void setVioletDiffSelect(Integer violetDiffSelect) {
        this.violetDiffSelect = violetDiffSelect;
    }

    public Integer getVioletDiffMin() {
        return violetDiffMin;
    }

    public void setVioletDiffMin(Integer violetDiffMin) {
        this.violetDiffMin = violetDiffMin;
    }

    public Integer getVioletSumSelect() {
        return violetSumSelect;
    }

    public void setVioletSumSelect(Integer violetSumSelect) {
        this.violetSumSelect = violetSumSelect;
    }

    public Integer getVioletSumMin() {
        return violetSumMin;
    }

    public void setVioletSumMin(Integer violetSumMin) {
        this.violetSumMin = violetSumMin;
    }

    public Integer getVioletLightSelect() {
        return violetLightSelect;
    }

    public void setVioletLightSelect(Integer violetLightSelect) {
        this.violetLightSelect = violetLightSelect;
    }

    public Integer getVioletLightMin() {
        return violetLightMin;
    }

    public void setVioletLightMin(Integer violetLightMin) {
        this.violetLightMin = violetLightMin;
    }
}
