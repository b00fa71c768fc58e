package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * This is one detail row of a quota design header, stored in
 * ejc_record_budgetmanage_quotadesigndetaill. Within a header, rows also form a tree through tid
 * and tpid.
 */
@TableName("ejc_record_budgetmanage_quotadesigndetaill")
public class RecordquotadesigndetaillEntity extends BaseEntity {

	/**
	 * Changing this value stops instances serialized under the old value from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	//主表id
	@TableField(value = "mid")
	private Long mid;
	//原始ID
	@TableField(value = "original_id")
	private Long originalId;
	//序号
	@TableField(value = "sort")
	private String sort;
	//分包区位编码
	@TableField(value = "son_item_code")
	private String sonItemCode;
	//分包区位名称
	@TableField(value = "son_item_name")
	private String sonItemName;
	//分包区位描述
	@TableField(value = "son_item_describe")
	private String sonItemDescribe;
	//综合单价
	@TableField(value = "engineering")
	private BigDecimal engineering;
	//分包区位人工费
	@TableField(value = "labor")
	private BigDecimal labor;
	//分包区位材料费
	@TableField(value = "material")
	private BigDecimal material;
	//分包区位机械费
	@TableField(value = "mechanical")
	private BigDecimal mechanical;
	//管理费
	@TableField(value = "management")
	private BigDecimal management;
	//利润
	@TableField(value = "profit")
	private BigDecimal profit;
	//单价
	@TableField(value = "unit_price")
	private BigDecimal unitPrice;
	//机具使用费（人工费）
	@TableField(value = "shut_labor")
	private BigDecimal shutLabor;
	//机具使用费（材料费）
	@TableField(value = "shut_material")
	private BigDecimal shutMaterial;
	//机具使用费（机械费）
	@TableField(value = "shut_mechanical")
	private BigDecimal shutMechanical;
	//机具使用费（管理费）
	@TableField(value = "shut_management")
	private BigDecimal shutManagement;
	//机具使用费（利润）
	@TableField(value = "shut_profit")
	private BigDecimal shutProfit;
	//机具使用费（单价）
	@TableField(value = "shut_price")
	private BigDecimal shutPrice;
	//分保险
	@TableField(value = "club_insurance")
	private BigDecimal clubInsurance;
	//公积金
	@TableField(value = "housing")
	private BigDecimal housing;
	//预留1
	@TableField(value = "reserved1")
	private BigDecimal reserved1;
	//预留2
	@TableField(value = "reserved2")
	private BigDecimal reserved2;
	//预留3
	@TableField(value = "reserved3")
	private BigDecimal reserved3;
	//税金
	@TableField(value = "tax")
	private BigDecimal tax;
	//合计
	@TableField(value = "estimation")
	private BigDecimal estimation;
	//注释
	@TableField(value = "memo")
	private String memo;
	//节点id
	@TableField(value = "tid")
	private String tid;
	//父节点id
	@TableField(value = "tpid")
	private String tpid;
	//计量单位
	@TableField(value = "measuring_unit")
	private String measuringUnit;


	/**
	 * 获取主表id
	 * @return
	 */
	public Long getMid() {
		// mid is the field named by pidName on RecordquotadesignEntity's detail list. It must
		// carry the header's id for this row to be loaded as that header's child.
		return mid;
	}

	/**
	 * 设置主表id
	 * @param mid
	 */
	public void setMid(Long mid) {
		this.mid = mid;
	}
	/**
	 * 获取原始ID
	 * @return
	 */
	public Long getOriginalId() {
		return originalId;
	}

