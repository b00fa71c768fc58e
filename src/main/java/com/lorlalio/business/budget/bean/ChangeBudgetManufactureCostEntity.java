/*
 * Holds one cost line of a change budget in tcx_change_budget_manufacture_cost, linked back to its
 * header by changeBudgetId. Besides a cost item id, a name and a general amount, it stores travel
 * allowance, traffic, urban traffic and accommodation as separate BigDecimal columns. No method
 * adds these together, so this class does not keep amount equal to their sum.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("tcx_change_budget_manufacture_cost")
public class ChangeBudgetManufactureCostEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 变更预算ID;
	 */
	@TableField("change_budget_id")
	private Long changeBudgetId;

	/**
	 * 编码;
	 */
	@TableField("code")
	private String code;

	/**
	 * 费用项目类型;
	 */
	@TableField("cost_item")
	private Long costItem;

	/**
	 * 费用项目名称;
	 */
	@TableField("cost_item_name")
	private String costItemName;

	/**
	 * 金额;
	 */
	@TableField("amount")
	private BigDecimal amount;

	/**
	 * 出差补助;
	 */
	@TableField("travel_allowance")
	private BigDecimal travelAllowance;

	/**
	 * 交通费;
	 */
	@TableField("traffic")
	private BigDecimal traffic;

	/**
	 * 市内交通费;
	 */
	@TableField("urban_traffic")
	private BigDecimal urbanTraffic;

	/**
	 * 住宿费;
	 */
	@TableField("accommodation")
	private BigDecimal accommodation;

	public Long getChangeBudgetId() {
		return changeBudgetId;
	}

	public void setChangeBudgetId(Long changeBudgetId) {
		this.changeBudgetId = changeBudgetId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * A Long id, with the readable label held separately in costItemName. Changing one does not
	 * update the other.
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
	 * May be null when unset, so arithmetic on the result needs a null check before calling add or
	 * compareTo.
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

	public void setAccommodation(BigDecimal accommodation) {
		this.accommodation = accommodation;
	}
}
