/*
 * Holds one month's cost figures with two flags and an end-day string, and is passed between
 * layers with no logic of its own.
 */
package com.lorlalio.business.procost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class MonthVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * The month and end day are free text, and no format is checked here.
     */
    private String month;

    /**
     * The amounts start as null, not zero, until set.
     */
    private BigDecimal costMny;

    private BigDecimal latCostMny;

    /**
     * The primitive flags default to false and cannot be null, unlike the amounts.
     */
    private boolean flag;
    private boolean costFlag;

    private String endDay;

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public boolean isCostFlag() {
        return costFlag;
    }

    public void setCostFlag(boolean costFlag) {
        this.costFlag = costFlag;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public BigDecimal getCostMny() {
        return costMny;
    }

    public void setCostMny(BigDecimal costMny) {
        this.costMny = costMny;
    }

    public BigDecimal getLatCostMny() {
        return latCostMny;
    }

    public void setLatCostMny(BigDecimal latCostMny) {
        this.latCostMny = latCostMny;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