	/**
	 * 设置原始ID
	 * @param originalId
	 */
	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}
	/**
	 * 获取序号
	 * @return
	 */
	public String getSort() {
		// sort is a String, so ordering by it is lexical: "10" sorts before "2" unless the values
		// are padded to equal length.
		return sort;
	}

	/**
	 * 设置序号
	 * @param sort
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}
	/**
	 * 获取分包区位编码
	 * @return
	 */
	public String getSonItemCode() {
		return sonItemCode;
	}

	/**
	 * 设置分包区位编码
	 * @param sonItemCode
	 */
	public void setSonItemCode(String sonItemCode) {
		this.sonItemCode = sonItemCode;
	}
	/**
	 * 获取分包区位名称
	 * @return
	 */
	public String getSonItemName() {
		return sonItemName;
	}

	/**
	 * 设置分包区位名称
	 * @param sonItemName
	 */
	public void setSonItemName(String sonItemName) {
		this.sonItemName = sonItemName;
	}
	/**
	 * 获取分包区位描述
	 * @return
	 */
	public String getSonItemDescribe() {
		return sonItemDescribe;
	}

	/**
	 * 设置分包区位描述
	 * @param sonItemDescribe
	 */
	public void setSonItemDescribe(String sonItemDescribe) {
		this.sonItemDescribe = sonItemDescribe;
	}
	/**
	 * 获取综合单价
	 * @return
	 */
	public BigDecimal getEngineering() {
		// engineering holds the composite unit price, per its label. It is a separate column from
		// unitPrice, and neither is computed from the other here.
		return engineering;
	}

	/**
	 * 设置综合单价
	 * @param engineering
	 */
	public void setEngineering(BigDecimal engineering) {
		this.engineering = engineering;
	}
	/**
	 * 获取分包区位人工费
	 * @return
	 */
	public BigDecimal getLabor() {
		return labor;
	}

	/**
	 * 设置分包区位人工费
	 * @param labor
	 */
	public void setLabor(BigDecimal labor) {
		this.labor = labor;
	}
	/**
	 * 获取分包区位材料费
	 * @return
	 */
	public BigDecimal getMaterial() {
		return material;
	}

	/**
	 * 设置分包区位材料费
	 * @param material
	 */
	public void setMaterial(BigDecimal material) {
		this.material = material;
	}
	/**
	 * 获取分包区位机械费
	 * @return
	 */
	public BigDecimal getMechanical() {
		return mechanical;
	}

	/**
	 * 设置分包区位机械费
	 * @param mechanical
	 */
	public void setMechanical(BigDecimal mechanical) {
		this.mechanical = mechanical;
	}
	/**
	 * 获取管理费
	 * @return
	 */
	public BigDecimal getManagement() {
		return management;
	}

	/**
	 * 设置管理费
	 * @param management
	 */
	public void setManagement(BigDecimal management) {
		this.management = management;
	}
	/**
	 * 获取利润
	 * @return
	 */
	public BigDecimal getProfit() {
		return profit;
	}

	/**
	 * 设置利润
	 * @param profit
	 */
	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}
	/**
	 * 获取单价
	 * @return
	 */
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	/**
	 * 设置单价
	 * @param unitPrice
	 */
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	/**
	 * 获取机具使用费（人工费）
	 * @return
	 */
	public BigDecimal getShutLabor() {
		// The shut fields mirror labor, material, mechanical, management, profit and unitPrice for
		// the equipment-use fee. No total in this class ties the two sets together.
		return shutLabor;
	}

	/**
	 * 设置机具使用费（人工费）
	 * @param shutLabor
	 */
	public void setShutLabor(BigDecimal shutLabor) {
		this.shutLabor = shutLabor;
	}
	/**
	 * 获取机具使用费（材料费）
	 * @return
	 */
	public BigDecimal getShutMaterial() {
		return shutMaterial;
	}

	/**
	 * 设置机具使用费（材料费）
	 * @param shutMaterial
	 */
	public void setShutMaterial(BigDecimal shutMaterial) {
		this.shutMaterial = shutMaterial;
	}
	/**
	 * 获取机具使用费（机械费）
	 * @return
	 */
	public BigDecimal getShutMechanical() {
		return shutMechanical;
	}

	/**
	 * 设置机具使用费（机械费）
	 * @param shutMechanical
	 */
	public void setShutMechanical(BigDecimal shutMechanical) {
		this.shutMechanical = shutMechanical;
	}
	/**
	 * 获取机具使用费（管理费）
	 * @return
	 */
	public BigDecimal getShutManagement() {
		return shutManagement;
	}

	/**
	 * 设置机具使用费（管理费）
	 * @param shutManagement
	 */
	public void setShutManagement(BigDecimal shutManagement) {
		this.shutManagement = shutManagement;
	}
	/**
	 * 获取机具使用费（利润）
	 * @return
	 */
	public BigDecimal getShutProfit() {
		return shutProfit;
	}

	/**
	 * 设置机具使用费（利润）
	 * @param shutProfit
	 */
	public void setShutProfit(BigDecimal shutProfit) {
		this.shutProfit = shutProfit;
	}
	/**
	 * 获取机具使用费（单价）
	 * @return
	 */
	public BigDecimal getShutPrice() {
		return shutPrice;
	}

	/**
	 * 设置机具使用费（单价）
	 * @param shutPrice
	 */
	public void setShutPrice(BigDecimal shutPrice) {
		this.shutPrice = shutPrice;
	}
	/**
	 * 获取分保险
	 * @return
	 */
	public BigDecimal getClubInsurance() {
		return clubInsurance;
	}

	/**
	 * 设置分保险
	 * @param clubInsurance
	 */
	public void setClubInsurance(BigDecimal clubInsurance) {
		this.clubInsurance = clubInsurance;
	}
	/**
	 * 获取公积金
	 * @return
	 */
	public BigDecimal getHousing() {
		return housing;
	}

	/**
	 * 设置公积金
	 * @param housing
	 */
	public void setHousing(BigDecimal housing) {
		this.housing = housing;
	}
	/**
	 * 获取预留1
	 * @return
	 */
	public BigDecimal getReserved1() {
		// reserved1 to reserved3 are plain nullable columns, and this class gives them no fixed
		// meaning.
		return reserved1;
	}

	/**
	 * 设置预留1
	 * @param reserved1
	 */
	public void setReserved1(BigDecimal reserved1) {
		this.reserved1 = reserved1;
	}
	/**
	 * 获取预留2
	 * @return
	 */
	public BigDecimal getReserved2() {
		return reserved2;
	}

	/**
	 * 设置预留2
	 * @param reserved2
	 */
	public void setReserved2(BigDecimal reserved2) {
		this.reserved2 = reserved2;
	}
	/**
	 * 获取预留3
	 * @return
	 */
	public BigDecimal getReserved3() {
		return reserved3;
	}

	/**
	 * 设置预留3
	 * @param reserved3
	 */
	public void setReserved3(BigDecimal reserved3) {
		this.reserved3 = reserved3;
	}
	/**
	 * 获取税金
	 * @return
	 */
	public BigDecimal getTax() {
		// Every BigDecimal field here is null until set. Use compareTo for equality, since equals
		// also compares scale, so 2.0 and 2.00 differ.
		return tax;
	}

	/**
	 * 设置税金
	 * @param tax
	 */
	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}
	/**
	 * 获取合计
	 * @return
	 */
	public BigDecimal getEstimation() {
		// The estimation total is stored as set. It is not the sum of the cost, insurance, housing
		// and tax fields unless a caller makes it so.
		return estimation;
	}

	/**
	 * 设置合计
	 * @param estimation
	 */
	public void setEstimation(BigDecimal estimation) {
		this.estimation = estimation;
	}
	/**
	 * 获取注释
	 * @return
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * 设置注释
	 * @param memo
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * 获取节点id
	 * @return
	 */
	public String getTid() {
		// tid identifies this row as a tree node. It is a String and is separate from the Long
		// entity id.
		return tid;
	}

	/**
	 * 设置节点id
	 * @param tid
	 */
	public void setTid(String tid) {
		this.tid = tid;
	}
	/**
	 * 获取父节点id
	 * @return
	 */
	public String getTpid() {
		// tpid holds the parent row's tid. Nothing here checks that such a parent exists.
		return tpid;
	}

	/**
	 * 设置父节点id
	 * @param tpid
	 */
	public void setTpid(String tpid) {
		this.tpid = tpid;
	}
	/**
	 * 获取计量单位
	 * @return
	 */
	public String getMeasuringUnit() {
		return measuringUnit;
	}

	/**
	 * 设置计量单位
	 * @param measuringUnit
	 */
	public void setMeasuringUnit(String measuringUnit) {
		this.measuringUnit = measuringUnit;
	}


}
