/*
 * Holds one row of aggregated report figures: counts as boxed Integer, money, area, height and
 * length totals as BigDecimal, and a unit name and a period label as text. It computes nothing
 * itself. Each setter stores its argument, and the matching getter hands it back unchanged, with
 * no checks, defaults or links between fields, so every property stays null until something sets
 * it. Code that adds, compares or formats these totals must handle null itself.
 */
package com.lorlalio.business.test.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class ReportVO extends BaseVO {
    /**
     * Fixed at 1 so that, under Java serialization, adding or removing a field does not by itself
     * change the stream identifier; change it only when older serialized forms must stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公司选择：公司数量
     */
    private Integer corpNum;

    /**
     * 项目数量
     */
    private Integer projectNum;

    /**
     * 签发数量
     */
    private Integer signNum;

    /**
     * 重复登记
     */
    private Integer repeatProjectNum;

    /**
     * 合同总金额
     */
    private BigDecimal sumContractMny;

    /**
     * 总建筑面积
     */
    private BigDecimal sumBuildArea;

    /**
     * 总建筑高度
     */
    private BigDecimal sumBuildHeight;

    /**
     * 总装配面积
     */
    private BigDecimal sumAssembArea;

    /**
     * 装配式合同额
     */
    private BigDecimal sumAssembContractMny;

    /**
     * 总PC数
     */
    private BigDecimal sumPcNum;

    /**
     * 总桥跨
     */
    private BigDecimal sumBridgeSpan;

    /**
     * 总管线长
     */
    private BigDecimal sumPipeLength;

    /**
     * 总道路长
     */
    private BigDecimal sumRoadLength;

    /**
     * 施工单位
     */
    private String sgdw;

    /**
     * 合同额
     */

    private BigDecimal contractMny;

    //期间
    private String period;

    //项目总数
    private Integer projNum;

    /**
     * Returns a boxed Integer that is null until set; unboxing it into an int, as in int n =
     * getCorpNum(), then throws NullPointerException.
     */
    public Integer getCorpNum() {
			return corpNum;
		}

		public void setCorpNum(Integer corpNum) {
			this.corpNum = corpNum;
		}

		public Integer getProjectNum() {
			return projectNum;
		}

		public void setProjectNum(Integer projectNum) {
			this.projectNum = projectNum;
		}

		public Integer getSignNum() {
			return signNum;
		}

		public void setSignNum(Integer signNum) {
			this.signNum = signNum;
		}

		public Integer getRepeatProjectNum() {
			return repeatProjectNum;
		}

		public void setRepeatProjectNum(Integer repeatProjectNum) {
			this.repeatProjectNum = repeatProjectNum;
		}

		/**
		 * The sum is stored as given. BigDecimal equals includes scale, so a total of 100.0 and
		 * one of 100.00 are not equal under equals, yet compareTo returns 0 for them.
		 */
		public BigDecimal getSumContractMny() {
			return sumContractMny;
		}

		public void setSumContractMny(BigDecimal sumContractMny) {
			this.sumContractMny = sumContractMny;
		}

		public BigDecimal getSumBuildArea() {
			return sumBuildArea;
		}

		public void setSumBuildArea(BigDecimal sumBuildArea) {
			this.sumBuildArea = sumBuildArea;
		}

		public BigDecimal getSumBuildHeight() {
			return sumBuildHeight;
		}

		public void setSumBuildHeight(BigDecimal sumBuildHeight) {
			this.sumBuildHeight = sumBuildHeight;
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

		public BigDecimal getSumBridgeSpan() {
			return sumBridgeSpan;
		}

		public void setSumBridgeSpan(BigDecimal sumBridgeSpan) {
			this.sumBridgeSpan = sumBridgeSpan;
		}

		public BigDecimal getSumPipeLength() {
			return sumPipeLength;
		}

		public void setSumPipeLength(BigDecimal sumPipeLength) {
			this.sumPipeLength = sumPipeLength;
		}

		public BigDecimal getSumRoadLength() {
			return sumRoadLength;
		}

		public void setSumRoadLength(BigDecimal sumRoadLength) {
			this.sumRoadLength = sumRoadLength;
		}

		public String getSgdw() {
			return sgdw;
		}

		public void setSgdw(String sgdw) {
			this.sgdw = sgdw;
		}

		/**
		 * Kept apart from the summed contract amount: setting one leaves the other untouched, and
		 * nothing here derives either from the other.
		 */
		public BigDecimal getContractMny() {
			return contractMny;
		}

		public void setContractMny(BigDecimal contractMny) {
			this.contractMny = contractMny;
		}

		public String getPeriod() {
			return period;
		}

		public void setPeriod(String period) {
			this.period = period;
		}

		/**
		 * Separate from the count behind getProjectNum; each has its own setter, so a caller
		 * filling only one of them reads null from the other.
		 */
		public Integer getProjNum() {
			return projNum;
		}

		public void setProjNum(Integer projNum) {
			this.projNum = projNum;
		}
}
