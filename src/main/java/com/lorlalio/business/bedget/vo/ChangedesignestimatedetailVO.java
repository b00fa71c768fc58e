package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * One detail row of a design estimate change. Totals, sub-fees and unit price parts are
 * independent fields with no derivation between them.
 */
public class ChangedesignestimatedetailVO extends BaseVO {

	/**
	 * Changing this value makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;

    //变更主表id
	private Long changeMid;
    //序号
	private String sort;
    //名称
	private String name;
    //费用合计
	private BigDecimal projectCost;
    //占造价比例
	private BigDecimal costPercent;
    //工程范围
	private String projectScale;
    //单位造价
	private String unitCost;
    //预算合计
	private BigDecimal budgeTotal;
    //工程/货物预算单价--人工费
	private BigDecimal laborCost;
    //工程/货物预算单价--材料费
	private BigDecimal materialCost;
    //工程/货物预算单价--机械费
	private BigDecimal machineryCost;
    //工程/货物预算单价--管理费
	private BigDecimal businessManagerCost;
    //工程/货物预算单价--利润
	private BigDecimal profit;
    //安全文明施工费
	private BigDecimal measureItemsTotal;
    //安全文明施工费-安全文明施工费
	private BigDecimal safeCivilizedConstructionCost;
    //安全文明施工费-临时设施费
	private BigDecimal transportConsumeCost;
    //各项费用小计
	private BigDecimal scatteredExpenseseTotal;
    //规费
	private BigDecimal feesTotal;
    //税金
	private BigDecimal taxTotal;
    //单据状态
	private Integer billState;
    //单据编号
	private String code;



	/**
	 * 设置变更主表id
	 * @param changeMid
	 */
	public void setChangeMid(Long changeMid) {
		this.changeMid = changeMid;
	}
	/**
	 * 获取变更主表id
	 * @return
	 */
	public Long getChangeMid() {
		return this.changeMid;
	}

	/**
	 * 设置序号
	 * @param sort
	 */
	public void setSort(String sort) {
		// Textual order applies, so "10" sorts before "9".
		this.sort = sort;
	}
	/**
	 * 获取序号
	 * @return
	 */
	public String getSort() {
		return this.sort;
	}

	/**
	 * 设置名称
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * 获取名称
	 * @return
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 设置费用合计
	 * @param projectCost
	 */
	public void setProjectCost(BigDecimal projectCost) {
		this.projectCost = projectCost;
	}
	/**
	 * 获取费用合计
	 * @return
	 */
	public BigDecimal getProjectCost() {
		return this.projectCost;
	}

	/**
	 * 设置占造价比例
	 * @param costPercent
	 */
	public void setCostPercent(BigDecimal costPercent) {
		this.costPercent = costPercent;
	}
	/**
	 * 获取占造价比例
	 * @return
	 */
	public BigDecimal getCostPercent() {
		return this.costPercent;
	}

	/**
	 * 设置工程范围
	 * @param projectScale
	 */
	public void setProjectScale(String projectScale) {
		this.projectScale = projectScale;
	}
	/**
	 * 获取工程范围
	 * @return
	 */
	public String getProjectScale() {
		return this.projectScale;
	}

	/**
	 * 设置单位造价
	 * @param unitCost
	 */
	public void setUnitCost(String unitCost) {
		// A String, so it must be parsed before any arithmetic, and parsing fails on non-numeric
		// text.
		this.unitCost = unitCost;
	}
	/**
	 * 获取单位造价
	 * @return
	 */
	public String getUnitCost() {
		return this.unitCost;
	}

	/**
	 * 设置预算合计
	 * @param budgeTotal
	 */
	public void setBudgeTotal(BigDecimal budgeTotal) {
		// Not computed from the unit price parts, fees or tax, so changing those leaves it
		// unchanged.
		this.budgeTotal = budgeTotal;
	}
	/**
	 * 获取预算合计
	 * @return
	 */
	public BigDecimal getBudgeTotal() {
		return this.budgeTotal;
	}

	/**
	 * 设置工程/货物预算单价--人工费
	 * @param laborCost
	 */
	public void setLaborCost(BigDecimal laborCost) {
		this.laborCost = laborCost;
	}
	/**
	 * 获取工程/货物预算单价--人工费
	 * @return
	 */
	public BigDecimal getLaborCost() {
		return this.laborCost;
	}

