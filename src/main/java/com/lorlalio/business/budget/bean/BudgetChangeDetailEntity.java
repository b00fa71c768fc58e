/*
 * Holds one row of the ejc_probudget_budget_change_detail table through MyBatis-Plus. @TableName
 * and each @TableField map fields to columns, and the getters and setters copy values in and out
 * with no checks, defaults or arithmetic. Most quantity, unit, price, money and material figures
 * appear twice: once as the current value and once under a before_ column, so one row carries both
 * sides of a change. parentId, leafFlag, levelNo and treeIndex place the row in a tree. tid and
 * tpid stay on the object and are left out of generated SQL.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus builds its generated insert, update and select statements for this class against
 * this table name, so renaming the table means changing only this annotation.
 */
@TableName("ejc_probudget_budget_change_detail")
public class BudgetChangeDetailEntity extends BaseEntity {

    /**
     * If an instance is serialized, Java checks this fixed number when reading it back. Changing
     * it makes earlier bytes unreadable, while keeping it lets old bytes load with any newer
     * fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so an unset id stays null rather than 0, and == between two Long values compares
     * references outside the cached range of -128 to 127.
     */
    @TableField("budget_id")
    private Long budgetId;

    /**
     * budgetId and changeId are stored independently, and nothing in this class checks that they
     * agree.
     */
    @TableField("change_id")
    private Long changeId;

    /**
     * From src_bid through stages the columns have no before_ partner, so a change row holds only
     * one value for them. The figures that follow come in current and before pairs.
     */
    @TableField("src_bid")
    private Long srcBid;

    /**
     * 树形索引
     */
    @TableField("tree_index")
    private String treeIndex;

    /**
     * 楼栋号
     */
	@TableField("building_no")
	private String buildingNo;
	
	/**
     * 施工内容
     */
	@TableField("build_content")
	private String buildContent;
	
	/**
     * 施工工艺
     */
	@TableField("craft")
	private String craft;
	
	/**
     * 施工阶段
     */
	@TableField("stages")
	private String stages;
	
	/**
     * 暂定工程量
     */
	@TableField("budget_num")
	private BigDecimal budgetNum;
	
	/**
     * 变更前暂定工程量
     */
	@TableField("before_budget_num")
	private BigDecimal beforeBudgetNum;
	

	/**
     * 暂定单位
     */
	@TableField("budget_unit")
	private String budgetUnit;
	
	/**
     * 变更前暂定单位
     */
	@TableField("before_budget_unit")
	private String beforeBudgetUnit;
	
	/**
     * 暂定单价
     */
	@TableField("budget_price")
	private BigDecimal budgetPrice;
	
	/**
     * 变更前暂定单价
     */
	@TableField("before_budget_price")
	private BigDecimal beforeBudgetPrice;
	
	/**
     * 暂定金额
     */
	@TableField("budget_money")
	private BigDecimal budgetMoney;
	
	/**
     * 变更前暂定金额
     */
	@TableField("before_budget_money")
	private BigDecimal beforeBudgetMoney;
	
	/**
     * 预估工程量
     */
	@TableField("cost_num")
	private BigDecimal costNum;
	
	/**
     * 变更前预估工程量
     */
	@TableField("before_cost_num")
	private BigDecimal beforeCostNum;
	
	/**
     * 预估单价
     */
	@TableField("cost_price")
	private BigDecimal costPrice;
	
	/**
     * 变更前预估单价
     */
	@TableField("before_cost_price")
	private BigDecimal beforeCostPrice;
	
	/**
     * 预估金额
     */
	@TableField("cost_money")
	private BigDecimal costMoney;
	
	/**
     * 变更前预估金额
     */
	@TableField("before_cost_money")
	private BigDecimal beforeCostMoney;
	
	/**
     * 主要材料id
     */
	@TableField("material_id")
	private Long materialId;
	
	/**
     * 材料名称
     */
	@TableField("material_name")
	private String materialName;
	
