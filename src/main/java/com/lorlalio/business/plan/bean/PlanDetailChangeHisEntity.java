/*
 * Maps one row of table ejc_prosub_plan_detail_change_his to a MyBatis-Plus entity. It declares
 * the same columns as PlanDetailChangeEntity except original_target_num and original_plan_num,
 * which it lacks. Each persisted field names its column through @TableField, and tid and tpid are
 * marked exist = false and stay in memory only. A plain getter and setter exist for each field
 * declared here. Nothing is validated or computed: setters store what they receive, null included,
 * and getters hand back the stored reference.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_prosub_plan_detail_change_his")
public class PlanDetailChangeHisEntity extends BaseEntity {

    /**
     * Serialization version id fixed at 1L, the same value as in the change entity; it stays
     * unchanged when fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every id here is a boxed Long, so an unset id is null, not 0, and unboxing it into a long
     * throws NullPointerException.
     */
    @TableField(value = "plan_id")
    private Long planId;

    /**
     * sourceType is a boxed Integer set apart from sourceId; the class enforces no pairing between
     * them.
     */
    @TableField(value = "source_type")
    private Integer sourceType;

    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * 文档类别id
     */
    @TableField(value = "doc_category_id")
    private Long docCategoryId;

    /**
     * 文档类别名称
     */
    @TableField(value = "doc_category_name")
    private String docCategoryName;

    /**
     * docId is stored on its own; nothing here ties it to docCategoryId or docCategoryName.
     */
    @TableField(value = "doc_id")
    private Long docId;
    /**
     * 清单编码
     */
    @TableField(value = "detail_code")
    private String detailCode;

    /**
     * 清单名称
     */
    @TableField(value = "detail_name")
    private String detailName;
    /**
     * 施工工作内容
     */
    @TableField(value = "job_content")
    private String workContent;
    /**
     * 清单计量规则
     */
    @TableField(value = "detail_measure_rules")
    private String detailMeasureRules;
    /**
     * 计量单位维度信息
     */
    @TableField(value = "unit_id")
    private Long unitId;
    /**
     * 计量单位
     */
    @TableField(value = "unit")
    private String unit;
    /**
     * 目标工程量
     */
    @TableField(value = "target_num")
    private BigDecimal targetNum;
    /**
     * 施工数量
     */
    @TableField(value = "plan_num")
    private BigDecimal planNum;
    /**
     * 施工单价（不含税）
     */
    @TableField(value = "plan_price")
    private BigDecimal planPrice;
    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;
    /**
     * 施工产值（不含税）
     */
    @TableField(value = "plan_mny")
    private BigDecimal planMny;
    /**
     * 施工单价（含税）
     */
    @TableField(value = "plan_tax_price")
    private BigDecimal planTaxPrice;
    /**
     * 施工产值（含税）
     */
    @TableField(value = "plan_tax_mny")
    private BigDecimal planTaxMny;
    /**
     * 税额
     */
    @TableField(value = "tax")
    private BigDecimal tax;
    /**
     * Unlike PlanDetailChangeEntity, no original_target_num or original_plan_num fields follow, so
     * a row here holds only targetNum and planNum for quantities.
     */
    @TableField(value = "change_type")
    private Integer changeType;
    /**
     * changeTypeDesc is its own column; setChangeType does not fill it, so the two must be set
     * together.
     */
    @TableField(value = "change_type_desc")
    private String changeTypeDesc;
    @TableField(value = "target_id")
    private Long targetId;
    @TableField(value = "memo")
    private String memo;
    /**
     * Setting parentId changes no other field: the caller must update treeIndex and leafFlag on
     * this node or its parent.
     */
    @TableField(value = "parent_id")
    private Long parentId;
    /**
     * Boxed Boolean; a null flag throws NullPointerException when used directly in a condition, so
     * test Boolean.TRUE.equals(getLeafFlag()) when null is possible.
     */
    @TableField(value="leaf_flag")
    private Boolean leafFlag;
    @TableField(value = "tree_index")
    private String treeIndex;

    /**
     * Not a column (exist = false): the generated insert, update and select statements skip it, so
     * it is empty after loading and lost after saving.
     */
    @TableField(exist = false)
    private String tid;

    /**
     * Same as tid: an in-memory String, unlike the Long parentId column.
     */
    @TableField(exist = false)
    private String tpid;
    @TableField(value = "purchase_code")
    private String purchaseCode;
    @TableField(value="main_project_scope")
    private String mainProjectScope;

    @TableField(value="machinery_supply_mode")
    private String machinerySupplyMode;

    @TableField(value="material_supply_mode")
    private String materialSupplyMode;

    /**
     * These procurement ids are plain Long values; this class looks none of them up and accepts
     * any value, null included.
     */
    @TableField(value="purchase_form_id")
    private Long purchaseFormId;

    @TableField(value="purchase_way_id")
    private Long purchaseWayId;

    @TableField(value="sub_way_id")
    private Long subWayId;

    @TableField(value="price_way_id")
    private Long priceWayId;

    @TableField(value="payment_way_id")
    private Long paymentWayId;

    @TableField(value="purchase_object_id")
    private Long purchaseObjectId;

    @TableField(value="main_economic_responsibility_id")
    private Long mainEconomicResponsibilityId;

    /**
     * Start and end dates are set separately; no check here keeps the start on or before the end.
     */
    @TableField(value="predict_start_date")
    private Date predictStartDate;

    @TableField(value="predict_end_date")
    private Date predictEndDate;

    @TableField(value="bidding_date")
    private Date biddingDate;

    @TableField(value="supplier_qualification_requirement")
    private String  supplierQualificationRequirement;

    @TableField(value="demand_and_key_point")
    private String demandAndKeyPoint;

    /**
     * status is a String and useState below is an Integer; each is stored without conversion, so
     * compare status with String.equals and useState with Integer.equals.
     */
    @TableField(value = "status")
    private String status;

    @TableField(value = "use_state")
    private Integer useState;

    /**
     * Held apart from docCategoryId; changing the id through its setter leaves this name as it
     * was.
     */
    public String getDocCategoryName() {
        return docCategoryName;
    }

    public void setDocCategoryName(String docCategoryName) {
        this.docCategoryName = docCategoryName;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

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

    /**
     * Backed by column job_content, not work_content; use that column name in hand-written SQL or
     * column-based query conditions.
     */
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

    /**
     * BigDecimal values compare by scale under equals: 2.50 and 2.5 are unequal there, but
     * compareTo gives 0, which matters when checking quantities or amounts for a change.
     */
    public BigDecimal getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(BigDecimal targetNum) {
        this.targetNum = targetNum;
    }

    public BigDecimal getPlanNum() {
        return planNum;
    }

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

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public Integer getChangeType() {
        return changeType;
    }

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

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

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

    /**
     * Returns only what code set on this instance earlier; a row read through the generated
     * mapping leaves it null.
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
     * Returns the held Date instance, not a copy. Since Date is mutable, setTime on the result
     * alters this entity, and the setter keeps the caller's instance the same way.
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

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the boxed Integer; comparing two results with == works reliably only inside the
     * cached range -128 to 127, so 200 == 200 on boxed values can be false.
     */
    public Integer getUseState() {
        return useState;
    }

    public void setUseState(Integer useState) {
        this.useState = useState;
    }
}
