/*
 * Maps one row of ejc_material_purchase_contract_detail to a MyBatis-Plus entity. Each field is
 * bound to the column named in its @TableField, and the class only stores and returns values. A
 * row holds descriptive ids, codes and names, quantities and prices, and several source
 * references, all as independent columns with no declared association, so no related row is loaded
 * or updated with it. Names and codes are stored columns, not lookups, so they keep whatever was
 * set even if the record they describe changes.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_material_purchase_contract_detail")
public class PurchaseContractDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * contractId is a bare Long. Finding all detail rows of one contract means querying on this
	 * column.
	 */
	@TableField(value = "contract_id")
	private Long contractId;

	@TableField(value = "material_name")
	private String materialName;

	/**
	 * sourceContractId and sourceContractDetailId are stored alongside sourceId and sourceMainId
	 * below, with no rule tying them together. Each is set only through its own setter.
	 */
	@TableField(value = "source_contract_id")
	private Long sourceContractId;

	@TableField(value = "source_contract_detail_id")
	private Long sourceContractDetailId;


	/**
	 * The id, code and name of the material are separate columns, and so are those of type, unit,
	 * brand, project and org. Setting an id alone leaves the matching code and name as they were,
	 * so callers set all of them together.
	 */
	@TableField(value = "material_id")
	private Long materialId;

	@TableField(value = "material_code")
	private String materialCode;

	@TableField(value = "material_type_name")
	private String materialTypeName;

	@TableField(value = "material_type_code")
	private String materialTypeCode;

	@TableField(value = "material_type_id")
	private Long materialTypeId;

	@TableField(value = "detail_unit_id")
	private Long detailUnitId;

	@TableField(value = "detail_unit_name")
	private String detailUnitName;

	@TableField(value = "brand_name")
	private String brandName;

	@TableField(value = "brand_id")
	private Long brandId;

	@TableField(value = "detail_project_name")
	private String detailProjectName;

	@TableField(value = "detail_project_id")
	private Long detailProjectId;

	/**
	 * These two accessors sit between field declarations. Java ignores declaration order and
	 * MyBatis-Plus maps by annotation, so moving them changes nothing.
	 */
	public Long getSourceContractId() {
		return sourceContractId;
	}

	public void setSourceContractId(Long sourceContractId) {
		this.sourceContractId = sourceContractId;
	}

	public Long getSourceContractDetailId() {
		return sourceContractDetailId;
	}

	public void setSourceContractDetailId(Long sourceContractDetailId) {
		this.sourceContractDetailId = sourceContractDetailId;
	}

	@TableField(value = "detail_project_code")
	private String detailProjectCode;

	@TableField(value = "detail_org_name")
	private String detailOrgName;

	@TableField(value = "detail_org_id")
	private Long detailOrgId;

	@TableField(value = "detail_org_code")
	private String detailOrgCode;

	/**
	 * purNum and planNum are separate quantities. Nothing here checks one against the other or
	 * against zero, so negative or null values are stored as given.
	 */
	@TableField(value = "pur_num")
	private BigDecimal purNum;

	/**
	 * No arithmetic links price, tax price, rate, tax and amount here. A caller computing them
	 * must handle BigDecimal scale: 2.50 × 3.000 gives 7.50000 with scale 5, so round with
	 * setScale before storing if fewer places are wanted.
	 */
	@TableField(value = "detail_price")
	private BigDecimal detailPrice;

	@TableField(value = "detail_tax_price")
	private BigDecimal detailTaxPrice;

	@TableField(value = "plan_num")
	private BigDecimal planNum;

	@TableField(value = "detail_tax_mny")
	private BigDecimal detailTaxMny;

	/**
	 * Nothing here fixes whether the rate is stored as a fraction or a percentage. Code
	 * multiplying by it must match the form that existing rows use.
	 */
	@TableField(value = "detail_tax_rate")
	private BigDecimal detailTaxRate;

	@TableField(value = "detail_tax")
	private BigDecimal detailTax;

	@TableField(value = "detail_mny")
	private BigDecimal detailMny;

	@TableField(value = "detail_remark")
	private String detailRemark;

	/**
	 * A free-form String; no format is parsed or checked here.
	 */
	@TableField(value = "property_value")
	private String propertyValue;

	@TableField(value = "product_code")
	private String productCode;

	/**
	 * sourceType is a plain Integer with no enum binding, so any number, or null, is accepted and
	 * stored.
	 */
	@TableField(value = "source_type")
	private Integer sourceType;

	@TableField(value = "source_id")
	private Long sourceId;

	@TableField(value = "source_main_id")
	private Long sourceMainId;

	/**
	 * The source main code and name are stored text, not looked up from sourceMainId, so they can
	 * drift from the source record if either one changes.
	 */
	@TableField(value = "source_main_code")
	private String sourceMainCode;

	@TableField(value = "source_main_name")
	private String sourceMainName;

	public Long getContractId() {
		return this.contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	public String getMaterialName() {
		return this.materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public Long getMaterialId() {
		return this.materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public String getMaterialCode() {
		return this.materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getMaterialTypeName() {
		return this.materialTypeName;
	}

	public void setMaterialTypeName(String materialTypeName) {
		this.materialTypeName = materialTypeName;
	}

	public String getMaterialTypeCode() {
		return this.materialTypeCode;
	}

	public void setMaterialTypeCode(String materialTypeCode) {
		this.materialTypeCode = materialTypeCode;
	}

	public Long getMaterialTypeId() {
		return this.materialTypeId;
	}

	public void setMaterialTypeId(Long materialTypeId) {
		this.materialTypeId = materialTypeId;
	}

	public Long getDetailUnitId() {
		return this.detailUnitId;
	}

	public void setDetailUnitId(Long detailUnitId) {
		this.detailUnitId = detailUnitId;
	}

	public String getDetailUnitName() {
		return this.detailUnitName;
	}

	public void setDetailUnitName(String detailUnitName) {
		this.detailUnitName = detailUnitName;
	}

	public String getBrandName() {
		return this.brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public Long getBrandId() {
		return this.brandId;
	}

	public void setBrandId(Long brandId) {
		this.brandId = brandId;
	}

	public String getDetailProjectName() {
		return this.detailProjectName;
	}

	public void setDetailProjectName(String detailProjectName) {
		this.detailProjectName = detailProjectName;
	}

	public Long getDetailProjectId() {
		return this.detailProjectId;
	}

	public void setDetailProjectId(Long detailProjectId) {
		this.detailProjectId = detailProjectId;
	}

	public String getDetailProjectCode() {
		return this.detailProjectCode;
	}

	public void setDetailProjectCode(String detailProjectCode) {
		this.detailProjectCode = detailProjectCode;
	}

	public String getDetailOrgName() {
		return this.detailOrgName;
	}

	public void setDetailOrgName(String detailOrgName) {
		this.detailOrgName = detailOrgName;
	}

	public Long getDetailOrgId() {
		return this.detailOrgId;
	}

	public void setDetailOrgId(Long detailOrgId) {
		this.detailOrgId = detailOrgId;
	}

	public String getDetailOrgCode() {
		return this.detailOrgCode;
	}

	public void setDetailOrgCode(String detailOrgCode) {
		this.detailOrgCode = detailOrgCode;
	}

	public BigDecimal getPurNum() {
		return this.purNum;
	}

	public void setPurNum(BigDecimal purNum) {
		this.purNum = purNum;
	}

	public BigDecimal getDetailPrice() {
		return this.detailPrice;
	}

	public void setDetailPrice(BigDecimal detailPrice) {
		this.detailPrice = detailPrice;
	}

	public BigDecimal getDetailTaxPrice() {
		return this.detailTaxPrice;
	}

	public void setDetailTaxPrice(BigDecimal detailTaxPrice) {
		this.detailTaxPrice = detailTaxPrice;
	}

	public BigDecimal getPlanNum() {
		return this.planNum;
	}

	public void setPlanNum(BigDecimal planNum) {
		this.planNum = planNum;
	}

	public BigDecimal getDetailTaxMny() {
		return this.detailTaxMny;
	}

	public void setDetailTaxMny(BigDecimal detailTaxMny) {
		this.detailTaxMny = detailTaxMny;
	}

	public BigDecimal getDetailTaxRate() {
		return this.detailTaxRate;
	}

	public void setDetailTaxRate(BigDecimal detailTaxRate) {
		this.detailTaxRate = detailTaxRate;
	}

	public BigDecimal getDetailTax() {
		return this.detailTax;
	}

	public void setDetailTax(BigDecimal detailTax) {
		this.detailTax = detailTax;
	}

	public BigDecimal getDetailMny() {
		return this.detailMny;
	}

	/**
	 * Replaces the stored amount without touching detailTax or detailTaxMny. After changing one
	 * amount, the caller must reset the others.
	 */
	public void setDetailMny(BigDecimal detailMny) {
		this.detailMny = detailMny;
	}

	public String getDetailRemark() {
		return this.detailRemark;
	}

	public void setDetailRemark(String detailRemark) {
		this.detailRemark = detailRemark;
	}

	public String getPropertyValue() {
		return this.propertyValue;
	}

	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Integer getSourceType() {
		return this.sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public Long getSourceId() {
		return this.sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Long getSourceMainId() {
		return this.sourceMainId;
	}

	public void setSourceMainId(Long sourceMainId) {
		this.sourceMainId = sourceMainId;
	}

	public String getSourceMainCode() {
		return this.sourceMainCode;
	}

	public void setSourceMainCode(String sourceMainCode) {
		this.sourceMainCode = sourceMainCode;
	}

	public String getSourceMainName() {
		return this.sourceMainName;
	}

	public void setSourceMainName(String sourceMainName) {
		this.sourceMainName = sourceMainName;
	}

}
