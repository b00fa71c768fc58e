/*
 * Holds one row of the ejc_probudget_budget_detail table through MyBatis-Plus, mapping each
 * @TableField to a column and moving values through getters and setters with no checks, defaults
 * or arithmetic. Its column fields match the current-value fields of BudgetChangeDetailEntity one
 * for one, without any before_ copies. parentId, leafFlag, levelNo and treeIndex place the row in
 * a tree. Fields marked exist = false, such as materialCategoryId, spec, unitName, sumNum,
 * sumMoney, materialCode, tid and tpid, live only on the object and are absent from generated SQL.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The column names match the current-value columns of the change-detail table, so a field-by-field
 * copy between the two entities lines up column for column.
 */
@TableName("ejc_probudget_budget_detail")
public class BudgetDetailEntity extends BaseEntity {

    /**
     * Fixed version number used by Java serialization. Changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long: null when unset, and == between two Long values compares references outside the
     * cached range of -128 to 127.
     */
    @TableField("budget_id")
    private Long budgetId;

    /**
     * Nothing in this class fills or checks changeId, so it holds null until some caller sets it.
     */
    @TableField("change_id")
    private Long changeId; //变更id

    @TableField("src_bid")
    private Long srcBid; // 模板id

    /**
     * 树形索引
     */
	@TableField("tree_index")
	private String treeIndex;

	/**
     * 栋号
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
     * 暂定单位
     */
	@TableField("budget_unit")
	private String budgetUnit;
	
	/**
     * 暂定单价
     */
	@TableField("budget_price")
	private BigDecimal budgetPrice;
	
	/**
     * 暂定金额
     */
	@TableField("budget_money")
	private BigDecimal budgetMoney;
	
	/**
     * 预估工程量
     */
	@TableField("cost_num")
	private BigDecimal costNum;
	
	/**
     * 预估单价
     */
	@TableField("cost_price")
	private BigDecimal costPrice;
	
	/**
     * 预估金额
     */
	@TableField("cost_money")
	private BigDecimal costMoney;
	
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
     * 材料用量比例
     */
	@TableField("material_used_scale")
	private BigDecimal materialUsedScale;
	
	/**
     * 材料用量
     */
	@TableField("material_used_num")
	private BigDecimal materialUsedNum;
	
	/**
     * 材料计划采购数量
     */
	@TableField("material_plan_num")
	private BigDecimal materialPlanNum;
	
	/**
     * 材料价值
     */
	@TableField("material_price")
	private BigDecimal materialPrice;
	
	/**
     * 材料单位
     */
	@TableField("material_unit")
	private String materialUnit;
	
	/**
     * 材料预算金额
     */
	@TableField("material_money")
	private BigDecimal materialMoney;
	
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
     * tid has no column (exist = false), so it exists only on the Java object and stays null after
     * a generated select.
     */
    @TableField(exist = false)
    private String tid;

	/**
	 * tpid behaves like tid: it is kept on the object only and never reaches the table.
	 */
	@TableField(exist = false)
	private String tpid;

	/**前端用的属性 物料分类id*/
	@TableField(exist = false)
	private Long materialCategoryId;
	/**前端用的属性 物料分类名称*/
	@TableField(exist = false)
	private String materialCategoryName;
	/**前端用的属性 规格*/
	@TableField(exist = false)
	private String spec;

	/**前端用的属性 计量单位*/
	@TableField(exist = false)
	private String unitName;

	/**前端用的属性 合同数量*/
	@TableField(exist = false)
	private BigDecimal sumNum;
	/**前端用的属性 合同金额*/
	@TableField(exist = false)
	private BigDecimal sumMoney;

	/**
	 * 变更类型
	 */
	@TableField("change_type")
	private Integer changeType;

	/**
	 * inner_code
	 */
	@TableField("inner_code")
	private String innerCode;

	/**物资类别编码，前端用的属性*/
	@TableField(exist = false)
	private String materialCode ;

