/*
 * Carries one row of a duty-division summary keyed by fee code and fee name: planned total
 * revenue, cost and tax, the profit/loss amount and rate, a parallel set of before* figures, and
 * change markers. Like the breakdown rows, it is a string-keyed ITreeNodeS node: getNodeID and
 * getParentID return sumTid and sumTpid, and getChildren creates its list on first use. No method
 * derives the amount or the rate from revenue and cost, so callers must keep them in step.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Children are typed as ITreeNodeS, so the list may hold any node type that implements the
 * interface.
 */
public class BuildDutySumDetailVO extends BaseVO implements ITreeNodeS {

    /**
     * Fixed stream version id; changing it breaks Java deserialization of streams written with the
     * old value.
     */
    private static final long serialVersionUID = -5255201390562368545L;

    //职责分工id
    private Long sumDutyId;

    //汇总树形id
    private String sumTreeIndex;

    //费用代码
    private String sumFeeCode;

    //费用名称
    private String sumFeeName;

    //总预计收入（不含税）
    private BigDecimal sumPlanTotalRevenueMny;

    //总预计成本（不含税）
    private BigDecimal sumPlanTotalCostMny;

    //盈亏额（-收入+成本）
    private BigDecimal sumProfitAndLossMny;

    //总预计增值税
    private BigDecimal sumPlanTotalTax;

    //盈亏率（-收入+成本）/收入
    private BigDecimal sumProfitAndLossRate;

    /**
     * The before* figures mirror the current ones of the same names, so a row can hold two sets of
     * values; nothing here fills or compares them.
     */
    private BigDecimal beforeSumPlanTotalRevenueMny;

    private BigDecimal beforeSumPlanTotalCostMny;

    private BigDecimal beforeSumProfitAndLossMny;

    private BigDecimal beforeSumPlanTotalTax;

    /**
     * By the rate formula given above, revenue 200 and cost 150 give (-200+150)/200 = -0.25. The
     * rate is only stored, so whoever computes it must handle zero revenue.
     */
    private BigDecimal beforeSumProfitAndLossRate;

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
     * Free strings; no allowed values are enforced here.
     */
    private String changeType;

    private String changeFlag;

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
     * Node id for getNodeID; kept apart from sumTreeIndex, which the tree contract does not use.
     */
    private String sumTid;
    private String sumTpid;
    private List<ITreeNodeS> children;
    /**
     * Boxed and null until set; not derived from children.
     */
    private Boolean leafFlag;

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

    @Override
    public String getNodeID() {
        return sumTid;
    }

    @Override
    public String getParentID() {
        return sumTpid;
    }

    /**
     * Creates the list lazily so callers can add children straight to the returned list; after
     * setChildren(null), the next call recreates it empty.
     */
    @Override
    public List<ITreeNodeS> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<ITreeNodeS> children) {
        this.children = children;
    }

    public Long getSumDutyId() {
        return sumDutyId;
    }

    public void setSumDutyId(Long sumDutyId) {
        this.sumDutyId = sumDutyId;
    }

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

    public BigDecimal getSumProfitAndLossRate() {
        return sumProfitAndLossRate;
    }

    public void setSumProfitAndLossRate(BigDecimal sumProfitAndLossRate) {
        this.sumProfitAndLossRate = sumProfitAndLossRate;
    }
}
