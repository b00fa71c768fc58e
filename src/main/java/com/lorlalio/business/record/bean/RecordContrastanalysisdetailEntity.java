/*
 * Maps one row of ejc_record_budgetmanage_contrastanalysisdetail to a MyBatis-Plus entity whose
 * fields are plain columns, read and written through direct accessors. It carries a Long mid and
 * original_id, a set of BigDecimal total and unit-price columns named for different budgeting
 * stages, and three text keys: tid, tpid and innercode. Nothing is computed or validated here.
 * Totals and prices are independent values, and callers keep them consistent.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 备案人材机分析表子实体
 */
@TableName("ejc_record_budgetmanage_contrastanalysisdetail")
public class RecordContrastanalysisdetailEntity extends BaseEntity {

    /**
     * Pinned at 1. Altering it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 备案人材机分析表主实体id
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * Long column original_id. Its accessors sit at the end of the class rather than beside mid's.
     */
    @TableField(value = "original_id")
    private Long originalId;

    /**
     * 序号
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
     * 招标阶段合计
     */
    @TableField(value = "bidding_stage")
    private BigDecimal biddingStage;

    /**
     * 定额设计合计
     */
    @TableField(value = "quata_design_total")
    private BigDecimal quataDesignTotal;

    /**
     * 施工图预算编制阶段合计
     */
    @TableField(value = "design_buget_estimate")
    private BigDecimal designBugetEstimate;

    /**
     * 施工图算量单价
     */
    @TableField(value = "construction_buget_estimate")
    private BigDecimal constructionBugetEstimate;

    /**
     * 招标控制价
     */
    @TableField(value = "tender_list_total")
    private BigDecimal tenderListTotal;

    /**
     * 招标控制价单价
     */
    @TableField(value = "tender_list_price")
    private BigDecimal tenderListPrice;

    /**
     * 定额设计合计
     */
    @TableField(value = "quota_design_budget_total")
    private BigDecimal quotaDesignBudgetTotal;

    /**
     * 定额设计单价
     */
    @TableField(value = "quota_design_budget_price")
    private BigDecimal quotaDesignBudgetPrice;

    /**
     * SU模型工程量
     */
    @TableField(value = "design_buget_estimate_total")
    private BigDecimal designBugetEstimateTotal;

    /**
     * SU模型单价
     */
    @TableField(value = "design_buget_estimate_price")
    private BigDecimal designBugetEstimatePrice;

    /**
     * 施工量
     */
    @TableField(value = "construction_buget_estimate_total")
    private BigDecimal constructionBugetEstimateTotal;

    /**
     * 施工量单价
     */
    @TableField(value = "construction_buget_estimate_price")
    private BigDecimal constructionBugetEstimatePrice;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     *Table record id in other system(erp)
     */
    @TableField(value = "tid")
    private String tid;

    /**
     * parent's pid(erp)
     */
    @TableField(value = "tpid")
    private String tpid;

    /**
     * innercode(erp)
     */
    @TableField(value = "innercode")
    private String innercode;


    /**
     * Returns null until set, since mid is a Long wrapper and nothing here assigns a default.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * sort is text here. Any ordering on it is lexicographic, so "10" sorts before "2", unlike the
     * Long sort of RecordconsdrawbudgetEntity.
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
     * BigDecimal keeps the scale it was given. For example, 1.0 and 1.00 are unequal under equals
     * but equal under compareTo, so stage totals are compared with compareTo.
     */
    public BigDecimal getBiddingStage() {
        return biddingStage;
    }

    public void setBiddingStage(BigDecimal biddingStage) {
        this.biddingStage = biddingStage;
    }

    /**
     * Reads column quata_design_total. This is a different column from quota_design_budget_total,
     * read by getQuotaDesignBudgetTotal, even though both fields carry the same Javadoc, so the
     * two values are never interchangeable.
     */
    public BigDecimal getQuataDesignTotal() {
        return quataDesignTotal;
    }

    public void setQuataDesignTotal(BigDecimal quataDesignTotal) {
        this.quataDesignTotal = quataDesignTotal;
    }

    /**
     * design_buget_estimate is separate from design_buget_estimate_total and
     * design_buget_estimate_price, so setting one leaves the other two unchanged.
     */
    public BigDecimal getDesignBugetEstimate() {
        return designBugetEstimate;
    }

    public void setDesignBugetEstimate(BigDecimal designBugetEstimate) {
        this.designBugetEstimate = designBugetEstimate;
    }

    /**
     * construction_buget_estimate, construction_buget_estimate_total and
     * construction_buget_estimate_price are three independent columns, and none is derived from
     * the others in this class.
     */
    public BigDecimal getConstructionBugetEstimate() {
        return constructionBugetEstimate;
    }

    public void setConstructionBugetEstimate(BigDecimal constructionBugetEstimate) {
        this.constructionBugetEstimate = constructionBugetEstimate;
    }

    /**
     * The total is stored, not computed from tenderListPrice. Setting the price to 2.5 leaves this
     * total at its previous value, such as null or 20, until setTenderListTotal writes a new one.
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

    /**
     * Like the tender pair, this price and quotaDesignBudgetTotal are written separately and never
     * reconciled here.
     */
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

    /**
     * tid, tpid and innercode are Strings, unlike the Long mid and originalId. Comparing them with
     * numeric ids needs an explicit conversion, for example "42" against 42L.
     */
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * tpid is only stored text. It is not resolved to another entity in this class.
     */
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

    /**
     * Returns null when the original_id column is null, so unboxing the result to long throws
     * NullPointerException.
     */
    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }
}
