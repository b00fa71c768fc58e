/*
 * Maps one detail row of ejc_record_budgetmanage_designestimatedetail through MyBatis-Plus. The
 * row carries a cost breakdown (labor, material, machinery, management, profit, measures and other
 * totals) as BigDecimal columns, alongside text codes and a bill state. These entities are what
 * RecorddesignestimateEntity's recorddesignestimatedetailEntities list holds. recordMid is the
 * field that list's @SubEntity names as pidName, so its value ties a detail to its header row.
 * Every accessor only reads or assigns one field, so totals such as budgeTotal or
 * measureItemsTotal are stored as given and never derived from the cost parts here.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * This table name is independent of the header's table name. Both must match the database for the
 * header and its details to load.
 */
@TableName("ejc_record_budgetmanage_designestimatedetail")
public class RecorddesignestimatedetailEntity extends BaseEntity {

	/**
	 * Fixed serialization version id. Changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 设计估费主表id
	 */
	@TableField(value = "record_mid")
	private Long recordMid;

	/**
	 * 设计估费明细id
	 */
	@TableField(value = "original_id")
	private Long originalId;

	/**
	 * 排序号
	 */
	@TableField(value = "sort")
	private String sort;

	/**
	 * 工程项目名称
	 */
	@TableField(value = "name")
	private String name;

	/**
	 * 工程费用合计
	 */
	@TableField(value = "project_cost")
	private BigDecimal projectCost;

	/**
	 * 费用比例
	 */
	@TableField(value = "cost_percent")
	private BigDecimal costPercent;

	/**
	 * 项目规模
	 */
	@TableField(value = "project_scale")
	private BigDecimal projectScale;

	/**
	 * 单位成本
	 */
	@TableField(value = "unit_cost")
	private BigDecimal unitCost;

	/**
	 * 预算汇总
	 */
	@TableField(value = "budge_total")
	private BigDecimal budgeTotal;

	/**
	 * 人工费
	 */
	@TableField(value = "labor_cost")
	private BigDecimal laborCost;

	/**
	 * 材料费
	 */
	@TableField(value = "material_cost")
	private BigDecimal materialCost;

	/**
	 * 机械费
	 */
	@TableField(value = "machinery_cost")
	private BigDecimal machineryCost;

	/**
	 * 企业管理费
	 */
	@TableField(value = "business_manager_cost")
	private BigDecimal businessManagerCost;

	/**
	 * 利润
	 */
	@TableField(value = "profit")
	private BigDecimal profit;

	/**
	 * 措施项目费汇总
	 */
	@TableField(value = "measure_items_total")
	private BigDecimal measureItemsTotal;

	/**
	 * 安全文明施工费
	 */
	@TableField(value = "safe_civilized_construction_cost")
	private BigDecimal safeCivilizedConstructionCost;

	/**
	 * 运输损耗费
	 */
	@TableField(value = "transport_consume_cost")
	private BigDecimal transportConsumeCost;

	/**
	 * 零星费用汇总
	 */
	@TableField(value = "scattered_expensese_total")
	private BigDecimal scatteredExpenseseTotal;

	/**
	 * 规费汇总
	 */
	@TableField(value = "fees_total")
	private BigDecimal feesTotal;

	/**
	 * 税金汇总
	 */
	@TableField(value = "tax_total")
	private BigDecimal taxTotal;

	/**
	 * 单据状态
	 */
	@TableField(value = "bill_state")
	private Integer billState;


	/**
	 * code is its own column, separate from sonItemCode and innercode. The class never fills one
	 * from another, so each must be set on its own.
	 */
	@TableField(value = "code")
	private String code;

	/**
	 * tid and tpid are plain String columns here, as in the other record entities. No format or
	 * relation between them is checked.
	 */
	@TableField(value = "tid")
    private String tid;
	@TableField(value = "tpid")
    private String tpid;
	/**
	 * sonItemCode and sonItemName are stored separately. Changing the code leaves the name as it
	 * was.
	 */
	@TableField(value = "son_item_code")
    private String sonItemCode;
	@TableField(value = "son_item_name")
    private String sonItemName;
	 /**
	  * innercode is mapped like the other text columns and accepts null or any text unchanged.
	  */
	 @TableField(value = "innercode")
	    private String innercode;


