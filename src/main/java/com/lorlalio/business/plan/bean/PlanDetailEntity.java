/*
 * Maps one row of the ejc_prosub_plan_detail table to a Java object through MyBatis-Plus.
 * @TableName names the table, each @TableField ties a field to its column, and the two fields
 * marked exist = false stay in memory only. The class holds state and nothing else: every accessor
 * reads or writes one field directly, with no checks, conversion or derived values. Quantities,
 * prices, tax and amounts are BigDecimal, and the tree columns (parent id, leaf flag, tree index)
 * sit beside them. Any arithmetic between amounts, and any upkeep of the tree, therefore happens
 * in the code that fills the object.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Ties the class to its table for MyBatis-Plus; mapper-generated SQL takes the table name from
 * this string, so a renamed table needs the change made here.
 */
@TableName("ejc_prosub_plan_detail")
public class PlanDetailEntity extends BaseEntity {
    /**
     * Pins the Java serialization version, so adding or removing fields does not by itself change
     * the version that serialized instances carry.
     */
    private static final long serialVersionUID = 1L;

    // 计划id
    @TableField("plan_id")
    private Long planId;
    // 数据来源
    @TableField("source_type")
    private Integer sourceType;
    // 数据来源id
    @TableField("source_id")
    private Long sourceId;
    // 采购类别id
    @TableField("doc_category_id")
    private Long docCategoryId;
    // 采购类别
    @TableField("doc_category_name")
    private String docCategoryName;
    // 合同清单id
    @TableField("doc_id")
    private Long docId;
    // 清单编码
    @TableField("detail_code")
    private String detailCode;
    // 清单名称
    @TableField("detail_name")
    private String detailName;
    // 工作内容
    @TableField("work_content")
    private String workContent;
    // 清单计量规则
    @TableField("detail_measurement_rules")
    private String detailMeasureRules;
    // unitId
    @TableField("unit_id")
    private Long unitId;
    // 目标单位
    @TableField("unit")
    private String unit;
    // 目标数量
    @TableField("target_num")
    private BigDecimal targetNum;
    // 计划数量
    @TableField("plan_num")
    private BigDecimal planNum;
    // 计划单价
    @TableField("plan_price")
    private BigDecimal planPrice;
    // 税率
    @TableField("tax_rate")
    private BigDecimal taxRate;
    // 计划金额
    @TableField("plan_mny")
    private BigDecimal planMny;
    // 计划含税单价
    @TableField("plan_tax_price")
    private BigDecimal planTaxPrice;
    // 计划含税金额
    @TableField("plan_tax_mny")
    private BigDecimal planTaxMny;
    // 税额
    @TableField("tax")
    private BigDecimal tax;
    // 变更类型
    @TableField("change_type")
    private Integer changeType;
    // 变更类型描述
    @TableField("change_type_desc")
    private String changeTypeDesc;
    // 追踪相关id
    @TableField("target_id")
    private Long targetId;
    // 备注
    @TableField("memo")
    private String memo;
    // 父id
    @TableField("parent_id")
    private Long parentId;
    // 是否叶子节点
    @TableField("leaf_flag")
    private Boolean leafFlag;
    // 树形索引
    @TableField("tree_index")
    private String treeIndex;

    /**
     * Marked exist = false, so MyBatis-Plus leaves it out of generated insert, update and select
     * statements; after a row is loaded it is null until code sets it, and a value set here is not
     * written to the table.
     */
    @TableField(exist = false)
    private String tid;

    /**
     * Mapped the same way as tid: held in memory only, so whatever is set here is lost once the
     * object is discarded and is null again after the row is reloaded.
     */
    @TableField(exist = false)
    private String tpid;

    /**
     * Stored in doc_inner_code beside docId; the class keeps no link between the two, so setting
     * one leaves the other unchanged.
     */
    @TableField("doc_inner_code")
    private String docInnerCode;
    /**
     * 采购编号
     */
    @TableField("purchase_code")
    private String purchaseCode;

