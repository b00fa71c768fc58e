/*
 * Holds one set of report figures as a plain bean: two Integer counts and six BigDecimal values,
 * each read and written only through its own getter and setter. Nothing here computes the figures,
 * every property is null until set, and the bean never relates one value to another.
 */
package com.lorlalio.business.tender.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 统计报表vo
 */
public class ReportVO extends BaseVO {

    /**
     * A fixed serialization identifier, so adding or removing fields does not by itself change the
     * identifier that Java serialization checks.
     */
    private static final long serialVersionUID = 1L;

    // 项目总数
    private Integer projectNum;
    // 已入册项目数
    private Integer repeatProjectNum;
    // 投标合同额
    private BigDecimal sumContractMny;

    // 多层住宅建筑高度
    private BigDecimal sumBuildHeight;

    // 新建道路长度
    private BigDecimal sumRoadLength;

    // 装配式面积
    private BigDecimal sumAssembArea;

    // 装配式产值
    private BigDecimal sumAssembContractMny;

    // 预制构件
    private BigDecimal sumPcNum;

    /**
     * Boxed Integer: unboxing a count that was never set throws NullPointerException, so a report
     * with no projects needs an explicit 0.
     */
    public Integer getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(Integer projectNum) {
        this.projectNum = projectNum;
    }

    /**
     * Not tied to projectNum; nothing keeps repeatProjectNum at or below it.
     */
    public Integer getRepeatProjectNum() {
        return repeatProjectNum;
    }

    public void setRepeatProjectNum(Integer repeatProjectNum) {
        this.repeatProjectNum = repeatProjectNum;
    }

    public BigDecimal getSumContractMny() {
        return sumContractMny;
    }

    public void setSumContractMny(BigDecimal sumContractMny) {
        this.sumContractMny = sumContractMny;
    }

    public BigDecimal getSumBuildHeight() {
        return sumBuildHeight;
    }

    public void setSumBuildHeight(BigDecimal sumBuildHeight) {
        this.sumBuildHeight = sumBuildHeight;
    }

    public BigDecimal getSumRoadLength() {
        return sumRoadLength;
    }

    public void setSumRoadLength(BigDecimal sumRoadLength) {
        this.sumRoadLength = sumRoadLength;
    }

    public BigDecimal getSumAssembArea() {
        return sumAssembArea;
    }

    public void setSumAssembArea(BigDecimal sumAssembArea) {
        this.sumAssembArea = sumAssembArea;
    }

    public BigDecimal getSumAssembContractMny() {
        return sumAssembContractMny;
    }

    public void setSumAssembContractMny(BigDecimal sumAssembContractMny) {
        this.sumAssembContractMny = sumAssembContractMny;
    }

    public BigDecimal getSumPcNum() {
        return sumPcNum;
    }

    public void setSumPcNum(BigDecimal sumPcNum) {
        this.sumPcNum = sumPcNum;
    }
}
