package com.lorlalio.business.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One row of a procurement plan detail for transfer. mid holds the id of the owning plan bill.
 */
public class ProcurementplandetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	//单据编号
	private String billCode;


	//单据状态
	private Integer billState;


	//序号
	private Long serialNumber;


	//物料编码
	private String itemCode;


	//物料名称
	private String itemName;


	//单位
	private String unit;


	//规格型号
	private String model;


	//物资类别
	private String category;


	//预算单价
	private BigDecimal budgetPrice;


	//利润估算
	private BigDecimal profitEstimates;

	//采购方式
	private String tenderingMethods;

	private String methods;

	/**
	 * Tendering implementation period as free text, unlike the Date-typed schedule fields.
	 */
	private String cycle;

	//招标实施时间（记录时间）
	private Date scheduleTenderTimes;


	//运输起始时间
	private Date plannedStartDate;


	//运输完成时间
	private Date plannedCompletionDate;


	//采购数量
	private BigDecimal quantity;


	//明细父表id（主表id）
	private Long mid;

	/**
	 * Display text for scheduleTenderTimes. The three Show fields sit beside the Date fields, and
	 * this class never derives one from the other.
	 */
	private String scheduleTenderTimesShow;

	private String plannedStartDateShow;

	private String plannedCompletionDateShow;

	/**
	 * Nested detail rows. The list starts empty so callers can add without a null check, but
	 * setChildren can replace it with any list, null included.
	 */
	private List<ProcurementplandetailVO> children = new ArrayList<>();

	/**
	 * Message for this row, kept apart from the data fields. Nothing in this class sets it.
	 */
	private String errorMsg;

	/**
	 * Kept apart from quantity, with its own accessors and no link to it here. On the entity side,
	 * purchaseQuantity is the value the approach check sums as the planned total.
	 */
	private BigDecimal purchaseQuantity;

	public BigDecimal getPurchaseQuantity() {
		return purchaseQuantity;
	}

	public void setPurchaseQuantity(BigDecimal purchaseQuantity) {
		this.purchaseQuantity = purchaseQuantity;
	}

	/**
	 * Returns the held list itself, not a copy, so a caller's changes show in this object.
	 */
	public List<ProcurementplandetailVO> getChildren() {
		return children;
	}

	public void setChildren(List<ProcurementplandetailVO> children) {
		this.children = children;
	}

	/**
	 * 获取 单据编号
	 *
	 * @return
	 */
	public String getBillCode() {
		return this.billCode;
	}

	/**
	 * 设置 单据编号
	 *
	 * @param
	 */
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * 获取 单据状态
	 *
	 * @return
	 */
	public Integer getBillState() {
		return this.billState;
	}

	/**
	 * 设置 单据状态
	 *
	 * @param
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	/**
	 * 获取 序号
	 *
	 * @return
	 */
	public Long getSerialNumber() {
		return this.serialNumber;
	}

	/**
	 * 设置 序号
	 *
	 * @param
	 */
	public void setSerialNumber(Long serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * 获取 物料编码
	 *
	 * @return
	 */
	public String getItemCode() {
		return this.itemCode;
	}

	/**
	 * 设置 物料编码
	 *
	 * @param
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * 获取 物料名称
	 *
	 * @return
	 */
	public String getItemName() {
		return this.itemName;
	}

	/**
	 * 设置 物料名称
	 *
	 * @param
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * 获取 单位
	 *
	 * @return
	 */
	public String getUnit() {
		return this.unit;
	}

	/**
	 * 设置 单位
	 *
	 * @param
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * 获取 规格型号
	 *
	 * @return
	 */
	public String getModel() {
		return this.model;
	}

	/**
	 * 设置 规格型号
	 *
	 * @param
	 */
	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * 获取 物资类别
	 *
	 * @return
	 */
	public String getCategory() {
		return this.category;
	}

	/**
	 * 设置 物资类别
	 *
	 * @param
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * 获取 预算单价
	 *
	 * @return
	 */
	public BigDecimal getBudgetPrice() {
		return this.budgetPrice;
	}

	/**
	 * 设置 预算单价
	 *
	 * @param
	 */
	public void setBudgetPrice(BigDecimal budgetPrice) {
		this.budgetPrice = budgetPrice;
	}

	/**
	 * 获取 利润估算
	 *
	 * @return
	 */
	public BigDecimal getProfitEstimates() {
		return this.profitEstimates;
	}

	/**
	 * 设置 利润估算
	 *
	 * @param
	 */
	public void setProfitEstimates(BigDecimal profitEstimates) {
		this.profitEstimates = profitEstimates;
	}



	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	/**
	 * 获取 采购方式
	 *
	 * @return
	 */
	public String getTenderingMethods() {
		return this.tenderingMethods;
	}

	/**
	 * 设置 采购方式
	 *
	 * @param
	 */
	public void setTenderingMethods(String tenderingMethods) {
		this.tenderingMethods = tenderingMethods;
	}

	/**
	 * 获取 招标实施周期
	 *
	 * @return
	 */
	public String getCycle() {
		return this.cycle;
	}

	/**
	 * 设置 招标实施周期
	 *
	 * @param
	 */
	public void setCycle(String cycle) {
		this.cycle = cycle;
	}

	/**
	 * 获取 招标实施时间（记录时间）
	 *
	 * @return
	 */
	public Date getScheduleTenderTimes() {
		return this.scheduleTenderTimes;
	}

	/**
	 * 设置 招标实施时间（记录时间）
	 *
	 * @param
	 */
	public void setScheduleTenderTimes(Date scheduleTenderTimes) {
		this.scheduleTenderTimes = scheduleTenderTimes;
	}

	/**
	 * 获取 运输起始时间
	 *
	 * @return
	 */
	public Date getPlannedStartDate() {
		return this.plannedStartDate;
	}

	/**
	 * 设置 运输起始时间
	 *
	 * @param
	 */
	public void setPlannedStartDate(Date plannedStartDate) {
		this.plannedStartDate = plannedStartDate;
	}

	/**
	 * 获取 运输完成时间
	 *
	 * @return
	 */
	public Date getPlannedCompletionDate() {
		return this.plannedCompletionDate;
	}

	/**
	 * 设置 运输完成时间
	 *
	 * @param
	 */
	public void setPlannedCompletionDate(Date plannedCompletionDate) {
		this.plannedCompletionDate = plannedCompletionDate;
	}

	/**
	 * 获取 明细父表id（主表id）
	 *
	 * @return
	 */
	public Long getMid() {
		return this.mid;
	}

	/**
	 * 设置 明细父表id（主表id）
	 *
	 * @param
	 */
	public void setMid(Long mid) {
		this.mid = mid;
	}

	/**
	 * 获取 采购数量
	 *
	 * @return
	 */
	public BigDecimal getQuantity() {
		return this.quantity;
	}


	public String getScheduleTenderTimesShow() {
		return scheduleTenderTimesShow;
	}

	public void setScheduleTenderTimesShow(String scheduleTenderTimesShow) {
		this.scheduleTenderTimesShow = scheduleTenderTimesShow;
	}

	public String getPlannedStartDateShow() {
		return plannedStartDateShow;
	}

	public void setPlannedStartDateShow(String plannedStartDateShow) {
		this.plannedStartDateShow = plannedStartDateShow;
	}

	public String getPlannedCompletionDateShow() {
		return plannedCompletionDateShow;
	}

	public void setPlannedCompletionDateShow(String plannedCompletionDateShow) {
		this.plannedCompletionDateShow = plannedCompletionDateShow;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getMethods() {
		return methods;
	}

	public void setMethods(String methods) {
		this.methods = methods;
	}
}
