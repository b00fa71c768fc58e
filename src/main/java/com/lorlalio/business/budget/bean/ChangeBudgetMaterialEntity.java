/*
 * Holds one material line of a change budget in tcx_change_budget_material, linked to its header
 * through changeBudgetId. A row describes the work item and the material type. It then gives the
 * component with its configuration detail, reference model and brand. Last come a quantity, a
 * tax-inclusive unit price, a tax-inclusive total and a total without tax, all plain stored
 * BigDecimals with no arithmetic between them.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("tcx_change_budget_material")
public class ChangeBudgetMaterialEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 变更预算ID;外键表tcx_change_budget的ID;
	 */
	@TableField("change_budget_id")
	private Long changeBudgetId;

	/**
	 * 物料编码;
	 */
	@TableField("code")
	private String code;

	/**
	 * 工作ID;
	 */
	@TableField("work_id")
	private Long workId;

	/**
	 * 工作编号;
	 */
	@TableField("work_num")
	private String workNum;

	/**
	 * 工作名称;
	 */
	@TableField("work_name")
	private String workName;

	/**
	 * 物料类型ID;
	 */
	@TableField("material_type")
	private Long materialType;

	/**
	 * 物料类型名称;
	 */
	@TableField("material_type_name")
	private String materialTypeName;

	/**
	 * 名称;
	 */
	@TableField("component_name")
	private String componentName;

	/**
	 * 配置详情;
	 */
	@TableField("config_detail")
	private String configDetail;

	/**
	 * 参考型号;
	 */
	@TableField("refer_model")
	private String referModel;

	/**
	 * 数量;
	 */
	@TableField("quantity")
	private BigDecimal quantity;

	/**
	 * 品牌;
	 */
	@TableField("brand")
	private String brand;

	/**
	 * 材料含税单价;
	 */
	@TableField("material_tax_unit_price")
	private BigDecimal materialTaxUnitPrice;

	/**
	 * 含税合价;
	 */
	@TableField("material_tax_total_price")
	private BigDecimal materialTaxTotalPrice;

	/**
	 * 总额-不含税;
	 */
	@TableField("material_total_price")
	private BigDecimal materialTotalPrice;

	/**
	 * 备注;
	 */
	@TableField("remarks")
	private String remarks;

	public Long getChangeBudgetId() {
		return changeBudgetId;
	}

	public void setChangeBudgetId(Long changeBudgetId) {
		this.changeBudgetId = changeBudgetId;
	}

	/**
	 * Free text: nothing here enforces uniqueness or format, so two rows can hold the same code.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Long getWorkId() {
		return workId;
	}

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

	public Long getMaterialType() {
		return materialType;
	}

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

	/**
	 * BigDecimal, so fractional quantities such as 2.5 stay exact. This class never multiplies the
	 * quantity by the unit price.
	 */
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

	/**
	 * Stored rather than computed: with quantity 3 and unit price 10.00, this field is not filled
	 * with 30.00 automatically. If it is set separately, it can disagree with that product.
	 */
	public BigDecimal getMaterialTaxTotalPrice() {
		return materialTaxTotalPrice;
	}

	public void setMaterialTaxTotalPrice(BigDecimal materialTaxTotalPrice) {
		this.materialTaxTotalPrice = materialTaxTotalPrice;
	}

	/**
	 * The tax-exclusive total is its own column. This row holds no tax rate, so the total cannot
	 * be derived here from the tax-inclusive figures.
	 */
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
