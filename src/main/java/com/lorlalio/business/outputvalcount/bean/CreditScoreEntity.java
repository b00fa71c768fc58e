/*
 * MyBatis-Plus entity for table t_outputvalcount_credit_score. It adds a credit score, manager and
 * worker attendance rates, a rank and a bill code to the inherited BaseEntity fields through plain
 * getters and setters.
 */
package com.lorlalio.business.outputvalcount.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("t_outputvalcount_credit_score")
public class CreditScoreEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps the score's decimal digits exactly, unlike a floating-point type.
     */
    @TableField(value = "credit_score")
    private BigDecimal creditScore;

        /**
         * Both attendance rates are Strings, not numbers, so arithmetic needs parsing first, and
         * string order differs from numeric order: "9" sorts after "10".
         */
        @TableField("rate_of_attendance_manager")
    private String rateOfAttendanceManager;

        @TableField("rate_of_attendance_worker")
    private String rateOfAttendanceWorker;

        /**
         * rank is a boxed Integer, so a row without a rank loads as null rather than 0.
         */
        @TableField("rank")
    private Integer rank;

        @TableField("bill_code")
    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public BigDecimal getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(BigDecimal creditScore) {
        this.creditScore = creditScore;
    }

    public String getRateOfAttendanceManager() {
        return rateOfAttendanceManager;
    }

    public void setRateOfAttendanceManager(String rateOfAttendanceManager) {
        this.rateOfAttendanceManager = rateOfAttendanceManager;
    }

    public String getRateOfAttendanceWorker() {
        return rateOfAttendanceWorker;
    }

    public void setRateOfAttendanceWorker(String rateOfAttendanceWorker) {
        this.rateOfAttendanceWorker = rateOfAttendanceWorker;
    }
}
