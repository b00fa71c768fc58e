/*
 * Maps one row of ejc_productionquality_cascadedcurve_detail, one detail line holding a sieve size
 * and values for up to ten aggregates, three additives and several other material columns. It also
 * holds a synthetic gradation value and its median, upper and lower limits. Every value is a
 * BigDecimal that is held and returned as given, with no arithmetic or range checks in this class.
 * The mid column links a line to its CascadedcurveEntity, whose @SubEntity annotation names mid as
 * the link field.
 */
package com.lorlalio.business.productionquality.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 级配曲线录入明细
 */
@TableName("ejc_productionquality_cascadedcurve_detail")
public class CascadedcurvedetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * bill_state, org_id and org_name repeat header columns; nothing in this class copies them
     * from the parent CascadedcurveEntity, so they match the header only if the caller sets them.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    /**
     * BigDecimal keeps decimal digits exactly, unlike the Double fields of
     * WarninganalysisdetailEntity; compare values with compareTo, because equals also compares
     * scale and treats 2.0 and 2.00 as different.
     */
    @TableField(value = "sieveholes")
    private BigDecimal sieveholes;

    /**
     * The ten aggregate slots are fixed, numbered columns; a line that sets fewer leaves the rest
     * null, and an eleventh slot would need a new column, field, getter and setter.
     */
    @TableField(value = "production_aggregate1")
    private BigDecimal productionAggregate1;

    @TableField(value = "production_aggregate2")
    private BigDecimal productionAggregate2;

    @TableField(value = "production_aggregate3")
    private BigDecimal productionAggregate3;

    @TableField(value = "production_aggregate4")
    private BigDecimal productionAggregate4;

    @TableField(value = "production_aggregate5")
    private BigDecimal productionAggregate5;

    @TableField(value = "production_aggregate6")
    private BigDecimal productionAggregate6;

    @TableField(value = "production_aggregate7")
    private BigDecimal productionAggregate7;

    @TableField(value = "production_aggregate8")
    private BigDecimal productionAggregate8;

    @TableField(value = "production_aggregate9")
    private BigDecimal productionAggregate9;

    @TableField(value = "production_aggregate10")
    private BigDecimal productionAggregate10;

    /**
     * The three additive slots follow the same fixed-column pattern as the aggregates.
     */
    @TableField(value = "production_additive1")
    private BigDecimal productionAdditive1;

    @TableField(value = "production_additive2")
    private BigDecimal productionAdditive2;

    @TableField(value = "production_additive3")
    private BigDecimal productionAdditive3;

    /**
     * Maps column production_kuangfen, named as it stands; like the recycled and medium-material
     * columns after it, this is a single value per line rather than a numbered slot.
     */
    @TableField(value = "production_kuangfen")
    private BigDecimal productionKuangfen;

    @TableField(value = "production_crude_recycled")
    private BigDecimal productionCrudeRecycled;

    @TableField(value = "production_medium_material")
    private BigDecimal productionMediumMaterial;

    @TableField(value = "production_fine_recycled")
    private BigDecimal productionFineRecycled;

    /**
     * syntheticGradation is stored, not computed: no method here derives it from the material
     * columns, so it changes only when it is set.
     */
    @TableField(value = "synthetic_gradation")
    private BigDecimal syntheticGradation;

    /**
     * Nothing checks that lowerLimit <= medianValue <= upperLimit; with limits 10 and 20 and a
     * median of 15 the order holds, but a swapped pair is stored as is.
     */
    @TableField(value = "median_value")
    private BigDecimal medianValue;

    @TableField(value = "upper_limit")
    private BigDecimal upperLimit;

    @TableField(value = "lower_limit")
    private BigDecimal lowerLimit;

    @TableField(value = "mid")
    private Long mid;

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

    /**
     * Returns the stored value unchanged, possibly null; BigDecimal is immutable, so sharing the
     * reference cannot let a caller alter it.
     */
    public BigDecimal getSieveholes() {
        return sieveholes;
    }

    /**
     * This setter and the ones below store any value, including null or negatives, with no scale
     * or rounding applied.
     */
    public void setSieveholes(BigDecimal sieveholes) {
        this.sieveholes = sieveholes;
    }

    public BigDecimal getProductionAggregate1() {
        return productionAggregate1;
    }

    public void setProductionAggregate1(BigDecimal productionAggregate1) {
        this.productionAggregate1 = productionAggregate1;
    }

    public BigDecimal getProductionAggregate2() {
        return productionAggregate2;
    }

    public void setProductionAggregate2(BigDecimal productionAggregate2) {
        this.productionAggregate2 = productionAggregate2;
    }

    public BigDecimal getProductionAggregate3() {
        return productionAggregate3;
    }

    public void setProductionAggregate3(BigDecimal productionAggregate3) {
        this.productionAggregate3 = productionAggregate3;
    }

    public BigDecimal getProductionAggregate4() {
        return productionAggregate4;
    }

    public void setProductionAggregate4(BigDecimal productionAggregate4) {
        this.productionAggregate4 = productionAggregate4;
    }

    public BigDecimal getProductionAggregate5() {
        return productionAggregate5;
    }

    public void setProductionAggregate5(BigDecimal productionAggregate5) {
        this.productionAggregate5 = productionAggregate5;
    }

    public BigDecimal getProductionAggregate6() {
        return productionAggregate6;
    }

    public void setProductionAggregate6(BigDecimal productionAggregate6) {
        this.productionAggregate6 = productionAggregate6;
    }

    public BigDecimal getProductionAggregate7() {
        return productionAggregate7;
    }

    public void setProductionAggregate7(BigDecimal productionAggregate7) {
        this.productionAggregate7 = productionAggregate7;
    }

    public BigDecimal getProductionAggregate8() {
        return productionAggregate8;
    }

    public void setProductionAggregate8(BigDecimal productionAggregate8) {
        this.productionAggregate8 = productionAggregate8;
    }

    public BigDecimal getProductionAggregate9() {
        return productionAggregate9;
    }

    public void setProductionAggregate9(BigDecimal productionAggregate9) {
        this.productionAggregate9 = productionAggregate9;
    }

    public BigDecimal getProductionAggregate10() {
        return productionAggregate10;
    }

    public void setProductionAggregate10(BigDecimal productionAggregate10) {
        this.productionAggregate10 = productionAggregate10;
    }

    public BigDecimal getProductionAdditive1() {
        return productionAdditive1;
    }

    public void setProductionAdditive1(BigDecimal productionAdditive1) {
        this.productionAdditive1 = productionAdditive1;
    }

    public BigDecimal getProductionAdditive2() {
        return productionAdditive2;
    }

    public void setProductionAdditive2(BigDecimal productionAdditive2) {
        this.productionAdditive2 = productionAdditive2;
    }

    public BigDecimal getProductionAdditive3() {
        return productionAdditive3;
    }

    public void setProductionAdditive3(BigDecimal productionAdditive3) {
        this.productionAdditive3 = productionAdditive3;
    }

    public BigDecimal getProductionKuangfen() {
        return productionKuangfen;
    }

    public void setProductionKuangfen(BigDecimal productionKuangfen) {
        this.productionKuangfen = productionKuangfen;
    }

    public BigDecimal getProductionCrudeRecycled() {
        return productionCrudeRecycled;
    }

    public void setProductionCrudeRecycled(BigDecimal productionCrudeRecycled) {
        this.productionCrudeRecycled = productionCrudeRecycled;
    }

    public BigDecimal getProductionMediumMaterial() {
        return productionMediumMaterial;
    }

    public void setProductionMediumMaterial(BigDecimal productionMediumMaterial) {
        this.productionMediumMaterial = productionMediumMaterial;
    }

    public BigDecimal getProductionFineRecycled() {
        return productionFineRecycled;
    }

    public void setProductionFineRecycled(BigDecimal productionFineRecycled) {
        this.productionFineRecycled = productionFineRecycled;
    }

    public BigDecimal getSyntheticGradation() {
        return syntheticGradation;
    }

    public void setSyntheticGradation(BigDecimal syntheticGradation) {
        this.syntheticGradation = syntheticGradation;
    }

    public BigDecimal getMedianValue() {
        return medianValue;
    }

    public void setMedianValue(BigDecimal medianValue) {
        this.medianValue = medianValue;
    }

    public BigDecimal getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(BigDecimal upperLimit) {
        this.upperLimit = upperLimit;
    }

    public BigDecimal getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(BigDecimal lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    /**
     * Returns the link value, which stays null until it is set or read from the mid column.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }
}
