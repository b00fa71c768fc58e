/*
 * Holds one manufacture cost line of a budget in table tcx_budget_manufacture_cost, tied to the
 * budget by budgetId. A cost item id and its copied name label the line. amount holds the line
 * total in yuan, and four travel components (allowance, traffic, urban traffic, accommodation) are
 * stored beside it.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("tcx_budget_manufacture_cost")
public class BudgetManufactureCostEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 外键ID
	 */
    @TableField("budget_id")
	private Long budgetId;

	/**
	 * 编号
	 */
	@TableField("code")
	private String code;

	/**
	 * 费用项目
	 */
	@TableField("cost_item")
	private Long costItem;

	/**
	 * 费用项目名称
	 */
	@TableField("cost_item_name")
	private String costItemName;

	/**
	 * 合计/元
	 */
	@TableField("amount")
	private BigDecimal amount;

	/**
	 * 出差补贴
	 */
	@TableField("travel_allowance")
	private BigDecimal travelAllowance;

	/**
	 * 交通费
	 */
	@TableField("traffic")
	private BigDecimal traffic;

	/**
	 * 市内交通
	 */
	@TableField("urban_traffic")
	private BigDecimal urbanTraffic;

	/**
	 * 住宿费
	 */
	@TableField("accommodation")
	private BigDecimal accommodation;

	public Long getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * costItem is an id and costItemName its copied label, and the two must be set together.
	 */
	public Long getCostItem() {
		return costItem;
	}

	public void setCostItem(Long costItem) {
		this.costItem = costItem;
	}

	public String getCostItemName() {
		return costItemName;
	}

	public void setCostItemName(String costItemName) {
		this.costItemName = costItemName;
	}

	/**
	 * The total is stored, not summed from the four components. A line with travelAllowance 100,
	 * traffic 50, urbanTraffic 20 and accommodation 30 keeps whatever amount was set, which need
	 * not be 200.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getTravelAllowance() {
		return travelAllowance;
	}

	public void setTravelAllowance(BigDecimal travelAllowance) {
		this.travelAllowance = travelAllowance;
	}

	public BigDecimal getTraffic() {
		return traffic;
	}

	public void setTraffic(BigDecimal traffic) {
		this.traffic = traffic;
	}

	public BigDecimal getUrbanTraffic() {
		return urbanTraffic;
	}

	public void setUrbanTraffic(BigDecimal urbanTraffic) {
		this.urbanTraffic = urbanTraffic;
	}

	public BigDecimal getAccommodation() {
		return accommodation;
	}

	/**
	 * Stored as given, including null, and never added into amount here.
	 */
	public void setAccommodation(BigDecimal accommodation) {
		this.accommodation = accommodation;
	}
}
