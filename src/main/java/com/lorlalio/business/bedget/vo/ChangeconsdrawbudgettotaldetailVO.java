package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * One summary row per unit project in a construction drawing budget change. All amounts are stored
 * as given, and nothing here computes a subtotal, share or unit cost.
 */
public class ChangeconsdrawbudgettotaldetailVO extends BaseVO {

	/**
	 * Changing this value makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;

    //变更主表id
	private Long changeMid;
    //序号
	private String sort;
    //编码
	private String code;
    //部位
	private String section;
    //单位工程名称
	private String projectUnitName;
    //费用合计
	private BigDecimal projectCost;
    //单位工程预算单价中：人工费
	private BigDecimal unitLaborCost;
    //单位工程预算单价中：材料费
	private BigDecimal unitMaterialCost;
    //单位工程预算单价中：机械费
	private BigDecimal unitMachineryCost;
    //单位工程预算单价中：管理费
	private BigDecimal unitBusinessManagerCost;
    //单位工程预算单价中：利润
	private BigDecimal unitProfit;
    //各项费用小计
	private BigDecimal itemsSubTotal;
    //规费
	private BigDecimal fees;
    //税金
	private BigDecimal tax;
    //单边措施费
	private BigDecimal unilateralMeasuresCost;
    //零星消耗费
	private BigDecimal garbageConsumption;
    //其他子项
	private BigDecimal otherItems;
    //占造价比例%
	private BigDecimal costPercent;
    //工程范围
	private String projectScale;
    //单位造价（元）
	private String unitCost;
    //单据编号
	private String billCode;
	/**
	 * Bill state with no field comment. It may be null, and its accessors are at the end of the
	 * class.
	 */
	private Integer billState;
	


	/**
	 * 设置变更主表id
	 * @param changeMid
	 */
	public void setChangeMid(Long changeMid) {
		this.changeMid = changeMid;
	}
	/**
	 * 获取变更主表id
	 * @return
	 */
	public Long getChangeMid() {
		return this.changeMid;
	}

	/**
	 * 设置序号
	 * @param sort
	 */
	public void setSort(String sort) {
		// A String, so sorting by it is textual: "10" comes before "9".
		this.sort = sort;
	}
	/**
	 * 获取序号
	 * @return
	 */
	public String getSort() {
		return this.sort;
	}

	/**
	 * 设置编码
	 * @param code
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * 获取编码
	 * @return
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 * 设置部位
	 * @param section
	 */
	public void setSection(String section) {
		this.section = section;
	}
	/**
	 * 获取部位
	 * @return
	 */
	public String getSection() {
		return this.section;
	}

	/**
	 * 设置单位工程名称
	 * @param projectUnitName
	 */
	public void setProjectUnitName(String projectUnitName) {
		this.projectUnitName = projectUnitName;
	}
	/**
	 * 获取单位工程名称
	 * @return
	 */
	public String getProjectUnitName() {
		return this.projectUnitName;
	}

	/**
	 * 设置费用合计
	 * @param projectCost
	 */
	public void setProjectCost(BigDecimal projectCost) {
		// BigDecimal keeps scale, so compare amounts with compareTo rather than equals.
		this.projectCost = projectCost;
	}
	/**
	 * 获取费用合计
	 * @return
	 */
	public BigDecimal getProjectCost() {
		return this.projectCost;
	}

	/**
	 * 设置单位工程预算单价中：人工费
	 * @param unitLaborCost
	 */
	public void setUnitLaborCost(BigDecimal unitLaborCost) {
		this.unitLaborCost = unitLaborCost;
	}
	/**
	 * 获取单位工程预算单价中：人工费
	 * @return
	 */
	public BigDecimal getUnitLaborCost() {
		return this.unitLaborCost;
	}

	/**
	 * 设置单位工程预算单价中：材料费
	 * @param unitMaterialCost
	 */
	public void setUnitMaterialCost(BigDecimal unitMaterialCost) {
		this.unitMaterialCost = unitMaterialCost;
	}
	/**
	 * 获取单位工程预算单价中：材料费
	 * @return
	 */
	public BigDecimal getUnitMaterialCost() {
		return this.unitMaterialCost;
	}

	/**
	 * 设置单位工程预算单价中：机械费
	 * @param unitMachineryCost
	 */
	public void setUnitMachineryCost(BigDecimal unitMachineryCost) {
		this.unitMachineryCost = unitMachineryCost;
	}
	/**
	 * 获取单位工程预算单价中：机械费
	 * @return
	 */
	public BigDecimal getUnitMachineryCost() {
		return this.unitMachineryCost;
	}