    /**
     * 主项目范围
     */
    @TableField("main_project_scope")
    private String mainProjectScope;

    /**
     * 机械供应方式
     */
    @TableField("machinery_supply_mode")
    private String machinerySupplyMode;

    /**
     * 材料供应方式
     */
    @TableField("material_supply_mode")
    private String materialSupplyMode;

    /**
     * 采购形式
     */
    @TableField("purchase_form_id")
    private Long purchaseFormId;

    /**
     * 采购方式
     */
    @TableField("purchase_way_id")
    private Long purchaseWayId;

    /**
     * 招标引用
     */
    @TableField("sub_way_id")
    private Long subWayId;

    /**
     * 定价方式
     */
    @TableField("price_way_id")
    private Long priceWayId;

    /**
     * 付款方式
     */
    @TableField("payment_way_id")
    private Long paymentWayId;

    /**
     * 采购主体
     */
    @TableField("purchase_object_id")
    private Long purchaseObjectId;

    /**
     * 采购主责任人
     */
    @TableField("main_economic_responsibility_id")
    private Long mainEconomicResponsibilityId;

    /**
     * 预计开始时间
     */
    @TableField("predict_start_date")
    private Date predictStartDate;

    /**
     * 预计结束时间
     */
    @TableField("predict_end_date")
    private Date predictEndDate;

    /**
     * 招标日期
     */
    @TableField("bidding_date")
    private Date biddingDate;

    /**
     * 供应商资格要求
     */
    @TableField("supplier_qualification_requirement")
    private String supplierQualificationRequirement;

    /**
     * 需求与采购注意要点
     */
    @TableField("demand_and_key_point")
    private String demandAndKeyPoint;

    /**
     * 状态
     */
    @TableField("status")
    private String status;

    /**
     * 分解树委托使用状态
     */
    @TableField("use_state")
    private Integer useState;

    public String getDocInnerCode() {
        return docInnerCode;
    }

    public void setDocInnerCode(String docInnerCode) {
        this.docInnerCode = docInnerCode;
    }

