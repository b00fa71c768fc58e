/*
 * Holds one row of an analysis result: a problem type and project name, an amount with the total
 * it is measured against, and the share given both as a BigDecimal and as display text. The class
 * only stores values, and nothing here computes one field from another.
 */
package com.lorlalio.business.xmwb.repair.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class AnalysisVO extends  BaseVO {
    private static final long serialVersionUID = 1L;

    private String problemType; //问题类型名称

    private String projectName; //项目名称


    private BigDecimal useMny; //完工阶段类型总金额

    private BigDecimal useMnySum; //问题类型总金额

    /**
     * Not derived from useMny and useMnySum here; whoever fills the row must set it and keep
     * percentage in step with it.
     */
    private BigDecimal proportion; //占比

    private String percentage; //占比百分比

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public BigDecimal getUseMny() {
        return useMny;
    }

    public void setUseMny(BigDecimal useMny) {
        this.useMny = useMny;
    }

    public BigDecimal getUseMnySum() {
        return useMnySum;
    }

    public void setUseMnySum(BigDecimal useMnySum) {
        this.useMnySum = useMnySum;
    }

    public BigDecimal getProportion() {
        return proportion;
    }

    public void setProportion(BigDecimal proportion) {
        this.proportion = proportion;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
