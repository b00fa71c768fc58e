/*
 * Holds per-project risk counts at three levels, together with the project id and name, as a
 * Serializable bean.
 */
package com.lorlalio.business.warn.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 风险台账进度查询
 */
public class RiskStatisticVO implements Serializable {

    private static final long serialVersionUID = 1L;
    // 一般风险数量
    public BigDecimal lowNum;
    // 关注风险数量
    public BigDecimal middleNum;
    // 严重风险数量
    public BigDecimal highNum;

    /**
     * Only orgId is private. The three counts and orgName are public fields, so callers can read
     * or write them directly as well as through the accessors.
     */
    private Long orgId;
    // 项目名称
    public String orgName;

    /**
     * Counts are BigDecimal and null until set; no default of zero is applied.
     */
    public BigDecimal getLowNum() {
        return lowNum;
    }

    public void setLowNum(BigDecimal lowNum) {
        this.lowNum = lowNum;
    }

    public BigDecimal getMiddleNum() {
        return middleNum;
    }

    public void setMiddleNum(BigDecimal middleNum) {
        this.middleNum = middleNum;
    }

    public BigDecimal getHighNum() {
        return highNum;
    }

    public void setHighNum(BigDecimal highNum) {
        this.highNum = highNum;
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
}
