/*
 * Carries one line of a purchase plan: material identity and category, unit, drawing and standard
 * numbers, planned quantity, unit price and total, expected arrival date, source record, remaining
 * and occupied quantities, supplier, and contract code. It also carries the owning declare plan's
 * id, name and project. These sit as plain fields on top of BaseVO, with getters and setters that
 * store and return values unchanged. The project-id and material-id accessors carry the
 * framework's refer transfer annotations, and the arrival date carries a Jackson format.
 */
package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class PurchasePlanDetailVO extends BaseVO {

	//采购申报计划明细表id
	private Long requirePlanDetailId;

	public Long getRequirePlanDetailId() {
		return requirePlanDetailId;
	}

	public void setRequirePlanDetailId(Long requirePlanDetailId) {
		this.requirePlanDetailId = requirePlanDetailId;
	}

	/**
	 * The materialDeclarePlanId field is declared further down, below serialVersionUID; field
	 * order in Java does not affect these accessors.
	 */
	public Long getMaterialDeclarePlanId() {
		return materialDeclarePlanId;
	}

	public void setMaterialDeclarePlanId(Long materialDeclarePlanId) {
		this.materialDeclarePlanId = materialDeclarePlanId;
	}

	/**
	 * Pins the serialization version id so Java serialization does not compute one from the class
	 * layout; changing it stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 采购申报计划
	 */
	private Long materialDeclarePlanId;
	/**
	 * 物资类别
	 */
	private Long materialCategoryId;
	/**
	 * 物资类型名称
	 */
	private String materialCategoryName;

	/**
	 * 计量单位
	 */
	private String unit;
	/**
	 * 主计划数量
	 */
	private BigDecimal monthPlanNum;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 物资编码
	 */
	private String materialCode;
	/**
	 * 物资单位
	 */
	private Long unitId;
	/**
	 * 物资所属类别编码
	 */
	private String materialCategoryCode;
	/**
	 * 图纸号
	 */
	private String picNo;
	/**
	 * 质量管理等级
	 */
	private String qualityLevel;
	/**
	 * 预计到货日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	private Date expectArriveDate;
	/**
	 * 型号
	 */
	private String model;
	/**
	 * 采购计划
	 */
	private Long purchasePlanId;
	/**
	 * 单据编码
	 */
	private String billCode;
	/**
	 * 物资id
	 */
	private Long materialId;
	/**
	 * 物资名称
	 */
	private String materialName;
	/**
	 * 规格
	 */
	private String spec;

	/**
	 * 月度计划单价
	 */
	private BigDecimal monthPlanPrice;

	/**
	 * 月度计划总价
	 */
	private BigDecimal monthPlanMny;

	/**
	 * 来源类型
	 */
	private Long sourceType;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 档案id
	 */
	private Long sourceId;

	/**
	 * 剩余数量
	 */
	private BigDecimal surplusNums;

	/**
	 * 自定义项1
	 */
	private String def1;

	/**
	 * 标准编号
	 */
	private String standardNo;

	/**
	 * 存放申报里的申报名称
	 */
	private String materialDeclarePlanName;

	/**
	 * 存放申报里的项目id
	 */
	private Long declarePlanProjectId;
	/**
	 * 供货单位名称
	 */
	private String supplierName;
	/**
	 * 占用数量
	 */
	private BigDecimal occupyNums;
	/**
	 * 合同编号
	 */
	private String purchaseCode;

	public String getPurchaseCode() {
		return purchaseCode;
	}

	public void setPurchaseCode(String purchaseCode) {
		this.purchaseCode = purchaseCode;
	}

	public BigDecimal getOccupyNums() {
		return occupyNums;
	}

	public void setOccupyNums(BigDecimal occupyNums) {
		this.occupyNums = occupyNums;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * The getter carries the framework's serialization refer annotation with the project-set code,
	 * and the setter carries the deserialization one; a renamed or retyped property must keep both
	 * on this pair.
	 */
	@ReferSerialTransfer(referCode = "project-set")
	public Long getDeclarePlanProjectId() {
		return declarePlanProjectId;
	}

	@ReferDeserialTransfer
	public void setDeclarePlanProjectId(Long declarePlanProjectId) {
		this.declarePlanProjectId = declarePlanProjectId;
	}

	public String getMaterialDeclarePlanName() {
		return materialDeclarePlanName;
	}

	public void setMaterialDeclarePlanName(String materialDeclarePlanName) {
		this.materialDeclarePlanName = materialDeclarePlanName;
	}

	public String getStandardNo() {
		return standardNo;
	}

	public void setStandardNo(String standardNo) {
		this.standardNo = standardNo;
	}

	public String getDef1() {
		return def1;
	}

	public void setDef1(String def1) {
		this.def1 = def1;
	}

	/**
	 * Remaining and occupied quantities are stored separately, and nothing here keeps them
	 * consistent with monthPlanNum; a relation such as 10 planned, 4 occupied and 6 remaining
	 * holds only if callers set all three themselves.
	 */
	public BigDecimal getSurplusNums() {
		return surplusNums;
	}

	public void setSurplusNums(BigDecimal surplusNums) {
		this.surplusNums = surplusNums;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * Source type is a numeric Long code rather than an enum, with no check on its range.
	 */
	public Long getSourceType() {
		return sourceType;
	}

	public void setSourceType(Long sourceType) {
		this.sourceType = sourceType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The total is not derived from monthPlanPrice and monthPlanNum here; with a quantity of 10
	 * and a price of 5, the total stays at whatever was last set, not 50, until setMonthPlanMny is
	 * called.
	 */
	public BigDecimal getMonthPlanMny() {
		return monthPlanMny;
	}

	public void setMonthPlanMny(BigDecimal monthPlanMny) {
		this.monthPlanMny = monthPlanMny;
	}

	public BigDecimal getMonthPlanPrice() {
		return monthPlanPrice;
	}

	public void setMonthPlanPrice(BigDecimal monthPlanPrice) {
		this.monthPlanPrice = monthPlanPrice;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public Long getPurchasePlanId() {
		return purchasePlanId;
	}

	public void setPurchasePlanId(Long purchasePlanId) {
		this.purchasePlanId = purchasePlanId;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * The material id accessors carry the same pair of refer annotations, here with the
	 * Material001 code; keep both when changing the property.
	 */
	@ReferSerialTransfer(referCode="Material001")
	public Long getMaterialId() {
		return materialId;
	}
	@ReferDeserialTransfer
	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * Through the field's JsonFormat, Jackson writes and parses this date as yyyy-MM-dd in GMT+8,
	 * so the time of day is dropped in JSON. For example, a Date at 23:30 UTC renders as the
	 * following calendar day, because it is 07:30 in GMT+8.
	 */
	public Date getExpectArriveDate() {
		return expectArriveDate;
	}

	public void setExpectArriveDate(Date expectArriveDate) {
		this.expectArriveDate = expectArriveDate;
	}

	public String getQualityLevel() {
		return qualityLevel;
	}

	public void setQualityLevel(String qualityLevel) {
		this.qualityLevel = qualityLevel;
	}

	public String getPicNo() {
		return picNo;
	}

	public void setPicNo(String picNo) {
		this.picNo = picNo;
	}

	public String getMaterialCategoryCode() {
		return materialCategoryCode;
	}

	public void setMaterialCategoryCode(String materialCategoryCode) {
		this.materialCategoryCode = materialCategoryCode;
	}

	public Long getUnitId() {
		return unitId;
	}

	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Every BigDecimal quantity and amount on this class defaults to null, so arithmetic on them
	 * needs a null check first.
	 */
	public BigDecimal getMonthPlanNum() {
		return monthPlanNum;
	}

	public void setMonthPlanNum(BigDecimal monthPlanNum) {
		this.monthPlanNum = monthPlanNum;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Long getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(Long materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	public String getMaterialCategoryName() {
		return materialCategoryName;
	}

	public void setMaterialCategoryName(String materialCategoryName) {
		this.materialCategoryName = materialCategoryName;
	}
}
