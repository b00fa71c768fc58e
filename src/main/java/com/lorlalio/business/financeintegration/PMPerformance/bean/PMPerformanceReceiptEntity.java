/*
 * Read model for receipt detail rows of v_skmx2: MyBatis-Plus fills each field from the column
 * named in its TableField annotation. The accessors only get and set fields, with no conversion or
 * checks. Amounts are BigDecimal, so they keep exact decimal values instead of binary
 * floating-point approximations. The bill date arrives as a java.util.Date read from zyskd_djrq.
 */
package com.lorlalio.business.financeintegration.PMPerformance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <h1>PMPerformanceReceiptEntity</h1>
 *
 */
@TableName("v_skmx2")
public class PMPerformanceReceiptEntity{
    private static final long serialVersionUID = 1L;
    /**
     * 单据编号
     */
    @TableField(value = "ZYSKD_djbh")
    private String billCode;
    /**
     * 工程基本信息
     */
    @TableField(value = "pmxmid")
    private String projectId;
    /**
     * 金额
     */
    @TableField(value = "mny")
    private BigDecimal mny;
    /**
     * 创建时间
     */
    @TableField(value = "zyskd_djrq")
    private Date createTime;
    /**
     * 核销金额
     */
    @TableField(value = "zyskd_hxje")
    private BigDecimal hxMny;
    /**
     * 实收金额
     */
    @TableField(value = "zyskd_skje")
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
