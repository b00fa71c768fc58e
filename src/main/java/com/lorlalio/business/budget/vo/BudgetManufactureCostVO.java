/*
 * Carries one manufacture cost line of a budget. It holds a budget id, a code, a cost item id tied
 * to the support-defdoc refer code through annotations on its getter and setter, and the item's
 * display name. It also holds a total amount, four BigDecimal parts for travel allowance, traffic,
 * urban traffic and accommodation, and an error message string. All other members are plain
 * getters and setters.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class BudgetManufactureCostVO extends BaseVO {

	private static final long serialVersionUID = 1L;
	
	private Long budgetId;
	private String code;
	private Long costItem;
	private String costItemName;
	/**
	 * amount is stored as given. Nothing here sums the four parts into it, so the values can
	 * disagree.
	 */
	private BigDecimal amount;
	private BigDecimal travelAllowance;
	private BigDecimal traffic;
	private BigDecimal urbanTraffic;
	private BigDecimal accommodation;
	/**
	 * errorMsg is a plain text field with no link to the other values. It is the one field
	 * ChangeBudgetManufactureCostVO does not have, apart from the differently named id.
	 */
	private String errorMsg;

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

	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getCostItem() {
		return costItem;
	}

	@ReferDeserialTransfer
	public void setCostItem(Long costItem) {
		this.costItem = costItem;
	}

	public String getCostItemName() {
		return costItemName;
	}

	public void setCostItemName(String costItemName) {
		this.costItemName = costItemName;
	}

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

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
