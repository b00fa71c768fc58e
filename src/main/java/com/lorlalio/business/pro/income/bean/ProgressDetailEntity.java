/*
 * Maps rows of ejc_income_progress_detail to objects through MyBatis-Plus, with @TableName naming
 * the table and each @TableField naming a column. Its six fields are a code, a state number, a
 * date, a memo, progress text and a Long mid. The accessors read and write these as plain values
 * without any checks.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_income_progress_detail")
public class ProgressDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;
    /**
     * This is a boxed Integer, so it can be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    @TableField(value = "bill_state")
    private Integer billState;
    @TableField(value = "detail_date")
    private Date detailDate;
    @TableField(value = "memo")
    private String memo;
    /**
     * This is free text with no enforced format, the same as the field of the same name in
     * ProductionPlanEntity.
     */
    @TableField(value = "plan_progress")
    private String planProgress;
    /**
     * Only the Long value is kept; the class holds no object behind it and checks nothing about
     * it.
     */
    @TableField(value = "mid")
    private Long mid;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Date getDetailDate() {
        return detailDate;
    }

    public void setDetailDate(Date detailDate) {
        this.detailDate = detailDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPlanProgress() {
        return planProgress;
    }

    public void setPlanProgress(String planProgress) {
        this.planProgress = planProgress;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }
}