	/**
     * 材料扣重比例
     */
	@TableField("material_weight_scale")
	private BigDecimal materialWeightScale;
	
	/**
     * 变更前材料扣重比例
     */
	@TableField("before_material_weight_scale")
	private BigDecimal beforeMaterialWeightScale;
	
	/**
     * 材料用量比例
     */
	@TableField("material_used_scale")
	private BigDecimal materialUsedScale;
	
	/**
     * 变更前材料用量比例
     */
	@TableField("before_material_used_scale")
	private BigDecimal beforeMaterialUsedScale;
	
	/**
     * 材料用量
     */
	@TableField("material_used_num")
	private BigDecimal materialUsedNum;
	
	/**
     * 变更前材料用量
     */
	@TableField("before_material_used_num")
	private BigDecimal beforeMaterialUsedNum;
	
	/**
     * 材料计划采购数量
     */
	@TableField("material_plan_num")
	private BigDecimal materialPlanNum;
	
	/**
     * 变更前材料计划采购数量
     */
	@TableField("before_material_plan_num")
	private BigDecimal beforeMaterialPlanNum;
	
	/**
     * 材料价值
     */
	@TableField("material_price")
	private BigDecimal materialPrice;
	
	/**
     * 变更前材料价值
     */
	@TableField("before_material_price")
	private BigDecimal beforeMaterialPrice;
	
	/**
     * 材料单位
     */
	@TableField("material_unit")
	private String materialUnit;
	
	/**
     * 变更前材料单位
     */
	@TableField("before_material_unit")
	private String beforeMaterialUnit;
	
	/**
     * 材料预算金额
     */
	@TableField("material_money")
	private BigDecimal materialMoney;
	
	/**
     * 变更前材料预算金额
     */
	@TableField("before_material_money")
	private BigDecimal beforeMaterialMoney;
	
	/**
     * 备注
     */
	@TableField("memo")
	private String memo;

	/**
	 * 父节点id
	 */
	@TableField("parent_id")
	private Long parentId;

	/**
	 * 是否叶子节点
	 */
	@TableField("leaf_flag")
	private Boolean leafFlag;

	/**
	 * 层级
	 */
	@TableField("level_no")
	private Integer levelNo;

    /**
     * exist = false tells MyBatis-Plus that tid has no column. It is left out of every generated
     * insert, update and select, and it stays null on a row loaded that way until code sets it.
     */
    @TableField(exist = false)
    private String tid;

	/**
	 * tpid is handled like tid: it is kept on the object only and is null after a generated
	 * select.
	 */
	@TableField(exist = false)
	private String tpid;

	/**
	 * Boxed Integer with no allowed codes defined or checked in this class, so any number or null
	 * is stored as given.
	 */
	@TableField("change_type")
	private Integer changeType;

	/**
	 * Stored as a String, so ordering on it is textual: "10" sorts before "9".
	 */
	@TableField("inner_code")
	private String innerCode;

