/*
 * Per-company repair statistics row: three problem counts and three amounts, one of each for the
 * before, during and after stages, keyed by cropId. Every field is a wrapper type with no default.
 */
package com.lorlalio.business.xmwb.repair.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 分子公司的问题数和金额，按下达维修前、维修过程中、维修完工后三个阶段
 */
public class RepairDataCountCropVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 分子公司ID
     */
    private Long cropId;

    /**
     * 分子公司名称
     */
    private String cropName;

    /**
     * 下达维修前问题数
     */
    private Integer cropBeforeRepairNum;

    /**
     * 维修过程中问题数
     */
    private Integer cropMidRepairNum;

    /**
     * 维修完工后问题数
     */
    private Integer cropAfterRepairNum;

    /**
     * 下达维修前金额
     */
    private BigDecimal cropBeforeRepairMny;

    /**
     * 维修过程中金额
     */
    private BigDecimal cropMidRepairMny;

    /**
     * 维修完工后金额
     */
    private BigDecimal cropAfterRepairMny;

    /**
     * The key that ties this row to one company; cropName travels with it for display.
     */
    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public Integer getCropBeforeRepairNum() {
        return cropBeforeRepairNum;
    }

    /**
     * Integer with no default, so an unset count reads null rather than 0.
     */
    public void setCropBeforeRepairNum(Integer cropBeforeRepairNum) {
        this.cropBeforeRepairNum = cropBeforeRepairNum;
    }

    public Integer getCropMidRepairNum() {
        return cropMidRepairNum;
    }

    public void setCropMidRepairNum(Integer cropMidRepairNum) {
        this.cropMidRepairNum = cropMidRepairNum;
    }

    /**
     * Each stage count is set on its own; the VO holds no total across stages.
     */
    public Integer getCropAfterRepairNum() {
        return cropAfterRepairNum;
    }

    public void setCropAfterRepairNum(Integer cropAfterRepairNum) {
        this.cropAfterRepairNum = cropAfterRepairNum;
    }

    /**
     * Amounts are BigDecimal so sums keep an exact decimal scale, for example 0.10 plus 0.20
     * staying 0.30.
     */
    public BigDecimal getCropBeforeRepairMny() {
        return cropBeforeRepairMny;
    }

    public void setCropBeforeRepairMny(BigDecimal cropBeforeRepairMny) {
        this.cropBeforeRepairMny = cropBeforeRepairMny;
    }

    public BigDecimal getCropMidRepairMny() {
        return cropMidRepairMny;
    }

    /**
     * Null until set, so adding stage amounts needs a null check or a zero default first.
     */
    public void setCropMidRepairMny(BigDecimal cropMidRepairMny) {
        this.cropMidRepairMny = cropMidRepairMny;
    }

    public BigDecimal getCropAfterRepairMny() {
        return cropAfterRepairMny;
    }

    public void setCropAfterRepairMny(BigDecimal cropAfterRepairMny) {
        this.cropAfterRepairMny = cropAfterRepairMny;
    }
}
