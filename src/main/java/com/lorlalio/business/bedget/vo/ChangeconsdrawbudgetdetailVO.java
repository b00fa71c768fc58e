/*
 * Holds one line row of a construction-drawing budget change. A row carries text columns, a
 * quantity, per-unit price parts for labour, material, machinery, management and profit, the
 * matching totals, a sum, five fee amounts, tax, a provisional estimate and a bill state. Each
 * member only stores or returns its field, and no value is derived from another. Unit prices,
 * quantity and totals therefore agree only if the caller keeps them in step. Nothing here ties
 * changeMid to the list in ChangeconsdrawbudgetVO that holds the row, so the two links are set
 * separately.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class ChangeconsdrawbudgetdetailVO extends BaseVO {

	/**
	 * This is the same fixed serialization version id as the header VO; changing it stops Java
	 * serialization from reading streams written before the change.
	 */
	private static final long serialVersionUID = 1L;

    //变更主表id
	private Long changeMid;
    //序号
	private String sort;
    //部位
	private String section;
    //分项编码（清单项编码或定额编号）
	private String subitemCode;
    //分项名称/清单项名称【各预算文件与清单相关项对应，也可独立输入】
	private String subitemName;
    //特征描述
	private String characterDescrip;
    //预算单位
	private String estimateUnit;
    //预算工程量
	private BigDecimal engineeQuatity;
    //预算单价中：人工费（元）
	private BigDecimal unitLaborCost;
    //预算单价中：材料费（元）
	private BigDecimal unitMaterialCost;
    //预算单价中：机械费（元）
	private BigDecimal unitMachineryCost;
    //预算单价中：管理费（元）
	private BigDecimal unitBusinessManagerCost;
    //预算单价中：利润（元）
	private BigDecimal unitProfit;
    //预算单价中：综合单价（元）
	private BigDecimal comprehensiveUnitPrice;
    //预算中单项工程量总价：人工费（元）
	private BigDecimal totalLaborCost;
    //预算中单项工程量总价：材料费（元）
	private BigDecimal totalMaterialCost;
    //预算中单项工程量总价：机械费（元）
	private BigDecimal totalMachineryCost;
    //预算中单项工程量总价：管理费（元）
	private BigDecimal totalBusinessManagerCost;
    //预算中单项工程量总价：利润
	private BigDecimal totalProfit;
    //预算中单项工程量总价：综合单价
	private BigDecimal comprehensiveTotalPrice;
    //施工图预算合计
	private BigDecimal sumTotalPrice;
    //规费：1.养老保额费（元）
	private BigDecimal socialSecurity;
    //规费：2.住房保金（元）
	private BigDecimal housing;
    //规费：3.工程排污费（元）
	private BigDecimal reserved1;
    //规费：4.残疾人就业保障金（元）
	private BigDecimal reserved2;
    //规费：5.危险作业意外伤害保费（元）
	private BigDecimal reserved3;
    //税金（元）
	private BigDecimal tax;
    //暂估价（元）
	private BigDecimal provisionalEstimate;
	/**
	 * The row state is an Integer that is null until set, and it is separate from the header's
	 * billState, so changing the header's state leaves every row's state as it was.
	 */
	private Integer billState;
	


	/**
	 * 设置变更主表id
	 * @param changeMid
	 */
	public void setChangeMid(Long changeMid) {
		// Any Long, including null, is accepted; nothing here checks that a master bill with this
		// id exists.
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
		// The sort is held as text, unlike the Long sort on the header, so sorting rows by this
		// value compares characters: "10" orders before "2", and numeric order needs a parse
		// first.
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
	 * 设置分项编码（清单项编码或定额编号）
	 * @param subitemCode
	 */
	public void setSubitemCode(String subitemCode) {
		this.subitemCode = subitemCode;
	}
	/**
	 * 获取分项编码（清单项编码或定额编号）
	 * @return
	 */
	public String getSubitemCode() {
		return this.subitemCode;
	}

	/**
	 * 设置分项名称/清单项名称【各预算文件与清单相关项对应，也可独立输入】
	 * @param subitemName
	 */
	public void setSubitemName(String subitemName) {
		this.subitemName = subitemName;
	}
	/**
	 * 获取分项名称/清单项名称【各预算文件与清单相关项对应，也可独立输入】
	 * @return
	 */
	public String getSubitemName() {
		return this.subitemName;
	}

	/**
	 * 设置特征描述
	 * @param characterDescrip
	 */
	public void setCharacterDescrip(String characterDescrip) {
		this.characterDescrip = characterDescrip;
	}
	/**
	 * 获取特征描述
	 * @return
	 */
	public String getCharacterDescrip() {
		return this.characterDescrip;
	}

	/**
	 * 设置预算单位
	 * @param estimateUnit
	 */
	public void setEstimateUnit(String estimateUnit) {
		this.estimateUnit = estimateUnit;
	}
	/**
	 * 获取预算单位
	 * @return
	 */
	public String getEstimateUnit() {
		return this.estimateUnit;
	}

	/**
	 * 设置预算工程量
	 * @param engineeQuatity
	 */
	public void setEngineeQuatity(BigDecimal engineeQuatity) {
		// Setting a new quantity leaves every total field and sumTotalPrice untouched; whoever
		// changes the quantity has to rewrite those values for the row to stay consistent.
		this.engineeQuatity = engineeQuatity;
	}
	/**
	 * 获取预算工程量
	 * @return
	 */
	public BigDecimal getEngineeQuatity() {
		return this.engineeQuatity;
	}

	/**
	 * 设置预算单价中：人工费（元）
	 * @param unitLaborCost
	 */
	public void setUnitLaborCost(BigDecimal unitLaborCost) {
		// Money amounts in this row are BigDecimal values with no fixed scale, so 12.5 and 12.50
		// are both kept as given; equals returns false for that pair while compareTo returns 0.
		this.unitLaborCost = unitLaborCost;
	}
	/**
	 * 获取预算单价中：人工费（元）
	 * @return
	 */
	public BigDecimal getUnitLaborCost() {
		return this.unitLaborCost;
	}

	/**
	 * 设置预算单价中：材料费（元）
	 * @param unitMaterialCost
	 */
	public void setUnitMaterialCost(BigDecimal unitMaterialCost) {
		this.unitMaterialCost = unitMaterialCost;
	}
	/**
	 * 获取预算单价中：材料费（元）
	 * @return
	 */
	public BigDecimal getUnitMaterialCost() {
		return this.unitMaterialCost;
	}

	/**
	 * 设置预算单价中：机械费（元）
	 * @param unitMachineryCost
	 */
	public void setUnitMachineryCost(BigDecimal unitMachineryCost) {
		this.unitMachineryCost = unitMachineryCost;
	}
	/**
	 * 获取预算单价中：机械费（元）
	 * @return
	 */
	public BigDecimal getUnitMachineryCost() {
		return this.unitMachineryCost;
	}

	/**
	 * 设置预算单价中：管理费（元）
	 * @param unitBusinessManagerCost
	 */
	public void setUnitBusinessManagerCost(BigDecimal unitBusinessManagerCost) {
		this.unitBusinessManagerCost = unitBusinessManagerCost;
	}
	/**
	 * 获取预算单价中：管理费（元）
	 * @return
	 */
	public BigDecimal getUnitBusinessManagerCost() {
		return this.unitBusinessManagerCost;
	}

	/**
	 * 设置预算单价中：利润（元）
	 * @param unitProfit
	 */
	public void setUnitProfit(BigDecimal unitProfit) {
		this.unitProfit = unitProfit;
	}
	/**
	 * 获取预算单价中：利润（元）
	 * @return
	 */
	public BigDecimal getUnitProfit() {
		return this.unitProfit;
	}

	/**
	 * 设置预算单价中：综合单价（元）
	 * @param comprehensiveUnitPrice
	 */
	public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
		// This price is stored independently of the five unit cost fields; no method here derives
		// it from them or checks it against them.
		this.comprehensiveUnitPrice = comprehensiveUnitPrice;
	}
	/**
	 * 获取预算单价中：综合单价（元）
	 * @return
	 */
	public BigDecimal getComprehensiveUnitPrice() {
		return this.comprehensiveUnitPrice;
	}

	/**
	 * 设置预算中单项工程量总价：人工费（元）
	 * @param totalLaborCost
	 */
	public void setTotalLaborCost(BigDecimal totalLaborCost) {
		this.totalLaborCost = totalLaborCost;
	}
	/**
	 * 获取预算中单项工程量总价：人工费（元）
	 * @return
	 */
	public BigDecimal getTotalLaborCost() {
		return this.totalLaborCost;
	}

	/**
	 * 设置预算中单项工程量总价：材料费（元）
	 * @param totalMaterialCost
	 */
	public void setTotalMaterialCost(BigDecimal totalMaterialCost) {
		this.totalMaterialCost = totalMaterialCost;
	}
	/**
	 * 获取预算中单项工程量总价：材料费（元）
	 * @return
	 */
	public BigDecimal getTotalMaterialCost() {
		return this.totalMaterialCost;
	}

	/**
	 * 设置预算中单项工程量总价：机械费（元）
	 * @param totalMachineryCost
	 */
	public void setTotalMachineryCost(BigDecimal totalMachineryCost) {
		this.totalMachineryCost = totalMachineryCost;
	}
	/**
	 * 获取预算中单项工程量总价：机械费（元）
	 * @return
	 */
	public BigDecimal getTotalMachineryCost() {
		return this.totalMachineryCost;
	}

	/**
	 * 设置预算中单项工程量总价：管理费（元）
	 * @param totalBusinessManagerCost
	 */
	public void setTotalBusinessManagerCost(BigDecimal totalBusinessManagerCost) {
		this.totalBusinessManagerCost = totalBusinessManagerCost;
	}
	/**
	 * 获取预算中单项工程量总价：管理费（元）
	 * @return
	 */
	public BigDecimal getTotalBusinessManagerCost() {
		return this.totalBusinessManagerCost;
	}

	/**
	 * 设置预算中单项工程量总价：利润
	 * @param totalProfit
	 */
	public void setTotalProfit(BigDecimal totalProfit) {
		this.totalProfit = totalProfit;
	}
	/**
	 * 获取预算中单项工程量总价：利润
	 * @return
	 */
	public BigDecimal getTotalProfit() {
		return this.totalProfit;
	}

	/**
	 * 设置预算中单项工程量总价：综合单价
	 * @param comprehensiveTotalPrice
	 */
	public void setComprehensiveTotalPrice(BigDecimal comprehensiveTotalPrice) {
		this.comprehensiveTotalPrice = comprehensiveTotalPrice;
	}
	/**
	 * 获取预算中单项工程量总价：综合单价
	 * @return
	 */
	public BigDecimal getComprehensiveTotalPrice() {
		return this.comprehensiveTotalPrice;
	}

	/**
	 * 设置施工图预算合计
	 * @param sumTotalPrice
	 */
	public void setSumTotalPrice(BigDecimal sumTotalPrice) {
		// The row sum is set on its own, apart from the total fields and comprehensiveTotalPrice,
		// and the header's conDrawBudgetTotal is not summed from it by either class.
		this.sumTotalPrice = sumTotalPrice;
	}
	/**
	 * 获取施工图预算合计
	 * @return
	 */
	public BigDecimal getSumTotalPrice() {
		return this.sumTotalPrice;
	}

	/**
	 * 设置规费：1.养老保额费（元）
	 * @param socialSecurity
	 */
	public void setSocialSecurity(BigDecimal socialSecurity) {
		// This is the first of five fee amounts, which end with reserved3; the header's feesTotal
		// is its own field and is not computed from these values here.
		this.socialSecurity = socialSecurity;
	}
	/**
	 * 获取规费：1.养老保额费（元）
	 * @return
	 */
	public BigDecimal getSocialSecurity() {
		return this.socialSecurity;
	}

	/**
	 * 设置规费：2.住房保金（元）
	 * @param housing
	 */
	public void setHousing(BigDecimal housing) {
		this.housing = housing;
	}
	/**
	 * 获取规费：2.住房保金（元）
	 * @return
	 */
	public BigDecimal getHousing() {
		return this.housing;
	}

	/**
	 * 设置规费：3.工程排污费（元）
	 * @param reserved1
	 */
	public void setReserved1(BigDecimal reserved1) {
		this.reserved1 = reserved1;
	}
	/**
	 * 获取规费：3.工程排污费（元）
	 * @return
	 */
	public BigDecimal getReserved1() {
		return this.reserved1;
	}

	/**
	 * 设置规费：4.残疾人就业保障金（元）
	 * @param reserved2
	 */
	public void setReserved2(BigDecimal reserved2) {
		this.reserved2 = reserved2;
	}
	/**
	 * 获取规费：4.残疾人就业保障金（元）
	 * @return
	 */
	public BigDecimal getReserved2() {
		return this.reserved2;
	}

	/**
	 * 设置规费：5.危险作业意外伤害保费（元）
	 * @param reserved3
	 */
	public void setReserved3(BigDecimal reserved3) {
		this.reserved3 = reserved3;
	}
	/**
	 * 获取规费：5.危险作业意外伤害保费（元）
	 * @return
	 */
	public BigDecimal getReserved3() {
		return this.reserved3;
	}

	/**
	 * 设置税金（元）
	 * @param tax
	 */
	public void setTax(BigDecimal tax) {
		// Row-level tax is stored as given; neither class sums these row values into the header's
		// taxTotal.
		this.tax = tax;
	}
	/**
	 * 获取税金（元）
	 * @return
	 */
	public BigDecimal getTax() {
		return this.tax;
	}

	/**
	 * 设置暂估价（元）
	 * @param provisionalEstimate
	 */
	public void setProvisionalEstimate(BigDecimal provisionalEstimate) {
		// The row's provisional estimate is kept as set, and the header's provisionalEstimateTotal
		// is not derived from the rows by either class.
		this.provisionalEstimate = provisionalEstimate;
	}
	/**
	 * 获取暂估价（元）
	 * @return
	 */
	public BigDecimal getProvisionalEstimate() {
		return this.provisionalEstimate;
	}
	public Integer getBillState() {
		// Returns null for a row whose state was never set; unboxing that result into an int
		// throws NullPointerException.
		return billState;
	}
	public void setBillState(Integer billState) {
		// Any Integer, including null, is accepted, and no range of states is checked here.
		this.billState = billState;
	}
}
