/*
 * Holds one row of table ejc_change_budgetmanage_contrastanalysisdetail as a MyBatis-Plus entity.
 * @TableName binds the class to the table, and each @TableField binds a field to the column it
 * names. The row carries a few identifiers and labels plus a set of BigDecimal amounts. Values go
 * in and out only through getters and setters that store and return them as given, with no checks,
 * defaults or arithmetic. Every field is a boxed or reference type that starts null, so callers
 * must handle null before doing arithmetic.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus builds its SQL from this string, so it must match the physical table name exactly.
 * Renaming the class leaves queries untouched, but changing this value points every query at
 * another table.
 */
@TableName("ejc_change_budgetmanage_contrastanalysisdetail")
public class ChangeContrastanalysisdetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * This is a Long that stays null until set. The class enforces no link between mid and any
     * other row, so the caller must fill it before saving if other code relies on it.
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * Like mid, this is only stored, never derived. The class sets no value for it on its own.
     */
    @TableField(value = "original_id")
    private Long  originalId;

    /**
     * Held as a String here, while ChangeconsdrawbudgetEntity declares its sort field as a Long.
     * Code that copies sort between the two types must convert it and handle text that is not a
     * number.
     */
    @TableField(value = "sort")
    private String sort;

    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    /**
     * All amounts in this class are BigDecimal, so compare them with compareTo rather than equals.
     * For example, new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because the
     * scales differ, while compareTo returns 0.
     */
    @TableField(value = "bidding_stage")
    private BigDecimal biddingStage;

    @TableField(value = "quata_design_total")
    private BigDecimal quataDesignTotal;

    @TableField(value = "design_buget_estimate")
    private BigDecimal designBugetEstimate;

    @TableField(value = "construction_buget_estimate")
    private BigDecimal constructionBugetEstimate;

    @TableField(value = "tender_list_total")
    private BigDecimal tenderListTotal;

    /**
     * No code here keeps the _total and _price columns consistent with each other or with the
     * single estimate fields above. Each value is written to its column exactly as set.
     */
    @TableField(value = "tender_list_price")
    private BigDecimal tenderListPrice;

    @TableField(value = "quota_design_budget_total")
    private BigDecimal quotaDesignBudgetTotal;

    @TableField(value = "quota_design_budget_price")
    private BigDecimal quotaDesignBudgetPrice;

    @TableField(value = "design_buget_estimate_total")
    private BigDecimal designBugetEstimateTotal;

    @TableField(value = "design_buget_estimate_price")
    private BigDecimal designBugetEstimatePrice;

    @TableField(value = "construction_buget_estimate_total")
    private BigDecimal constructionBugetEstimateTotal;

    @TableField(value = "construction_buget_estimate_price")
    private BigDecimal constructionBugetEstimatePrice;

    /**
     * Free text copied straight to the memo column, with no length or content check in this class.
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * tid, tpid and innercode are plain strings passed to their columns unchanged. This class puts
     * no format or uniqueness rule on them.
     */
    @TableField(value = "tid")
    private String tid;

    @TableField(value = "tpid")
    private String tpid;

    @TableField(value = "innercode")
    private String innercode;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getters hand back the stored reference itself. BigDecimal, Long and String are immutable, so
     * a caller cannot change the entity through the returned value, only through a setter.
     */
    public BigDecimal getBiddingStage() {
        return biddingStage;
    }

    public void setBiddingStage(BigDecimal biddingStage) {
        this.biddingStage = biddingStage;
    }

    /**
     * Arithmetic on a returned BigDecimal, such as add, yields a new object. The field keeps its
     * old value until the matching setter is called with the result.
     */
    public BigDecimal getQuataDesignTotal() {
        return quataDesignTotal;
    }

    public void setQuataDesignTotal(BigDecimal quataDesignTotal) {
        this.quataDesignTotal = quataDesignTotal;
    }

    public BigDecimal getDesignBugetEstimate() {
        return designBugetEstimate;
    }

    public void setDesignBugetEstimate(BigDecimal designBugetEstimate) {
        this.designBugetEstimate = designBugetEstimate;
    }

    public BigDecimal getConstructionBugetEstimate() {
        return constructionBugetEstimate;
    }

    public void setConstructionBugetEstimate(BigDecimal constructionBugetEstimate) {
        this.constructionBugetEstimate = constructionBugetEstimate;
    }

    public BigDecimal getTenderListTotal() {
        return tenderListTotal;
    }

    public void setTenderListTotal(BigDecimal tenderListTotal) {
        this.tenderListTotal = tenderListTotal;
    }

    public BigDecimal getTenderListPrice() {
        return tenderListPrice;
    }

    public void setTenderListPrice(BigDecimal tenderListPrice) {
        this.tenderListPrice = tenderListPrice;
    }

    public BigDecimal getQuotaDesignBudgetTotal() {
        return quotaDesignBudgetTotal;
    }

    public void setQuotaDesignBudgetTotal(BigDecimal quotaDesignBudgetTotal) {
        this.quotaDesignBudgetTotal = quotaDesignBudgetTotal;
    }

    public BigDecimal getQuotaDesignBudgetPrice() {
        return quotaDesignBudgetPrice;
    }

    public void setQuotaDesignBudgetPrice(BigDecimal quotaDesignBudgetPrice) {
        this.quotaDesignBudgetPrice = quotaDesignBudgetPrice;
    }

    public BigDecimal getDesignBugetEstimateTotal() {
        return designBugetEstimateTotal;
    }

    public void setDesignBugetEstimateTotal(BigDecimal designBugetEstimateTotal) {
        this.designBugetEstimateTotal = designBugetEstimateTotal;
    }

    public BigDecimal getDesignBugetEstimatePrice() {
        return designBugetEstimatePrice;
    }

    public void setDesignBugetEstimatePrice(BigDecimal designBugetEstimatePrice) {
        this.designBugetEstimatePrice = designBugetEstimatePrice;
    }

    public BigDecimal getConstructionBugetEstimateTotal() {
        return constructionBugetEstimateTotal;
    }

    public void setConstructionBugetEstimateTotal(BigDecimal constructionBugetEstimateTotal) {
        this.constructionBugetEstimateTotal = constructionBugetEstimateTotal;
    }

    public BigDecimal getConstructionBugetEstimatePrice() {
        return constructionBugetEstimatePrice;
    }

    public void setConstructionBugetEstimatePrice(BigDecimal constructionBugetEstimatePrice) {
        this.constructionBugetEstimatePrice = constructionBugetEstimatePrice;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }
}
