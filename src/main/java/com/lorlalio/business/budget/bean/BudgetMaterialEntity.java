/*
 * Holds one material line of a budget in table tcx_budget_material, tied to the budget by
 * budgetId. It records the work item, material type, component, configuration text, reference
 * model, brand and remarks. It also holds a quantity, a tax-inclusive unit price, and
 * tax-inclusive and tax-exclusive totals. Every figure is stored as set, and none is computed from
 * another here.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("tcx_budget_material")
public class BudgetMaterialEntity extends BaseEntity {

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
	 * 外键工作内容ID
	 */
	@TableField("work_id")
	private Long workId;

	/**
	 * 工项编号
	 */
	@TableField("work_num")
	private String workNum;

	/**
	 * 工项名称
	 */
	@TableField("work_name")
	private String workName;

	/**
	 * 材料类型
	 */
	@TableField("material_type")
	private Long materialType;

	/**
	 * 材料类型名称
	 */
	@TableField("material_type_name")
	private String materialTypeName;

	/**
	 * 组件名称
	 */
	@TableField("component_name")
	private String componentName;

	/**
	 * 配置明细
	 */
	@TableField("config_detail")
	private String configDetail;

	/**
	 * 参考型号
	 */
	@TableField("refer_model")
	private String referModel;

	/**
	 * 数量
	 */
	@TableField("quantity")
	private BigDecimal quantity;

	/**
	 * 品牌
	 */
	@TableField("brand")
	private String brand;

	/**
	 * 材料各含税单价（元）
	 */
	@TableField("material_tax_unit_price")
	private BigDecimal materialTaxUnitPrice;

	/**
	 * 预算材料总价-含税
	 */
	@TableField("material_tax_total_price")
	private BigDecimal materialTaxTotalPrice;

	/**
	 * 预算材料总价-不含税
	 */
	@TableField("material_total_price")
	private BigDecimal materialTotalPrice;

	/**
	 * 备注
	 */
	@TableField("remarks")
	private String remarks;

	/**
	 * Must be the owning budget's id, since budgetId is the parent key named on BudgetEntity's
	 * material list.
	 */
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
	 * workId, workNum and workName are copies of the work item that are updated independently, so
	 * all three change together only if the caller sets them all.
	 */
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

	/**
	 * The material type id is paired with its copied name, and setting one leaves the other
	 * unchanged.
	 */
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
	 * As a BigDecimal, quantity can hold fractional amounts such as 2.5, and it may be null.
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

	/**
	 * The unit price and both totals are independent columns. With quantity 3 and unit price
	 * 10.00, the tax-inclusive total is 30.00 only if the caller sets it so. The tax-exclusive
	 * total needs a tax rate, which this class does not hold.
	 */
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

	/**
	 * Free text stored as given, separate from BudgetEntity's own remarks column.
	 */
	public String getRemarks() { return remarks; }

	public void setRemarks(String remarks) { this.remarks = remarks; }
}