	/**
	 * 设置工程/货物预算单价--材料费
	 * @param materialCost
	 */
	public void setMaterialCost(BigDecimal materialCost) {
		this.materialCost = materialCost;
	}
	/**
	 * 获取工程/货物预算单价--材料费
	 * @return
	 */
	public BigDecimal getMaterialCost() {
		return this.materialCost;
	}

	/**
	 * 设置工程/货物预算单价--机械费
	 * @param machineryCost
	 */
	public void setMachineryCost(BigDecimal machineryCost) {
		this.machineryCost = machineryCost;
	}
	/**
	 * 获取工程/货物预算单价--机械费
	 * @return
	 */
	public BigDecimal getMachineryCost() {
		return this.machineryCost;
	}

	/**
	 * 设置工程/货物预算单价--管理费
	 * @param businessManagerCost
	 */
	public void setBusinessManagerCost(BigDecimal businessManagerCost) {
		this.businessManagerCost = businessManagerCost;
	}
	/**
	 * 获取工程/货物预算单价--管理费
	 * @return
	 */
	public BigDecimal getBusinessManagerCost() {
		return this.businessManagerCost;
	}

	/**
	 * 设置工程/货物预算单价--利润
	 * @param profit
	 */
	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}
	/**
	 * 获取工程/货物预算单价--利润
	 * @return
	 */
	public BigDecimal getProfit() {
		return this.profit;
	}

	/**
	 * 设置安全文明施工费
	 * @param measureItemsTotal
	 */
	public void setMeasureItemsTotal(BigDecimal measureItemsTotal) {
		// Nothing keeps this total equal to safeCivilizedConstructionCost plus
		// transportConsumeCost. For example, setting the sub-fees to 30 and 20 leaves this field
		// at whatever it held before.
		this.measureItemsTotal = measureItemsTotal;
	}
	/**
	 * 获取安全文明施工费
	 * @return
	 */
	public BigDecimal getMeasureItemsTotal() {
		return this.measureItemsTotal;
	}

	/**
	 * 设置安全文明施工费-安全文明施工费
	 * @param safeCivilizedConstructionCost
	 */
	public void setSafeCivilizedConstructionCost(BigDecimal safeCivilizedConstructionCost) {
		this.safeCivilizedConstructionCost = safeCivilizedConstructionCost;
	}
	/**
	 * 获取安全文明施工费-安全文明施工费
	 * @return
	 */
	public BigDecimal getSafeCivilizedConstructionCost() {
		return this.safeCivilizedConstructionCost;
	}

	/**
	 * 设置安全文明施工费-临时设施费
	 * @param transportConsumeCost
	 */
	public void setTransportConsumeCost(BigDecimal transportConsumeCost) {
		this.transportConsumeCost = transportConsumeCost;
	}
	/**
	 * 获取安全文明施工费-临时设施费
	 * @return
	 */
	public BigDecimal getTransportConsumeCost() {
		return this.transportConsumeCost;
	}

	/**
	 * 设置各项费用小计
	 * @param scatteredExpenseseTotal
	 */
	public void setScatteredExpenseseTotal(BigDecimal scatteredExpenseseTotal) {
		this.scatteredExpenseseTotal = scatteredExpenseseTotal;
	}
	/**
	 * 获取各项费用小计
	 * @return
	 */
	public BigDecimal getScatteredExpenseseTotal() {
		return this.scatteredExpenseseTotal;
	}

	/**
	 * 设置规费
	 * @param feesTotal
	 */
	public void setFeesTotal(BigDecimal feesTotal) {
		this.feesTotal = feesTotal;
	}
	/**
	 * 获取规费
	 * @return
	 */
	public BigDecimal getFeesTotal() {
		return this.feesTotal;
	}

	/**
	 * 设置税金
	 * @param taxTotal
	 */
	public void setTaxTotal(BigDecimal taxTotal) {
		this.taxTotal = taxTotal;
	}
	/**
	 * 获取税金
	 * @return
	 */
	public BigDecimal getTaxTotal() {
		return this.taxTotal;
	}

	/**
	 * 设置单据状态
	 * @param billState
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	/**
	 * 获取单据状态
	 * @return
	 */
	public Integer getBillState() {
		return this.billState;
	}

	/**
	 * 设置单据编号
	 * @param code
	 */
	public void setCode(String code) {
		// Holds the bill number under the name code, where the other change VOs use billCode. Map
		// it by this name.
		this.code = code;
	}
	/**
	 * 获取单据编号
	 * @return
	 */
	public String getCode() {
		return this.code;
	}
}