    public Long getRecordMid() {
        return recordMid;
    }

    public void setRecordMid(Long recordMid) {
        this.recordMid = recordMid;
    }

    /**
     * This sort is textual, so "2" orders after "10" when compared as strings. The header's sort
     * is a Long, which orders numerically.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * projectCost, costPercent, projectScale and unitCost are each stored as set. For example, a
     * projectCost of 1000 and a projectScale of 10 do not make unitCost 100 unless a caller sets
     * it.
     */
    public BigDecimal getProjectCost() {
        return projectCost;
    }

    public void setProjectCost(BigDecimal projectCost) {
        this.projectCost = projectCost;
    }

    public BigDecimal getCostPercent() {
        return costPercent;
    }

    public void setCostPercent(BigDecimal costPercent) {
        this.costPercent = costPercent;
    }

    public BigDecimal getProjectScale() {
        return projectScale;
    }

    public void setProjectScale(BigDecimal projectScale) {
        this.projectScale = projectScale;
    }

    public BigDecimal getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    public BigDecimal getBudgeTotal() {
        return budgeTotal;
    }

    public void setBudgeTotal(BigDecimal budgeTotal) {
        this.budgeTotal = budgeTotal;
    }

    /**
     * laborCost, materialCost, machineryCost, businessManagerCost and profit are not added into
     * budgeTotal by this class. Each setter touches only its own field.
     */
    public BigDecimal getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(BigDecimal laborCost) {
        this.laborCost = laborCost;
    }

    public BigDecimal getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(BigDecimal materialCost) {
        this.materialCost = materialCost;
    }

    public BigDecimal getMachineryCost() {
        return machineryCost;
    }

    public void setMachineryCost(BigDecimal machineryCost) {
        this.machineryCost = machineryCost;
    }

    public BigDecimal getBusinessManagerCost() {
        return businessManagerCost;
    }

    public void setBusinessManagerCost(BigDecimal businessManagerCost) {
        this.businessManagerCost = businessManagerCost;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    /**
     * As far as this class goes, measureItemsTotal is not the sum of safeCivilizedConstructionCost
     * and transportConsumeCost. Keeping them consistent is up to the caller.
     */
    public BigDecimal getMeasureItemsTotal() {
        return measureItemsTotal;
    }

    public void setMeasureItemsTotal(BigDecimal measureItemsTotal) {
        this.measureItemsTotal = measureItemsTotal;
    }

    public BigDecimal getSafeCivilizedConstructionCost() {
        return safeCivilizedConstructionCost;
    }

    public void setSafeCivilizedConstructionCost(BigDecimal safeCivilizedConstructionCost) {
        this.safeCivilizedConstructionCost = safeCivilizedConstructionCost;
    }

    public BigDecimal getTransportConsumeCost() {
        return transportConsumeCost;
    }

    public void setTransportConsumeCost(BigDecimal transportConsumeCost) {
        this.transportConsumeCost = transportConsumeCost;
    }

    public BigDecimal getScatteredExpenseseTotal() {
        return scatteredExpenseseTotal;
    }

    public void setScatteredExpenseseTotal(BigDecimal scatteredExpenseseTotal) {
        this.scatteredExpenseseTotal = scatteredExpenseseTotal;
    }

    public BigDecimal getFeesTotal() {
        return feesTotal;
    }

    public void setFeesTotal(BigDecimal feesTotal) {
        this.feesTotal = feesTotal;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    /**
     * billState may be null, so unbox it only after a null check.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Long getOriginalId() {
		return originalId;
	}

	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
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

	public String getSonItemCode() {
		return sonItemCode;
	}

	public void setSonItemCode(String sonItemCode) {
		this.sonItemCode = sonItemCode;
	}

	public String getSonItemName() {
		return sonItemName;
	}

	public void setSonItemName(String sonItemName) {
		this.sonItemName = sonItemName;
	}

	public String getInnercode() {
		return innercode;
	}

	/**
	 * Stores the value without trimming or checks. Two details may hold the same innercode, since
	 * nothing here enforces uniqueness.
	 */
	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}
}
