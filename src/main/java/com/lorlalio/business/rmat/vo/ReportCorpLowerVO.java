/*
 * Carries one organization's row of a rental report: its identity fields, money totals, pipe,
 * clamp and lunk quantities with their in, out and Pc counts, two rates, the linked legal entity,
 * and sequence and scaleZb values. Nothing is computed here. Callers fill each value through the
 * setters and read it back unchanged, so any total or rate is only as consistent as the code that
 * sets it. Every field has an object type, so a field that was never set reads as null, not zero.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class ReportCorpLowerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * topId is kept apart from orgId, and nothing in this class links the two.
     */
    private Long topId;

    //公司ID
    private Long orgId;
    /**
     * orgCode, orgName and orgShortName are free strings, with no length or null check here.
     */
    private String orgCode;
    private String orgName;
    private String orgShortName;
    /**
     * orgType is an Integer, so an unset value is null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer orgType;

    //日租金合计
    private BigDecimal dailyMny;
    //年租金合计
    private BigDecimal yearMny;
    //租金合计
    private BigDecimal sumMny;
    /**
     * Quantity totals use BigDecimal like the money fields, so they can hold fractional values. A
     * caller summing them must handle null first, because BigDecimal.add throws
     * NullPointerException on a null argument.
     */
    private BigDecimal sumPipeNum;
    private BigDecimal sumClampNum;
    private BigDecimal sumLunkNum;
    /**
     * pipeRate and clampRate are stored, not derived from the sums above, so changing sumPipeNum
     * or sumClampNum leaves them as they were.
     */
    private BigDecimal pipeRate;
    private BigDecimal clampRate;
    //独立法人ID
    private Long realCorpId;
    //对应NC编码
    private String realNcCorp;
    //独立法人名称
    private String realCorpName;

    /**
     * sequence has no default value and stays null until setSequence is called.
     */
    private Integer sequence;

    //入场和退场数量合计
    private BigDecimal sumPipeInNum;
    private BigDecimal sumPipeOutNum;
    private BigDecimal sumClampInNum;
    private BigDecimal sumClampOutNum;
    private BigDecimal sumLunkInNum;
    private BigDecimal sumLunkOutNum;
    /**
     * The Pc totals sit beside the in and out totals, but no relation between them is enforced
     * here.
     */
    private BigDecimal sumPipePcNum;
    private BigDecimal sumClampPcNum;
    private BigDecimal sumLunkPcNum;

    /**
     * scaleZb is kept exactly as given, with no scale or rounding applied. BigDecimal.equals
     * treats 1.0 and 1.00 as different, so compare values with compareTo.
     */
    private BigDecimal scaleZb;

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Long getTopId() {
        return topId;
    }

    public void setTopId(Long topId) {
        this.topId = topId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Returns the stored reference. BigDecimal is immutable, so a caller holding it cannot change
     * this object through it.
     */
    public BigDecimal getDailyMny() {
        return dailyMny;
    }

    public void setDailyMny(BigDecimal dailyMny) {
        this.dailyMny = dailyMny;
    }

    public BigDecimal getYearMny() {
        return yearMny;
    }

    public void setYearMny(BigDecimal yearMny) {
        this.yearMny = yearMny;
    }

    public BigDecimal getSumMny() {
        return sumMny;
    }

    public void setSumMny(BigDecimal sumMny) {
        this.sumMny = sumMny;
    }

    public BigDecimal getSumPipeNum() {
        return sumPipeNum;
    }

    public void setSumPipeNum(BigDecimal sumPipeNum) {
        this.sumPipeNum = sumPipeNum;
    }

    public BigDecimal getSumClampNum() {
        return sumClampNum;
    }

    public void setSumClampNum(BigDecimal sumClampNum) {
        this.sumClampNum = sumClampNum;
    }

    public BigDecimal getSumLunkNum() {
        return sumLunkNum;
    }

    public void setSumLunkNum(BigDecimal sumLunkNum) {
        this.sumLunkNum = sumLunkNum;
    }

    public BigDecimal getPipeRate() {
        return pipeRate;
    }

    public void setPipeRate(BigDecimal pipeRate) {
        this.pipeRate = pipeRate;
    }

    public BigDecimal getClampRate() {
        return clampRate;
    }

    public void setClampRate(BigDecimal clampRate) {
        this.clampRate = clampRate;
    }

    public Long getRealCorpId() {
        return realCorpId;
    }

    public void setRealCorpId(Long realCorpId) {
        this.realCorpId = realCorpId;
    }

    public String getRealNcCorp() {
        return realNcCorp;
    }

    public void setRealNcCorp(String realNcCorp) {
        this.realNcCorp = realNcCorp;
    }

    public String getRealCorpName() {
        return realCorpName;
    }

    public void setRealCorpName(String realCorpName) {
        this.realCorpName = realCorpName;
    }

    public BigDecimal getSumPipeInNum() {
        return sumPipeInNum;
    }

    public void setSumPipeInNum(BigDecimal sumPipeInNum) {
        this.sumPipeInNum = sumPipeInNum;
    }

    public BigDecimal getSumPipeOutNum() {
        return sumPipeOutNum;
    }

    public void setSumPipeOutNum(BigDecimal sumPipeOutNum) {
        this.sumPipeOutNum = sumPipeOutNum;
    }

    public BigDecimal getSumClampInNum() {
        return sumClampInNum;
    }

    public void setSumClampInNum(BigDecimal sumClampInNum) {
        this.sumClampInNum = sumClampInNum;
    }

    public BigDecimal getSumClampOutNum() {
        return sumClampOutNum;
    }

    public void setSumClampOutNum(BigDecimal sumClampOutNum) {
        this.sumClampOutNum = sumClampOutNum;
    }

    public BigDecimal getSumLunkInNum() {
        return sumLunkInNum;
    }

    public void setSumLunkInNum(BigDecimal sumLunkInNum) {
        this.sumLunkInNum = sumLunkInNum;
    }

    public BigDecimal getSumLunkOutNum() {
        return sumLunkOutNum;
    }

    public void setSumLunkOutNum(BigDecimal sumLunkOutNum) {
        this.sumLunkOutNum = sumLunkOutNum;
    }

    public BigDecimal getSumPipePcNum() {
        return sumPipePcNum;
    }

    public void setSumPipePcNum(BigDecimal sumPipePcNum) {
        this.sumPipePcNum = sumPipePcNum;
    }

    public BigDecimal getSumClampPcNum() {
        return sumClampPcNum;
    }

    public void setSumClampPcNum(BigDecimal sumClampPcNum) {
        this.sumClampPcNum = sumClampPcNum;
    }

    public BigDecimal getSumLunkPcNum() {
        return sumLunkPcNum;
    }

    public void setSumLunkPcNum(BigDecimal sumLunkPcNum) {
        this.sumLunkPcNum = sumLunkPcNum;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public BigDecimal getScaleZb() {
        return scaleZb;
    }

    /**
     * Accepts null, which clears the value, since no check is made here.
     */
    public void setScaleZb(BigDecimal scaleZb) {
        this.scaleZb = scaleZb;
    }
}
