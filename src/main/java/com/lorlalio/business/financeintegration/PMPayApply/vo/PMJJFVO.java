/*
 * Holds one cost entry for a project and period, with its amount, finance sync flag and fymc, as
 * sent to and returned by IPMJJFApi. Every field is a string except the BigDecimal amount.
 */
package com.lorlalio.business.financeintegration.PMPayApply.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PMJJFVO implements Serializable {

    private static final long serialVersionUID = -6550871832456894273L;

    /**
     * Times are kept as strings, so their format is whatever the sender supplies, and nothing here
     * parses them.
     */
    private String createTime;//(创建时间)

    private String updateTime;//(修改时间)

    private String projectId;//(对应项目ID)

    private String period;//(期间)

    private BigDecimal costMny;//(金额)

    private String cwFlag;

    private String fymc;

    public String getFymc() {
        return fymc;
    }

    public void setFymc(String fymc) {
        this.fymc = fymc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public BigDecimal getCostMny() {
        return costMny;
    }

    public void setCostMny(BigDecimal costMny) {
        this.costMny = costMny;
    }

    public String getCwFlag() {
        return cwFlag;
    }

    public void setCwFlag(String cwFlag) {
        this.cwFlag = cwFlag;
    }

    @Override
    public String toString() {
        // Leaves fymc out and puts a comma right after the brace. For example, projectId P1 and
        // costMny 12.50 give PMJJFVO{, createTime='null', updateTime='null', projectId='P1',
        // period='null', costMny='12.50', cwFlag='null'}.
        return "PMJJFVO{" +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", projectId='" + projectId + '\'' +
                ", period='" + period + '\'' +
                ", costMny='" + costMny + '\'' +
                ", cwFlag='" + cwFlag + '\'' +
                '}';
    }


}
