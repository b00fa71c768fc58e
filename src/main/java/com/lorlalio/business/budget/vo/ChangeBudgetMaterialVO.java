/*
 * Holds one material line of a budget change. It carries a changeBudgetId, a code, a work item by
 * id, number and name, and a material type with its name. It also holds text for the component,
 * its configuration detail, reference model, brand and remarks, plus a quantity and three
 * BigDecimal prices. Two accessor pairs carry refer annotations: workId names tcx-projectWbs and
 * materialType names tcx-materialType. Every member is a plain getter or setter, with no checks
 * and no computed values.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class ChangeBudgetMaterialVO extends BaseVO {

	private static final long serialVersionUID = 1L;
	
	private Long changeBudgetId;
	private String code;
	private Long workId;
	private String workNum;
	private String workName;
	/**
	 * materialType is an id annotated with the tcx-materialType refer code on its accessors.
	 * materialTypeName is held separately and is not kept in step with it.
	 */
	private Long materialType;
	private String materialTypeName;
	private String componentName;
	private String configDetail;
	private String referModel;
	/**
	 * quantity is BigDecimal, so fractional quantities are kept exact, and nothing here multiplies
	 * it by the unit price.
	 */
	private BigDecimal quantity;
	private String brand;
	/**
	 * The three prices are stored independently. Setting quantity or materialTaxUnitPrice does not
	 * update materialTaxTotalPrice or materialTotalPrice, so callers must fill each one.
	 */
	private BigDecimal materialTaxUnitPrice;
	private BigDecimal materialTaxTotalPrice;
	private BigDecimal materialTotalPrice;
	private String remarks;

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

	@ReferSerialTransfer(referCode = "tcx-projectWbs")
	public Long getWorkId() {
		return workId;
	}

	@ReferDeserialTransfer
	public void setWorkId(Long workId) {
		this.workId = workId;
	}

	public String getWorkNum() {
		return workNum;
	}

	public void setWorkNum(String workNum) {
		this.workNum = workNum;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	/**
	 * This uses the same serial/deserial pairing as workId above: the serial annotation stays on
	 * the getter and the deserial one on the setter.
	 */
	@ReferSerialTransfer(referCode = "tcx-materialType")
	public Long getMaterialType() {
		return materialType;
	}

	@ReferDeserialTransfer
	public void setMaterialType(Long materialType) {
		this.materialType = materialType;
	}

	public String getMaterialTypeName() {
		return materialTypeName;
	}

	public void setMaterialTypeName(String materialTypeName) {
		this.materialTypeName = materialTypeName;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getConfigDetail() {
		return configDetail;
	}

	public void setConfigDetail(String configDetail) {
		this.configDetail = configDetail;
	}

	public String getReferModel() {
		return referModel;
	}

	public void setReferModel(String referModel) {
		this.referModel = referModel;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public BigDecimal getMaterialTaxUnitPrice() {
		return materialTaxUnitPrice;
	}

	public void setMaterialTaxUnitPrice(BigDecimal materialTaxUnitPrice) {
		this.materialTaxUnitPrice = materialTaxUnitPrice;
	}

	public BigDecimal getMaterialTaxTotalPrice() {
		return materialTaxTotalPrice;
	}

	public void setMaterialTaxTotalPrice(BigDecimal materialTaxTotalPrice) {
		this.materialTaxTotalPrice = materialTaxTotalPrice;
	}

	public BigDecimal getMaterialTotalPrice() {
		return materialTotalPrice;
	}

	public void setMaterialTotalPrice(BigDecimal materialTotalPrice) {
		this.materialTotalPrice = materialTotalPrice;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