	/**
	 * 设置单位工程预算单价中：管理费
	 * @param unitBusinessManagerCost
	 */
	public void setUnitBusinessManagerCost(BigDecimal unitBusinessManagerCost) {
		this.unitBusinessManagerCost = unitBusinessManagerCost;
	}
	/**
	 * 获取单位工程预算单价中：管理费
	 * @return
	 */
	public BigDecimal getUnitBusinessManagerCost() {
		return this.unitBusinessManagerCost;
	}

	/**
	 * 设置单位工程预算单价中：利润
	 * @param unitProfit
	 */
	public void setUnitProfit(BigDecimal unitProfit) {
		this.unitProfit = unitProfit;
	}
	/**
	 * 获取单位工程预算单价中：利润
	 * @return
	 */
	public BigDecimal getUnitProfit() {
		return this.unitProfit;
	}

	/**
	 * 设置各项费用小计
	 * @param itemsSubTotal
	 */
	public void setItemsSubTotal(BigDecimal itemsSubTotal) {
		// Not summed from the cost parts, fees or tax on this row. Setting any of those leaves the
		// subtotal unchanged.
		this.itemsSubTotal = itemsSubTotal;
	}
	/**
	 * 获取各项费用小计
	 * @return
	 */
	public BigDecimal getItemsSubTotal() {
		return this.itemsSubTotal;
	}

	/**
	 * 设置规费
	 * @param fees
	 */
	public void setFees(BigDecimal fees) {
		this.fees = fees;
	}
	/**
	 * 获取规费
	 * @return
	 */
	public BigDecimal getFees() {
		return this.fees;
	}

	/**
	 * 设置税金
	 * @param tax
	 */
	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}
	/**
	 * 获取税金
	 * @return
	 */
	public BigDecimal getTax() {
		return this.tax;
	}

	/**
	 * 设置单边措施费
	 * @param unilateralMeasuresCost
	 */
	public void setUnilateralMeasuresCost(BigDecimal unilateralMeasuresCost) {
		this.unilateralMeasuresCost = unilateralMeasuresCost;
	}
	/**
	 * 获取单边措施费
	 * @return
	 */
	public BigDecimal getUnilateralMeasuresCost() {
		return this.unilateralMeasuresCost;
	}

	/**
	 * 设置零星消耗费
	 * @param garbageConsumption
	 */
	public void setGarbageConsumption(BigDecimal garbageConsumption) {
		this.garbageConsumption = garbageConsumption;
	}
	/**
	 * 获取零星消耗费
	 * @return
	 */
	public BigDecimal getGarbageConsumption() {
		return this.garbageConsumption;
	}

	/**
	 * 设置其他子项
	 * @param otherItems
	 */
	public void setOtherItems(BigDecimal otherItems) {
		this.otherItems = otherItems;
	}
	/**
	 * 获取其他子项
	 * @return
	 */
	public BigDecimal getOtherItems() {
		return this.otherItems;
	}

	/**
	 * 设置占造价比例%
	 * @param costPercent
	 */
	public void setCostPercent(BigDecimal costPercent) {
		// Stored as given. It is neither derived from projectCost nor range checked, so it need
		// not match the row's actual share.
		this.costPercent = costPercent;
	}
	/**
	 * 获取占造价比例%
	 * @return
	 */
	public BigDecimal getCostPercent() {
		return this.costPercent;
	}

	/**
	 * 设置工程范围
	 * @param projectScale
	 */
	public void setProjectScale(String projectScale) {
		this.projectScale = projectScale;
	}
	/**
	 * 获取工程范围
	 * @return
	 */
	public String getProjectScale() {
		return this.projectScale;
	}

	/**
	 * 设置单位造价（元）
	 * @param unitCost
	 */
	public void setUnitCost(String unitCost) {
		// Although labeled in yuan, unitCost is a String. Using it in arithmetic means parsing it
		// first, and new BigDecimal throws NumberFormatException on text such as an empty string
		// or a unit suffix.
		this.unitCost = unitCost;
	}
	/**
	 * 获取单位造价（元）
	 * @return
	 */
	public String getUnitCost() {
		return this.unitCost;
	}

	/**
	 * 设置单据编号
	 * @param billCode
	 */
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	/**
	 * 获取单据编号
	 * @return
	 */
	public String getBillCode() {
		return this.billCode;
	}
	public Integer getBillState() {
		return billState;
	}
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
}
