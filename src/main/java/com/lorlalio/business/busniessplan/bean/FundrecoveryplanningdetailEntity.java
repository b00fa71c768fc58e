/*
 * Maps each row of table ejc_businessplan_fundrecoveryplanningdetail to an object of text columns
 * plus a Long mid, which MyBatis-Plus reads and writes through the @TableField names; there is no
 * logic beyond plain getters and setters.
 */
package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_businessplan_fundrecoveryplanningdetail")
public class FundrecoveryplanningdetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "mid")
    private Long mid;

    /**
     * sort is a String, so ordering by it in Java is lexicographic: "10" sorts before "9" unless
     * callers pad or convert the values.
     */
    @TableField(value = "sort")
    private String sort;

    @TableField(value = "remarks")
    private String remarks;

    @TableField(value = "process")
    private String process;

    /**
     * Each start-to-end range is one String column rather than two dates, so nothing here parses,
     * validates or orders the two ends.
     */
    @TableField(value = "contract_start_end_time")
    private String contractStartEndTime;

    @TableField(value = "plan_start_end_time")
    private String planStartEndTime;

    @TableField(value = "reviewers")
    private String reviewers;

    @TableField(value = "docking")
    private String docking;

    @TableField(value = "response")
    private String response;

    /**
     * Returns the Long wrapper, which is null until set or loaded; unboxing it to long then throws
     * NullPointerException.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getContractStartEndTime() {
        return contractStartEndTime;
    }

    public void setContractStartEndTime(String contractStartEndTime) {
        this.contractStartEndTime = contractStartEndTime;
    }

    public String getPlanStartEndTime() {
        return planStartEndTime;
    }

    public void setPlanStartEndTime(String planStartEndTime) {
        this.planStartEndTime = planStartEndTime;
    }

    public String getReviewers() {
        return reviewers;
    }

    public void setReviewers(String reviewers) {
        this.reviewers = reviewers;
    }

    public String getDocking() {
        return docking;
    }

    public void setDocking(String docking) {
        this.docking = docking;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

}
