/*
 * Serializable holder for one row read through MyBatis-Plus from the mapping named v_skmx2. A row
 * carries a bill code, a project ID, a creation time and three BigDecimal amounts, and the class
 * also holds a constant naming the receipt-result message queue. Accessors read and write fields
 * directly, so unset fields stay null.
 */
package com.lorlalio.business.financeintegration.PMPerformance.vo;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 收款信开
 */
@TableName(value = "v_skmx2")
public class PMPerformanceReceiptVO implements Serializable {
    //收款信开回写消息队列
    public static final String PERFORMANCE_RESULT_MESSAGE = "performanceReceiptResult";

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1L;
    private String billCode;

    private String projectId;

    /**
     * Compare amounts with compareTo, not equals, because equals also checks scale: 1.0 and 1.00
     * are unequal under equals.
     */
    private BigDecimal mny;

    private Date createTime;

    private BigDecimal hxMny;

    private BigDecimal skMny;


    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    /**
     * Returns the stored mutable Date itself, so a caller changing it changes this object too.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getHxMny() {
        return hxMny;
    }

    public void setHxMny(BigDecimal hxMny) {
        this.hxMny = hxMny;
    }

    public BigDecimal getSkMny() {
        return skMny;
    }

    public void setSkMny(BigDecimal skMny) {
        this.skMny = skMny;
    }
}