	public Long getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}

	public Long getChangeId() {
		return changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	public Long getSrcBid() {
		return srcBid;
	}

	public void setSrcBid(Long srcBid) {
		this.srcBid = srcBid;
	}

	public String getTreeIndex() {
		return treeIndex;
	}

	public void setTreeIndex(String treeIndex) {
		this.treeIndex = treeIndex;
	}

	public String getBuildingNo() {
		return buildingNo;
	}

	public void setBuildingNo(String buildingNo) {
		this.buildingNo = buildingNo;
	}

	public String getBuildContent() {
		return buildContent;
	}

	public void setBuildContent(String buildContent) {
		this.buildContent = buildContent;
	}

	public String getCraft() {
		return craft;
	}

	public void setCraft(String craft) {
		this.craft = craft;
	}

	public String getStages() {
		return stages;
	}

	public void setStages(String stages) {
		this.stages = stages;
	}

	public BigDecimal getBudgetNum() {
		return budgetNum;
	}

	/**
	 * Setters do no arithmetic. After setBudgetNum(10) and setBudgetPrice(5), getBudgetMoney()
	 * still returns whatever was last set, not 50, so a caller that changes a quantity or price
	 * must also set the matching money field.
	 */
	public void setBudgetNum(BigDecimal budgetNum) {
		this.budgetNum = budgetNum;
	}

	public BigDecimal getBeforeBudgetNum() {
		return beforeBudgetNum;
	}

	/**
	 * Setting budgetNum does not copy the old value into beforeBudgetNum. The earlier figure is
	 * only present if the caller sets it explicitly.
	 */
	public void setBeforeBudgetNum(BigDecimal beforeBudgetNum) {
		this.beforeBudgetNum = beforeBudgetNum;
	}

	public String getBudgetUnit() {
		return budgetUnit;
	}

	public void setBudgetUnit(String budgetUnit) {
		this.budgetUnit = budgetUnit;
	}

	public String getBeforeBudgetUnit() {
		return beforeBudgetUnit;
	}

	public void setBeforeBudgetUnit(String beforeBudgetUnit) {
		this.beforeBudgetUnit = beforeBudgetUnit;
	}

	public BigDecimal getBudgetPrice() {
		return budgetPrice;
	}

	public void setBudgetPrice(BigDecimal budgetPrice) {
		this.budgetPrice = budgetPrice;
	}

	public BigDecimal getBeforeBudgetPrice() {
		return beforeBudgetPrice;
	}

	public void setBeforeBudgetPrice(BigDecimal beforeBudgetPrice) {
		this.beforeBudgetPrice = beforeBudgetPrice;
	}

	public BigDecimal getBudgetMoney() {
		return budgetMoney;
	}

	public void setBudgetMoney(BigDecimal budgetMoney) {
		this.budgetMoney = budgetMoney;
	}

	public BigDecimal getBeforeBudgetMoney() {
		return beforeBudgetMoney;
	}

	public void setBeforeBudgetMoney(BigDecimal beforeBudgetMoney) {
		this.beforeBudgetMoney = beforeBudgetMoney;
	}

	/**
	 * The cost_ trio of quantity, price and money mirrors the budget_ trio column for column, each
	 * with its own before_ partner, and is just as unchecked.
	 */
	public BigDecimal getCostNum() {
		return costNum;
	}

	public void setCostNum(BigDecimal costNum) {
		this.costNum = costNum;
	}

	public BigDecimal getBeforeCostNum() {
		return beforeCostNum;
	}

	public void setBeforeCostNum(BigDecimal beforeCostNum) {
		this.beforeCostNum = beforeCostNum;
	}

	public BigDecimal getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(BigDecimal costPrice) {
		this.costPrice = costPrice;
	}

	public BigDecimal getBeforeCostPrice() {
		return beforeCostPrice;
	}

	public void setBeforeCostPrice(BigDecimal beforeCostPrice) {
		this.beforeCostPrice = beforeCostPrice;
	}

	public BigDecimal getCostMoney() {
		return costMoney;
	}

	public void setCostMoney(BigDecimal costMoney) {
		this.costMoney = costMoney;
	}

	public BigDecimal getBeforeCostMoney() {
		return beforeCostMoney;
	}

	public void setBeforeCostMoney(BigDecimal beforeCostMoney) {
		this.beforeCostMoney = beforeCostMoney;
	}

	/**
	 * materialId and materialName have no before_ partner. If a change swaps the material, this
	 * row keeps only the new id and name, while the material quantities and money still carry
	 * before_ values.
	 */
	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	/**
	 * BigDecimal.equals treats 0.5 and 0.50 as different, so testing whether materialWeightScale
	 * differs from beforeMaterialWeightScale can give a different answer with equals than with
	 * compareTo.
	 */
	public BigDecimal getMaterialWeightScale() {
		return materialWeightScale;
	}

	public void setMaterialWeightScale(BigDecimal materialWeightScale) {
		this.materialWeightScale = materialWeightScale;
	}

	public BigDecimal getBeforeMaterialWeightScale() {
		return beforeMaterialWeightScale;
	}

	public void setBeforeMaterialWeightScale(BigDecimal beforeMaterialWeightScale) {
		this.beforeMaterialWeightScale = beforeMaterialWeightScale;
	}

	public BigDecimal getMaterialUsedScale() {
		return materialUsedScale;
	}

	public void setMaterialUsedScale(BigDecimal materialUsedScale) {
		this.materialUsedScale = materialUsedScale;
	}

	public BigDecimal getBeforeMaterialUsedScale() {
		return beforeMaterialUsedScale;
	}

	public void setBeforeMaterialUsedScale(BigDecimal beforeMaterialUsedScale) {
		this.beforeMaterialUsedScale = beforeMaterialUsedScale;
	}

	public BigDecimal getMaterialUsedNum() {
		return materialUsedNum;
	}

	public void setMaterialUsedNum(BigDecimal materialUsedNum) {
		this.materialUsedNum = materialUsedNum;
	}

	public BigDecimal getBeforeMaterialUsedNum() {
		return beforeMaterialUsedNum;
	}

	public void setBeforeMaterialUsedNum(BigDecimal beforeMaterialUsedNum) {
		this.beforeMaterialUsedNum = beforeMaterialUsedNum;
	}

	public BigDecimal getMaterialPlanNum() {
		return materialPlanNum;
	}

	public void setMaterialPlanNum(BigDecimal materialPlanNum) {
		this.materialPlanNum = materialPlanNum;
	}

	public BigDecimal getBeforeMaterialPlanNum() {
		return beforeMaterialPlanNum;
	}

	public void setBeforeMaterialPlanNum(BigDecimal beforeMaterialPlanNum) {
		this.beforeMaterialPlanNum = beforeMaterialPlanNum;
	}

	public BigDecimal getMaterialPrice() {
		return materialPrice;
	}

	public void setMaterialPrice(BigDecimal materialPrice) {
		this.materialPrice = materialPrice;
	}

	public BigDecimal getBeforeMaterialPrice() {
		return beforeMaterialPrice;
	}

	public void setBeforeMaterialPrice(BigDecimal beforeMaterialPrice) {
		this.beforeMaterialPrice = beforeMaterialPrice;
	}

	public String getMaterialUnit() {
		return materialUnit;
	}

	public void setMaterialUnit(String materialUnit) {
		this.materialUnit = materialUnit;
	}

	public String getBeforeMaterialUnit() {
		return beforeMaterialUnit;
	}

	public void setBeforeMaterialUnit(String beforeMaterialUnit) {
		this.beforeMaterialUnit = beforeMaterialUnit;
	}

	public BigDecimal getMaterialMoney() {
		return materialMoney;
	}

	public void setMaterialMoney(BigDecimal materialMoney) {
		this.materialMoney = materialMoney;
	}

	public BigDecimal getBeforeMaterialMoney() {
		return beforeMaterialMoney;
	}

	public void setBeforeMaterialMoney(BigDecimal beforeMaterialMoney) {
		this.beforeMaterialMoney = beforeMaterialMoney;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * parentId, leafFlag and levelNo are set independently. Nothing here keeps a row's leaf flag
	 * or level consistent with which rows name it as parent.
	 */
	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * Returns the boxed Boolean as stored, which can be null. Using it directly in an if or with !
	 * unboxes it and throws NullPointerException when it is null.
	 */
	public Boolean getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(Boolean leafFlag) {
		this.leafFlag = leafFlag;
	}

	/**
	 * A null levelNo unboxed into int arithmetic throws NullPointerException in the same way.
	 */
	public Integer getLevelNo() {
		return levelNo;
	}

	public void setLevelNo(Integer levelNo) {
		this.levelNo = levelNo;
	}

	public Integer getChangeType() {
		return changeType;
	}

	public void setChangeType(Integer changeType) {
		this.changeType = changeType;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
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