    /**
     * materialCode has no column, like the other exist = false fields, so it is null on a row read
     * by generated SQL and only non-null if code sets it after loading.
     */
    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public Long getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}
	
	public String getTreeIndex() {
		return treeIndex;
	}

	public void setTreeIndex(String treeIndex) {
		this.treeIndex = treeIndex;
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
	 * setBudgetNum(4) with a budgetPrice of 25 leaves budgetMoney untouched rather than making it
	 * 100. The caller must keep quantity, price and money in step.
	 */
	public void setBudgetNum(BigDecimal budgetNum) {
		this.budgetNum = budgetNum;
	}

	public String getBudgetUnit() {
		return budgetUnit;
	}

	public void setBudgetUnit(String budgetUnit) {
		this.budgetUnit = budgetUnit;
	}

	public BigDecimal getBudgetPrice() {
		return budgetPrice;
	}

	public void setBudgetPrice(BigDecimal budgetPrice) {
		this.budgetPrice = budgetPrice;
	}

	public BigDecimal getBudgetMoney() {
		return budgetMoney;
	}

	public void setBudgetMoney(BigDecimal budgetMoney) {
		this.budgetMoney = budgetMoney;
	}

	public BigDecimal getCostNum() {
		return costNum;
	}

	public void setCostNum(BigDecimal costNum) {
		this.costNum = costNum;
	}

	public BigDecimal getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(BigDecimal costPrice) {
		this.costPrice = costPrice;
	}

	public BigDecimal getCostMoney() {
		return costMoney;
	}

	public void setCostMoney(BigDecimal costMoney) {
		this.costMoney = costMoney;
	}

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

	public BigDecimal getMaterialWeightScale() {
		return materialWeightScale;
	}

	/**
	 * Scales and amounts are stored as given, with no rounding or range check, so a negative scale
	 * or one above 1 is accepted.
	 */
	public void setMaterialWeightScale(BigDecimal materialWeightScale) {
		this.materialWeightScale = materialWeightScale;
	}

	public BigDecimal getMaterialUsedScale() {
		return materialUsedScale;
	}

	public void setMaterialUsedScale(BigDecimal materialUsedScale) {
		this.materialUsedScale = materialUsedScale;
	}

	public BigDecimal getMaterialUsedNum() {
		return materialUsedNum;
	}

	public void setMaterialUsedNum(BigDecimal materialUsedNum) {
		this.materialUsedNum = materialUsedNum;
	}

	public BigDecimal getMaterialPlanNum() {
		return materialPlanNum;
	}

	public void setMaterialPlanNum(BigDecimal materialPlanNum) {
		this.materialPlanNum = materialPlanNum;
	}

	public BigDecimal getMaterialPrice() {
		return materialPrice;
	}

	public void setMaterialPrice(BigDecimal materialPrice) {
		this.materialPrice = materialPrice;
	}

	public String getMaterialUnit() {
		return materialUnit;
	}

	public void setMaterialUnit(String materialUnit) {
		this.materialUnit = materialUnit;
	}

	public BigDecimal getMaterialMoney() {
		return materialMoney;
	}

	public void setMaterialMoney(BigDecimal materialMoney) {
		this.materialMoney = materialMoney;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getBuildingNo() {
		return buildingNo;
	}

	public void setBuildingNo(String buildingNo) {
		this.buildingNo = buildingNo;
	}

	public Long getChangeId() {
		return changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	public Long getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(Long materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	public String getMaterialCategoryName() {
		return materialCategoryName;
	}

	public void setMaterialCategoryName(String materialCategoryName) {
		this.materialCategoryName = materialCategoryName;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	/**
	 * sumNum and sumMoney have no column, so a total held here is never saved by an update through
	 * this entity and is gone after a reload.
	 */
	public BigDecimal getSumNum() {
		return sumNum;
	}

	public void setSumNum(BigDecimal sumNum) {
		this.sumNum = sumNum;
	}

	public BigDecimal getSumMoney() {
		return sumMoney;
	}

	public void setSumMoney(BigDecimal sumMoney) {
		this.sumMoney = sumMoney;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * Returns the boxed Boolean, which can be null. Unboxing it in a condition throws
	 * NullPointerException when it is null.
	 */
	public Boolean getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(Boolean leafFlag) {
		this.leafFlag = leafFlag;
	}

	public Integer getLevelNo() {
		return levelNo;
	}

	public void setLevelNo(Integer levelNo) {
		this.levelNo = levelNo;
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

    /**
     * No allowed change codes are defined or checked here, so any Integer, including null, passes
     * through.
     */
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

	/**
	 * Like every accessor above, this returns or replaces the field directly, so a shared instance
	 * changed through a setter is changed for every holder.
	 */
	public Long getSrcBid() {
		return srcBid;
	}

	public void setSrcBid(Long srcBid) {
		this.srcBid = srcBid;
	}
}
