/*
 * Holds one manufacture cost row: the owning budget id, a cost item reference and its name, an
 * amount and four expense figures for allowance, traffic, urban traffic and accommodation. Each
 * accessor only stores or returns its own field.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class RecordBudgetManufactureCostVO extends BaseVO {

    private static final long serialVersionUID = 1L;

	private Long recordBudgetId;
	private String code;
	private Long costItem;
	private String costItemName;
	/**
	 * Not computed from the four expense fields below; it is whatever the caller sets.
	 */
	private BigDecimal amount;
	private BigDecimal travelAllowance;
	private BigDecimal traffic;
	private BigDecimal urbanTraffic;
	private BigDecimal accommodation;


	public Long getRecordBudgetId() {
		return recordBudgetId;
	}

	public void setRecordBudgetId(Long recordBudgetId) {
		this.recordBudgetId = recordBudgetId;
	}


	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}


	/**
	 * 设置 成本项
	 */
	@ReferDeserialTransfer
	public void setCostItem(Long costItem) {
		// Only the id is stored; costItemName is a separate field and is not updated from it.
		this.costItem = costItem;
	}
	/**
	 * 获取 成本项
	 */
	@ReferSerialTransfer(referCode="support-defdoc")
	public Long getCostItem() {
		return costItem;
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
		// Stored as given; traffic and urbanTraffic are separate figures with no relation enforced
		// between them.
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
