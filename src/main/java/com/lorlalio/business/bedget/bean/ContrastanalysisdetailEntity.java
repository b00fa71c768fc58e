/*
 * Maps one row of the ejc_budgetmanage_contrastanalysisdetail table to a MyBatis-Plus entity that
 * sets several estimates side by side: tender list, quota design budget, design estimate and
 * construction budget, each with a total and a unit price column, plus code, name, memo and
 * ordering text. Each field is bound to a column by an explicit @TableField name. The accessors
 * only copy values, so every total and price pair is stored as given and nothing is derived or
 * checked here.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Generated SQL uses this exact table name, so it must match the database schema.
 */
@TableName("ejc_budgetmanage_contrastanalysisdetail")
public class ContrastanalysisdetailEntity extends BaseEntity {

    /**
     * Java serialization compares this value when reading a stored instance, so changing it breaks
     * reading of earlier serialized forms.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * sort
     */
    @TableField(value = "sort")
    private String sort;
    /**
     * 编码
     */
    @TableField(value = "code")
    private String code;
    /**
     * 名称
     */
    @TableField(value = "name")
    private String name;

    /**
     * 进入批次
     */
    @TableField(value = "bidding_stage")
    private BigDecimal biddingStage;
    /**
     * 累次设计总额
     */
    @TableField(value = "quata_design_total")
    private BigDecimal quataDesignTotal;
    /**
     * 限额设计预算
     */
    @TableField(value = "design_buget_estimate")
    private BigDecimal designBugetEstimate;
    /**
     * 施工预算
     */
    @TableField(value = "construction_buget_estimate")
    private BigDecimal constructionBugetEstimate;
    /**
     * 招标清单金额_总额
     */
    @TableField(value = "tender_list_total")
    private BigDecimal tenderListTotal;
    /**
     * 招标清单金额_单价
     */
    @TableField(value = "tender_list_price")
    private BigDecimal tenderListPrice;
    /**
     * 限额设计预算金额_总额
     */
    @TableField(value = "quota_design_budget_total")
    private BigDecimal quotaDesignBudgetTotal;
    /**
     * 限额设计预算金额_单价
     */
    @TableField(value = "quota_design_budget_price")
    private BigDecimal quotaDesignBudgetPrice;
    /**
     * 设计预估金额_总额
     */
    @TableField(value = "design_buget_estimate_total")
    private BigDecimal designBugetEstimateTotal;
    /**
     * 设计预估金额_单价
     */
    @TableField(value = "design_buget_estimate_price")
    private BigDecimal designBugetEstimatePrice;
    /**
     * 施工预算金额_总额
     */
    @TableField(value = "construction_buget_estimate_total")
    private BigDecimal constructionBugetEstimateTotal;
    /**
     * 施工预算金额_单价
     */
    @TableField(value = "construction_buget_estimate_price")
    private BigDecimal constructionBugetEstimatePrice;
    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * tid
     */
    @TableField(value = "tid")
    private String tid;
    /**
     * tpid
     */
    @TableField(value = "tpid")
    private String tpid;
    /**
     * 按照顺序编码
     */
    @TableField(value = "innercode")
    private String innercode;

    /**
     * mid is a nullable Long; compare values with equals rather than ==, since Long instances
     * outside the cached range are distinct objects.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * sort is text, so a lexicographic order puts "10" before "2".
     */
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
     * biddingStage is held as BigDecimal, and equals compares scale too, so 2 and 2.0 are unequal
     * while compareTo returns 0 for them.
     */
    public BigDecimal getBiddingStage() {
        return biddingStage;
    }

    public void setBiddingStage(BigDecimal biddingStage) {
        this.biddingStage = biddingStage;
    }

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

    /**
     * Each total and price pair is two independent columns: setting a total of 1200 leaves the
     * matching price as it was, so callers must set both.
     */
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

    /**
     * design_buget_estimate_total and design_buget_estimate_price are separate columns from
     * design_buget_estimate, so writing one of the three leaves the others unchanged.
     */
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

    /**
     * memo is free text stored as given, with no length check here.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * tid, tpid and innercode are plain String columns that carry no link to mid in this class.
     */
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
}
