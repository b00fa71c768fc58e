/*
 * Maps each row of table ejc_targetcost_build_duty_sum to a MyBatis-Plus entity for one summary
 * line. A line carries a duty id, a tree index, a fee code and name, and planned revenue, cost,
 * tax, plus a profit-and-loss amount and rate. Each of these five numbers has a before-prefixed
 * copy. Accessors only read or write fields, and no method derives a total or a rate from the
 * others. Every before field here names its column explicitly, and only changeType and changeFlag
 * rely on name mapping.
 */
package com.lorlalio.business.zhht.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName(value = "ejc_targetcost_build_duty_sum")
public class BuildDutySumDetailEntity extends BaseEntity {
    /**
     * Fixed serialization version; if instances are serialized, changing it makes earlier
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 8771202730673046079L;

    /**
     * A Long wrapper that stays null when unset; compare values with equals, since == checks
     * identity outside the Long cache of -128 to 127.
     */
    @TableField("sum_duty_id")
    private Long sumDutyId;

    @TableField("sum_tree_index")
    private String sumTreeIndex;

    @TableField("sum_fee_code")
    private String sumFeeCode;

    @TableField("sum_fee_name")
    private String sumFeeName;

    @TableField("sum_plan_total_revenue_mny")
    private BigDecimal sumPlanTotalRevenueMny;

    @TableField("sum_plan_total_cost_mny")
    private BigDecimal sumPlanTotalCostMny;

    /**
     * Stored, not computed: nothing in this class recomputes the profit-and-loss amount or rate
     * from revenue and cost, so a caller changing either input must update these too.
     */
    @TableField("sum_profit_and_loss_mny")
    private BigDecimal sumProfitAndLossMny;

    @TableField("sum_plan_total_tax")
    private BigDecimal sumPlanTotalTax;

    @TableField("sum_profit_and_loss_rate")
    private BigDecimal sumProfitAndLossRate;

    /**
     * These tree identifiers are Strings, unlike the Long sumDutyId, so matching them against Long
     * ids needs conversion.
     */
    @TableField("sum_tid")
    private String sumTid;

    @TableField("sum_tpid")
    private String sumTpid;

    @TableField("leaf_flag")
    private Boolean leafFlag;

    /**
     * These columns are named explicitly, so renaming a before field in Java leaves the database
     * column it maps to unchanged.
     */
    @TableField("before_sum_plan_total_revenue_mny")
    private BigDecimal beforeSumPlanTotalRevenueMny;

    @TableField("before_sum_plan_total_cost_mny")
    private BigDecimal beforeSumPlanTotalCostMny;

    @TableField("before_sum_profit_and_loss_mny")
    private BigDecimal beforeSumProfitAndLossMny;

    @TableField("before_sum_plan_total_tax")
    private BigDecimal beforeSumPlanTotalTax;

    @TableField("before_sum_profit_and_loss_rate")
    private BigDecimal beforeSumProfitAndLossRate;

    /**
     * 变更后每个明细的增减标识
     */
    @TableField
    private String changeType;

    /**
     * 变更前后比较同一颗树里的标识
     */
    @TableField
    private String changeFlag;

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    /**
     * The before values are BigDecimal, so test them against current values with compareTo: 5.0
     * and 5.00 are equal by compareTo but not by equals.
     */
    public BigDecimal getBeforeSumPlanTotalRevenueMny() {
        return beforeSumPlanTotalRevenueMny;
    }

    public void setBeforeSumPlanTotalRevenueMny(BigDecimal beforeSumPlanTotalRevenueMny) {
        this.beforeSumPlanTotalRevenueMny = beforeSumPlanTotalRevenueMny;
    }

    public BigDecimal getBeforeSumPlanTotalCostMny() {
        return beforeSumPlanTotalCostMny;
    }