    /**
     * The plan key is a boxed Long and is null on a new object until set; compare it with equals,
     * since == on two Long objects compares references and fails for values outside the cached
     * range of -128 to 127.
     */
    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    /**
     * Any Integer is accepted, including null; nothing here checks which source codes are valid.
     */
    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(Long docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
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

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getDetailMeasureRules() {
        return detailMeasureRules;
    }

    public void setDetailMeasureRules(String detailMeasureRules) {
        this.detailMeasureRules = detailMeasureRules;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(BigDecimal targetNum) {
        this.targetNum = targetNum;
    }

    public BigDecimal getPlanNum() {
        return planNum;
    }

    /**
     * Stores the quantity only: planMny, planTaxMny and tax are not recomputed, so with planNum 10
     * and planPrice 5 the object still holds whatever planMny was last set, not 50, until a caller
     * writes it.
     */
    public void setPlanNum(BigDecimal planNum) {
        this.planNum = planNum;
    }

    public BigDecimal getPlanPrice() {
        return planPrice;
    }

    public void setPlanPrice(BigDecimal planPrice) {
        this.planPrice = planPrice;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * The rate is stored exactly as given; nothing here fixes its scale or whether it is a
     * fraction or a percentage, and planTaxPrice, planTaxMny and tax are left as they were.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getPlanMny() {
        return planMny;
    }

    public void setPlanMny(BigDecimal planMny) {
        this.planMny = planMny;
    }

    public BigDecimal getPlanTaxPrice() {
        return planTaxPrice;
    }

    public void setPlanTaxPrice(BigDecimal planTaxPrice) {
        this.planTaxPrice = planTaxPrice;
    }

    public BigDecimal getPlanTaxMny() {
        return planTaxMny;
    }

    public void setPlanTaxMny(BigDecimal planTaxMny) {
        this.planTaxMny = planTaxMny;
    }

    public BigDecimal getTax() {
        return tax;
    }

    /**
     * Tax is its own column and is not derived from planMny and planTaxMny here; the caller keeps
     * the three in agreement.
     */
    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public Integer getChangeType() {
        return changeType;
    }

    /**
     * The change code and its description in changeTypeDesc are separate columns; setting the code
     * does not fill the description, so the two can disagree unless both are written.
     */
    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public String getChangeTypeDesc() {
        return changeTypeDesc;
    }

    public void setChangeTypeDesc(String changeTypeDesc) {
        this.changeTypeDesc = changeTypeDesc;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * parentId, leafFlag and treeIndex are three independent columns, and none of their setters
     * adjusts the others; moving a node under a new parent changes only this value unless the
     * caller also rewrites the leaf flag and tree index.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns a Boolean that may be null; using it directly in a condition unboxes it and throws
     * NullPointerException when no flag was set, so check for null first.
     */
    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }

    public String getTreeIndex() {
        return treeIndex;
    }

    public void setTreeIndex(String treeIndex) {
        this.treeIndex = treeIndex;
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

    public String getDocCategoryName() {
        return docCategoryName;
    }

    /**
     * The category name is stored apart from docCategoryId; changing the id does not refresh the
     * name.
     */
    public void setDocCategoryName(String docCategoryName) {
        this.docCategoryName = docCategoryName;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public void setPurchaseCode(String purchaseCode) {
        this.purchaseCode = purchaseCode;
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

    public Long getPurchaseFormId() {
        return purchaseFormId;
    }

    /**
     * This and the following id fields are plain Long keys with no lookup or validation here; any
     * value, including null, is stored as given.
     */
    public void setPurchaseFormId(Long purchaseFormId) {
        this.purchaseFormId = purchaseFormId;
    }

    public Long getPurchaseWayId() {
        return purchaseWayId;
    }

    public void setPurchaseWayId(Long purchaseWayId) {
        this.purchaseWayId = purchaseWayId;
    }

    public Long getSubWayId() {
        return subWayId;
    }

    public void setSubWayId(Long subWayId) {
        this.subWayId = subWayId;
    }

    public Long getPriceWayId() {
        return priceWayId;
    }

    public void setPriceWayId(Long priceWayId) {
        this.priceWayId = priceWayId;
    }

    public Long getPaymentWayId() {
        return paymentWayId;
    }

    public void setPaymentWayId(Long paymentWayId) {
        this.paymentWayId = paymentWayId;
    }

    public Long getPurchaseObjectId() {
        return purchaseObjectId;
    }

    public void setPurchaseObjectId(Long purchaseObjectId) {
        this.purchaseObjectId = purchaseObjectId;
    }

    public Long getMainEconomicResponsibilityId() {
        return mainEconomicResponsibilityId;
    }

    public void setMainEconomicResponsibilityId(Long mainEconomicResponsibilityId) {
        this.mainEconomicResponsibilityId = mainEconomicResponsibilityId;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates the returned Date changes
     * this entity's value as well.
     */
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
     * No check keeps the end after predictStartDate; an end earlier than the start is stored
     * without complaint.
     */
    public void setPredictEndDate(Date predictEndDate) {
        this.predictEndDate = predictEndDate;
    }

    public Date getBiddingDate() {
        return biddingDate;
    }

    public void setBiddingDate(Date biddingDate) {
        this.biddingDate = biddingDate;
    }

    public String getSupplierQualificationRequirement() {
        return supplierQualificationRequirement;
    }

    public void setSupplierQualificationRequirement(String supplierQualificationRequirement) {
        this.supplierQualificationRequirement = supplierQualificationRequirement;
    }

    public String getDemandAndKeyPoint() {
        return demandAndKeyPoint;
    }

    public void setDemandAndKeyPoint(String demandAndKeyPoint) {
        this.demandAndKeyPoint = demandAndKeyPoint;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is free text while useState is an Integer code; neither setter validates its value or
     * relates it to the other.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getUseState() {
        return useState;
    }

    public void setUseState(Integer useState) {
        this.useState = useState;
    }
}
