/*
 * Holds one material budget row: the owning budget id, a work package reference, a material type
 * reference, part description fields, quantity, brand, tax-inclusive unit and total prices, an
 * after-tax total and remarks. Each accessor only stores or returns its own field, so no price is
 * multiplied or checked here and the caller keeps quantity, unit price and totals consistent.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class RecordBudgetMaterialVO extends BaseVO {

    private static final long serialVersionUID = 1L;

	private Long recordBudgetId;
	private String code;
	private Long workId;
	private String workNum;
	private String workName;
	private Long materialType;
	private String materialTypeName;
	private String componentName;
	private String configDetail;
	private String referModel;
	private BigDecimal quantity;
	private String brand;
	private BigDecimal materialTaxUnitPrice;
	/**
	 * Not derived from quantity and unit price; with quantity 3 and unit price 10 this still holds
	 * only what the caller set, not 30.
	 */
	private BigDecimal materialTaxTotalPrice;
	private BigDecimal materialTotalPrice;
	private String remarks;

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
	 * 设置 工作包
	 */
	@ReferDeserialTransfer
	public void setWorkId(Long workId) {
		// Setting the work id leaves workNum and workName unchanged.
		this.workId = workId;
	}
	/**
	 * 获取 工作包
	 */
	@ReferSerialTransfer(referCode="tcx-projectWbs")
	public Long getWorkId() {
		return workId;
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
	 * 设置 物品类别
	 * @param materialType
	 */
	@ReferDeserialTransfer
	public void setMaterialType(Long materialType) {
		// Only the type id is stored; materialTypeName is set separately and can disagree with it.
		this.materialType = materialType;
	}

	/**
	 * 获取 物品类别
	 * @return
	 */
	@ReferSerialTransfer(referCode="tcx-materialType")
	public Long getMaterialType() {
		return materialType;
	}

	public String getMaterialTypeName() {
		return materialTypeName;
	}

	public void setMaterialTypeName(String materialTypeName) {
		this.materialTypeName = materialTypeName;
	}

	/**
	 * 部件名称
	 * @return
	 */
	public String getComponentName() {
		return componentName;
	}
	/**
	 * 部件名称
	 * @param componentName
	 */
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	/**
	 * 配置细则
	 * @return
	 */
	public String getConfigDetail() {
		return configDetail;
	}

	/**
	 * 配置细则
	 * @param configDetail
	 */
	public void setConfigDetail(String configDetail) {
		this.configDetail = configDetail;
	}

	/**
	 * 参考型号
	 * @return
	 */
	public String getReferModel() {
		return referModel;
	}

	/**
	 * 参考型号
	 * @param referModel
	 */
	public void setReferModel(String referModel) {
		this.referModel = referModel;
	}

	/**
	 * 数量
	 * @return
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * 数量
	 * @param quantity
	 */
	public void setQuantity(BigDecimal quantity) {
		// BigDecimal allows fractional quantities; no positivity or scale check is made.
		this.quantity = quantity;
	}

	/**
	 * 品牌
	 * @return
	 */
	public String getBrand() {
		return brand;
	}

	/**
	 * 品牌
	 * @param brand
	 */
	public void setBrand(String brand) {
		this.brand = brand;
	}

	public BigDecimal getMaterialTaxUnitPrice() {
		return materialTaxUnitPrice;
	}

	public void setMaterialTaxUnitPrice(BigDecimal materialTaxUnitPrice) {
		// Stored as given; changing the unit price does not update either total.
		this.materialTaxUnitPrice = materialTaxUnitPrice;
	}

	public BigDecimal getMaterialTaxTotalPrice() {
		return materialTaxTotalPrice;
	}

	public void setMaterialTaxTotalPrice(BigDecimal materialTaxTotalPrice) {
		this.materialTaxTotalPrice = materialTaxTotalPrice;
	}

	/**
	 * 价格金额(税后)
	 * @return
	 */
	public BigDecimal getMaterialTotalPrice() {
		return materialTotalPrice;
	}

	/**
	 * 价格金额(税后)
	 * @param materialTotalPrice
	 */
	public void setMaterialTotalPrice(BigDecimal materialTotalPrice) {
		// Independent of materialTaxTotalPrice; no tax rate is applied between the two here.
		this.materialTotalPrice = materialTotalPrice;
	}

	/**
	 * 备注
	 * @return
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * 备注
	 * @param remarks
	 */
	public void setRemarks(String remarks) {
		// Free text stored as given, null allowed.
		this.remarks = remarks;
	}

}
