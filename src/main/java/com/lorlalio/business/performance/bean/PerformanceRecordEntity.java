/*
 * Maps one row of table ejc_performance_receipt_record through MyBatis-Plus annotations: a project
 * id, a bill code, three BigDecimal amounts and a bill date, on top of whatever BaseEntity adds.
 * The getters and setters only pass values through, with no validation or defaults, so any field
 * can be null when its column is null or was never set.
 */
package com.lorlalio.business.performance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The table name here must match the database table, because MyBatis-Plus builds its CRUD
 * statements from it.
 */
@TableName("ejc_performance_receipt_record")
public class PerformanceRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 项目id
     */
    @TableField(value = "project_id")
    private Long projectId;

    /**
     * 编码
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 金额
     */
    @TableField("mny")
    private BigDecimal mny;

    /**
     * 核销金额
     */
    @TableField("hx_mny")
    private BigDecimal hxMny;

    /**
     * Bound to column sk_mny, and like the other amounts it keeps full BigDecimal precision.
     */
    @TableField("sk_mny")
    private BigDecimal skMny;

    /**
     * 制单日期
     */
    @TableField("bill_date")
    private Date billDate;


    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }
}
