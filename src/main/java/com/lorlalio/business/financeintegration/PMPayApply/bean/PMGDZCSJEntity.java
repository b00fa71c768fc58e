/*
 * Maps one row of table PMGDZCSJ to a plain bean for MyBatis-Plus: each instance field is bound to
 * a named column through @TableField, and the getters and setters are its only behaviour. The
 * entity has no @TableId, computes nothing and does not override equals or hashCode, so two
 * instances holding the same column values are still unequal.
 */
package com.lorlalio.business.financeintegration.PMPayApply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

@TableName("PMGDZCSJ")
public class PMGDZCSJEntity {

    /**
     * Being static, this constant is skipped by the MyBatis-Plus column mapping.
     */
    private static final long serialVersionUID = 1L;

    @TableField("XMID")
    private String projectId;

    @TableField("XMMC")
    private String projectName;

    @TableField("YWQJ")
    private String period;

    @TableField("ZCFL")
    private String financeTypeCode;

    @TableField("ZCFLMC")
    private String financeTypeName;

    /**
     * Held as BigDecimal so the amount stays exact; a NULL column yields null here, and values
     * with different scales such as 2.0 and 2.00 differ under equals, so compare them with
     * compareTo.
     */
    @TableField("JTJE")
    private BigDecimal detailAmortizeMny;

    @TableField("TXBZ")
    private String cwFlag;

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

    public String getCwFlag() {
        return cwFlag;
    }

    public void setCwFlag(String cwFlag) {
        this.cwFlag = cwFlag;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFinanceTypeCode() {
        return financeTypeCode;
    }

    public void setFinanceTypeCode(String financeTypeCode) {
        this.financeTypeCode = financeTypeCode;
    }

    public String getFinanceTypeName() {
        return financeTypeName;
    }

    public void setFinanceTypeName(String financeTypeName) {
        this.financeTypeName = financeTypeName;
    }

    public BigDecimal getDetailAmortizeMny() {
        return detailAmortizeMny;
    }

    public void setDetailAmortizeMny(BigDecimal detailAmortizeMny) {
        this.detailAmortizeMny = detailAmortizeMny;
    }
}
