/*
 * Maps one row of ejc_prosub_sub_declare_plan_detail through MyBatis-Plus, holding an item of a
 * plan with its scope, supply modes, purchase way, dates, bidding settings and money limits. Rows
 * form a tree through parentId, leafFlag and treeIndex, while tid and tpid live only in memory.
 * Every accessor is a plain field read or write, so date order, price limits and tree consistency
 * are left to the code that fills the object.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_prosub_sub_declare_plan_detail")
public class SubDeclarePlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 分包计划id
     */
    @TableField(value = "plan_id")
    private Long planId;

    /**
     * 分包单位编号
     */
    @TableField(value = "detail_code")
    private String detailCode;

    /**
     * 分包单位名称
     */
    @TableField(value = "detail_name")
    private String detailName;

    /**
     * 分包范围
     */
    @TableField(value = "main_project_scope")
    private String mainProjectScope;

    /**
     * 机械供应方式
     */
    @TableField(value = "machinery_supply_mode")
    private String machinerySupplyMode;

    /**
     * 材料供应方式
     */
    @TableField(value = "material_supply_mode")
    private String materialSupplyMode;

    /**
     * 采购方式
     */
    @TableField(value = "purchase_way_id")
    private Long purchaseWayId;

    /**
     * 预计开始时间
     */
    @TableField(value = "predict_start_date")
    private Date predictStartDate;

    /**
     * 预计结束时间
     */
    @TableField(value = "predict_end_date")
    private Date predictEndDate;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 招标资格设置
     */
    @TableField(value = "bidding_qualification_set")
    private String biddingQualificationSet;

    /**
     * 拟定标权重
     */
    @TableField(value = "mark_weight")
    private String markWeight;

    /**
     * 报价方式id
     */
    @TableField(value = "offer_way_id")
    private Integer offerWayId;

    /**
     * 最高限价
     */
    @TableField(value = "ceiling_price")
    private BigDecimal ceilingPrice;

    /**
     * 招采预算金额
     */
    @TableField(value = "purchase_budget_amount")
    private BigDecimal purchaseBudgetAmount;


    /**
     * A stored column, plan_code, held independently of planId; setting one does not fill or check
     * the other.
     */
    @TableField(value = "plan_code")
    private String planCode;


    /**
     * 树形索引
     */
    @TableField("tree_index")
    private String treeIndex;

    /**
     * 父id
     */
    @TableField("parent_id")
    private Long parentId;

    /**
     * 是否叶子节点
     */
    @TableField("leaf_flag")
    private Boolean leafFlag;

    /**
     * Marked exist = false, so MyBatis-Plus keeps it out of generated SQL; it is null after a row
     * is loaded and is never saved.
     */
    @TableField(exist = false)
    private String tid;

    /**
     * In-memory only, mapped like tid; nothing set here reaches the table.
     */
    @TableField(exist = false)
    private String tpid;


    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getMainProjectScope() {
        return mainProjectScope;
    }

    public void setMainProjectScope(String mainProjectScope) {
        this.mainProjectScope = mainProjectScope;
    }

    public String getMachinerySupplyMode() {
        return machinerySupplyMode;
    }

    public void setMachinerySupplyMode(String machinerySupplyMode) {
        this.machinerySupplyMode = machinerySupplyMode;
    }

    public String getMaterialSupplyMode() {
        return materialSupplyMode;
    }

    public void setMaterialSupplyMode(String materialSupplyMode) {
        this.materialSupplyMode = materialSupplyMode;
    }

    public Long getPurchaseWayId() {
        return purchaseWayId;
    }

    public void setPurchaseWayId(Long purchaseWayId) {
        this.purchaseWayId = purchaseWayId;
    }

    public Date getPredictStartDate() {
        return predictStartDate;
    }

    public void setPredictStartDate(Date predictStartDate) {
        this.predictStartDate = predictStartDate;
    }

    public Date getPredictEndDate() {
        return predictEndDate;
    }

    /**
     * No check keeps the end after predictStartDate; both dates are stored exactly as given.
     */
    public void setPredictEndDate(Date predictEndDate) {
        this.predictEndDate = predictEndDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBiddingQualificationSet() {
        return biddingQualificationSet;
    }

    public void setBiddingQualificationSet(String biddingQualificationSet) {
        this.biddingQualificationSet = biddingQualificationSet;
    }

    public String getMarkWeight() {
        return markWeight;
    }

    /**
     * The weight is kept as a String, so any arithmetic on it needs parsing by the caller, and
     * text that is not a number is stored unchecked.
     */
    public void setMarkWeight(String markWeight) {
        this.markWeight = markWeight;
    }

    public Integer getOfferWayId() {
        return offerWayId;
    }

    /**
     * Unlike the other id fields here this one is an Integer, so moving it to or from a Long needs
     * an explicit conversion; null is accepted.
     */
    public void setOfferWayId(Integer offerWayId) {
        this.offerWayId = offerWayId;
    }

    public BigDecimal getCeilingPrice() {
        return ceilingPrice;
    }

    /**
     * No rule ties ceilingPrice to purchaseBudgetAmount: a budget of 120 with a ceiling of 100, or
     * the reverse, is stored as is.
     */
    public void setCeilingPrice(BigDecimal ceilingPrice) {
        this.ceilingPrice = ceilingPrice;
    }

    public BigDecimal getPurchaseBudgetAmount() {
        return purchaseBudgetAmount;
    }

    public void setPurchaseBudgetAmount(BigDecimal purchaseBudgetAmount) {
        this.purchaseBudgetAmount = purchaseBudgetAmount;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getTreeIndex() {
        return treeIndex;
    }

    public void setTreeIndex(String treeIndex) {
        this.treeIndex = treeIndex;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * parentId, treeIndex and leafFlag are separate columns that no setter keeps in step;
     * re-parenting a node changes only this value.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns a Boolean that may be null; unboxing it in a condition throws NullPointerException
     * when no flag was set.
     */
    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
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
}