    public void setBeforeSumPlanTotalCostMny(BigDecimal beforeSumPlanTotalCostMny) {
        this.beforeSumPlanTotalCostMny = beforeSumPlanTotalCostMny;
    }

    public BigDecimal getBeforeSumProfitAndLossMny() {
        return beforeSumProfitAndLossMny;
    }

    public void setBeforeSumProfitAndLossMny(BigDecimal beforeSumProfitAndLossMny) {
        this.beforeSumProfitAndLossMny = beforeSumProfitAndLossMny;
    }

    public BigDecimal getBeforeSumPlanTotalTax() {
        return beforeSumPlanTotalTax;
    }

    public void setBeforeSumPlanTotalTax(BigDecimal beforeSumPlanTotalTax) {
        this.beforeSumPlanTotalTax = beforeSumPlanTotalTax;
    }

    public BigDecimal getBeforeSumProfitAndLossRate() {
        return beforeSumProfitAndLossRate;
    }

    public void setBeforeSumProfitAndLossRate(BigDecimal beforeSumProfitAndLossRate) {
        this.beforeSumProfitAndLossRate = beforeSumProfitAndLossRate;
    }



    /**
     * The wrapper can be null; unboxing it in a condition throws NullPointerException, so test
     * with Boolean.TRUE.equals.
     */
    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }

    public String getSumTid() {
        return sumTid;
    }

    public void setSumTid(String sumTid) {
        this.sumTid = sumTid;
    }

    public String getSumTpid() {
        return sumTpid;
    }

    public void setSumTpid(String sumTpid) {
        this.sumTpid = sumTpid;
    }






    public Long getSumDutyId() {
        return sumDutyId;
    }

    public void setSumDutyId(Long sumDutyId) {
        this.sumDutyId = sumDutyId;
    }

    /**
     * The tree index is a String, so any ordering done on it as text is lexical, putting "10"
     * ahead of "9".
     */
    public String getSumTreeIndex() {
        return sumTreeIndex;
    }

    public void setSumTreeIndex(String sumTreeIndex) {
        this.sumTreeIndex = sumTreeIndex;
    }

    public String getSumFeeCode() {
        return sumFeeCode;
    }

    public void setSumFeeCode(String sumFeeCode) {
        this.sumFeeCode = sumFeeCode;
    }

    public String getSumFeeName() {
        return sumFeeName;
    }

    public void setSumFeeName(String sumFeeName) {
        this.sumFeeName = sumFeeName;
    }

    public BigDecimal getSumPlanTotalRevenueMny() {
        return sumPlanTotalRevenueMny;
    }

    public void setSumPlanTotalRevenueMny(BigDecimal sumPlanTotalRevenueMny) {
        this.sumPlanTotalRevenueMny = sumPlanTotalRevenueMny;
    }

    public BigDecimal getSumPlanTotalCostMny() {
        return sumPlanTotalCostMny;
    }

    public void setSumPlanTotalCostMny(BigDecimal sumPlanTotalCostMny) {
        this.sumPlanTotalCostMny = sumPlanTotalCostMny;
    }

    public BigDecimal getSumProfitAndLossMny() {
        return sumProfitAndLossMny;
    }

    public void setSumProfitAndLossMny(BigDecimal sumProfitAndLossMny) {
        this.sumProfitAndLossMny = sumProfitAndLossMny;
    }

    public BigDecimal getSumPlanTotalTax() {
        return sumPlanTotalTax;
    }

    public void setSumPlanTotalTax(BigDecimal sumPlanTotalTax) {
        this.sumPlanTotalTax = sumPlanTotalTax;
    }

    /**
     * Returns the rate with whatever scale it was set or loaded with; no rounding or scaling is
     * applied here.
     */
    public BigDecimal getSumProfitAndLossRate() {
        return sumProfitAndLossRate;
    }

    public void setSumProfitAndLossRate(BigDecimal sumProfitAndLossRate) {
        this.sumProfitAndLossRate = sumProfitAndLossRate;
    }































}
