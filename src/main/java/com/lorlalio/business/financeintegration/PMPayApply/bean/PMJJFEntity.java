/*
 * Binds rows of table PMJJF to this bean through MyBatis-Plus column annotations, with plain
 * accessors and a toString for logging. Dates are kept as Strings, so their format is whatever the
 * column stores or the caller supplies.
 */
package com.lorlalio.business.financeintegration.PMPayApply.bean;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

@TableName("PMJJF")
public class PMJJFEntity {

    /**
     * Static, so it is not mapped to any column.
     */
    private static final long serialVersionUID = 1L;

    @TableField("XMID")
    private String projectId;

    @TableField("KJQJ")
    private String period;

    @TableField("FYMC")
    private String fymc;

    @TableField("JE")
    private BigDecimal costMny;

    @TableField("SCRQ")
    private String createTime;

    /**
     * With FieldFill.INSERT, MyBatis-Plus asks a registered MetaObjectHandler to fill XGRQ only
     * when a row is inserted; no fill happens on update.
     */
    @TableField(value = "XGRQ", fill = FieldFill.INSERT)
    private String updateTime;

    /**
     * 同步标示
     */
    @TableField("PMYY")
    private String cwFlag;

    public String getFymc() {
        return fymc;
    }

    public void setFymc(String fymc) {
        this.fymc = fymc;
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

    public String getCwFlag() {
        return cwFlag;
    }

    public void setCwFlag(String cwFlag) {
        this.cwFlag = cwFlag;
    }

    @Override
    public String toString() {
        return "PMJJFEntity{" +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", projectId='" + projectId + '\'' +
                ", period='" + period + '\'' +
                ", costMny='" + costMny + '\'' +
                ", cwFlag='" + cwFlag + '\'' +
                '}';
    }
}
