/*
 * Holds one progress entry as a mutable bean with plain getters and setters and no validation. Its
 * date is exchanged as a month-only JSON string.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class ProgressDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    /**
     * 单据状态
     */
    private Integer billState;
    /**
     * 单据编码
     */
    private String billCode;

    /**
     * Jackson writes only year and month in GMT+8, and a "yyyy-MM" string parses to midnight GMT+8
     * on the first day of that month, so any day or time set here is lost on a JSON round trip.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date detailDate;
    /**
     * 备注
     */
    private String memo;
    /**
     * 计划进度
     */
    private String planProgress;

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

    /**
     * Kept as free text, so no numeric range or format is enforced here.
     */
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
