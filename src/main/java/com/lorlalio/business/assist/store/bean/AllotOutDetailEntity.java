/*
 * Persistent record for one line of an outbound allocation bill, mapped by MyBatis-Plus to table
 * ejc_assiststore_allot_out_detail, with each field bound to a column through @TableField. It
 * carries the material's identity (category, id, code, name, spec, unit) and its quantities. It
 * also carries allocation prices and amounts with and without tax, the matching inbound figures,
 * book-value and cost figures, and difference amounts. The class holds data only: no getter or
 * setter computes or checks anything, so the code that fills it must keep any relation between
 * quantity, price and amount. Every key and number is a Long or BigDecimal, so any of them can be
 * null when its column has no value.
 */
package com.lorlalio.business.assist.store.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 调出单明细
 */
@TableName("ejc_assiststore_allot_out_detail")
public class AllotOutDetailEntity extends BaseEntity {

	/**
	 * Fixed serialization id, so Java serialization does not compute one from the class shape, and
	 * adding fields keeps older serialized forms readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Key stored in allocat_id; the class does not check it, so a row saved with it null has no
	 * value in this column.
	 */
	@TableField("allocat_id")
	private Long allocatId; //调拨单

	/**
	 * Category id and name are separate columns, so setting one does not update the other; the
	 * same holds for material id and name, spec, unit id and unit name, and code.
	 */
	@TableField("material_category_id")
	private Long materialCategoryId; //一级物资类别
	@TableField("material_category_name")
	private String materialCategoryName; //一级物资类别名称
	@TableField("material_id")
	private Long materialId; //物资材料
	@TableField("material_name")
	private String materialName; //物资材料名称

	@TableField("material_spec")
	private String materialSpec; //物资材料规格
	@TableField("material_unit_id")
	private Long materialUnitId; //物资材料单位
	@TableField("material_unit")
	private String materialUnit; //物资材料单位名称
	/**
	 * The quantities surplusNum, allocatNum and, further down, onHandNum are separate BigDecimal
	 * columns that the class never compares, so nothing here stops allocatNum from exceeding
	 * either stock figure.
	 */
	@TableField("surplus_num")
	private BigDecimal surplusNum; //库存总量
	@TableField("allocat_num")
	private BigDecimal allocatNum; //调拨数量
	/**
	 * Allocation price, price with tax, rate, amount, amount with tax and tax are each stored
	 * exactly as set; this class applies no rounding or scale.
	 */
	@TableField("allocat_price")
	private BigDecimal allocatPrice; //调拨单价
	@TableField("allocat_tax_price")
	private BigDecimal allocatTaxPrice; //含税调拨单价
	@TableField("allocat_tax_rate")
	private BigDecimal allocatTaxRate; //调拨税率
	/**
	 * No amount is derived here: with allocatNum 10 and allocatPrice 2.5 a caller would set
	 * allocatMny to 25, but the class would just as readily keep 30 if given 30.
	 */
	@TableField("allocat_mny")
	private BigDecimal allocatMny; //调拨金额
	@TableField("allocat_tax_mny")
	private BigDecimal allocatTaxMny; //含税调拨金额
	@TableField("allocat_tax")
	private BigDecimal allocatTax; //调拨税额
	/**
	 * The inbound figures (average price, tax, amount, amount with tax, rate) are kept apart from
	 * the allocation figures, so the two can hold different values for the same line.
	 */
	@TableField("in_store_average_price")
	private BigDecimal inStoreAveragePrice; //入库均价
	@TableField("in_store_tax")
	private BigDecimal inStoreTax; //调入税额
	@TableField("in_store_mny")
	private BigDecimal inStoreMny; //调入金额
	@TableField("in_store_tax_mny")
	private BigDecimal inStoreTaxMny; //调入含税金额
	@TableField("memo")
	private String memo; //备注
	@TableField("in_store_tax_rate")
	private BigDecimal inStoreTaxRate; //调入税率

	/**
	 * These accessors for the book-value, cost, on-hand and balance fields sit above the fields
	 * they use; Java allows this, and MyBatis-Plus binds columns through the annotated fields, not
	 * through where the accessors sit.
	 */
	public BigDecimal getNetWorthTaxMny() {
		return netWorthTaxMny;
	}

	public void setNetWorthTaxMny(BigDecimal netWorthTaxMny) {
		this.netWorthTaxMny = netWorthTaxMny;
	}

	public BigDecimal getNetWorthMny() {
		return netWorthMny;
	}

	public void setNetWorthMny(BigDecimal netWorthMny) {
		this.netWorthMny = netWorthMny;
	}

	public BigDecimal getOriginalValueTaxPrice() {
		return originalValueTaxPrice;
	}

	public void setOriginalValueTaxPrice(BigDecimal originalValueTaxPrice) {
		this.originalValueTaxPrice = originalValueTaxPrice;
	}

	public BigDecimal getOriginalValuePrice() {
		return originalValuePrice;
	}

	public void setOriginalValuePrice(BigDecimal originalValuePrice) {
		this.originalValuePrice = originalValuePrice;
	}

	public BigDecimal getOriginalValueTaxMny() {
		return originalValueTaxMny;
	}

	public void setOriginalValueTaxMny(BigDecimal originalValueTaxMny) {
		this.originalValueTaxMny = originalValueTaxMny;
	}

	public BigDecimal getOriginalValueMny() {
		return originalValueMny;
	}

	public void setOriginalValueMny(BigDecimal originalValueMny) {
		this.originalValueMny = originalValueMny;
	}

	public BigDecimal getOnHandNum() {
		return onHandNum;
	}

	public void setOnHandNum(BigDecimal onHandNum) {
		this.onHandNum = onHandNum;
	}

	public BigDecimal getAllocatBlanceMny() {
		return allocatBlanceMny;
	}

	public void setAllocatBlanceMny(BigDecimal allocatBlanceMny) {
		this.allocatBlanceMny = allocatBlanceMny;
	}

	public BigDecimal getAllocatBlanceTaxMny() {
		return allocatBlanceTaxMny;
	}

	public void setAllocatBlanceTaxMny(BigDecimal allocatBlanceTaxMny) {
		this.allocatBlanceTaxMny = allocatBlanceTaxMny;
	}

	public BigDecimal getNetWorthTax() {
		return netWorthTax;
	}

	public void setNetWorthTax(BigDecimal netWorthTax) {
		this.netWorthTax = netWorthTax;
	}

	public BigDecimal getNetWorthTaxRate() {
		return netWorthTaxRate;
	}

	public void setNetWorthTaxRate(BigDecimal netWorthTaxRate) {
		this.netWorthTaxRate = netWorthTaxRate;
	}

	/**
	 * Book-value group: amount with tax, amount, tax and rate, read from the net_worth_* columns.
	 */
	@TableField("net_worth_tax_mny")
	private BigDecimal netWorthTaxMny; //调出含锐税金额
	@TableField("net_worth_mny")
	private BigDecimal netWorthMny; //调出账面金额
	/**
	 * Cost group: unit cost and total cost, each with and without tax, from the original_value_*
	 * columns; they are kept apart from the allocation price, so a line can move at a price other
	 * than its cost.
	 */
	@TableField("original_value_tax_price")
	private BigDecimal originalValueTaxPrice; //含锐调出单位成本
	@TableField("original_value_price")
	private BigDecimal originalValuePrice; //调出不含税单位成本
	@TableField("original_value_tax_mny")
	private BigDecimal originalValueTaxMny; //含锐调出成本
	@TableField("original_value_mny")
	private BigDecimal originalValueMny; //调出不含税成本

	@TableField("on_hand_num")
	private BigDecimal onHandNum; //现存量
	/**
	 * Balance amounts without and with tax are stored values, not derived from the cost or
	 * allocation figures by this class.
	 */
	@TableField("allocat_blance_mny")
	private BigDecimal allocatBlanceMny; //调出不含税差额
	@TableField("allocat_blance_tax_mny")
	private BigDecimal allocatBlanceTaxMny; //调出含税差额

	@TableField("net_worth_tax")
	private BigDecimal netWorthTax; //调出账面税额
	@TableField("net_worth_tax_rate")
	private BigDecimal netWorthTaxRate; //调出账面税率

	@TableField("material_code")
	private String materialCode; //物资编码

	/**
	 * Difference amounts without and with tax are plain stored values; a negative BigDecimal is
	 * accepted as set.
	 */
	@TableField("allot_diff_mny")
	private BigDecimal allotDiffMny; //调拨差额
	@TableField("allot_diff_tax_mny")
	private BigDecimal allotDiffTaxMny; //含税调拨差额

	public String getMaterialCode() {
		return materialCode;
	}

	public BigDecimal getAllotDiffMny() {
		return allotDiffMny;
	}

	public void setAllotDiffMny(BigDecimal allotDiffMny) {
		this.allotDiffMny = allotDiffMny;
	}

	public BigDecimal getAllotDiffTaxMny() {
		return allotDiffTaxMny;
	}

	public void setAllotDiffTaxMny(BigDecimal allotDiffTaxMny) {
		this.allotDiffTaxMny = allotDiffTaxMny;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public Long getAllocatId() {
		return allocatId;
	}

	public void setAllocatId(Long allocatId) {
		this.allocatId = allocatId;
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

	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getMaterialSpec() {
		return materialSpec;
	}

	public void setMaterialSpec(String materialSpec) {
		this.materialSpec = materialSpec;
	}

	public Long getMaterialUnitId() {
		return materialUnitId;
	}

	public void setMaterialUnitId(Long materialUnitId) {
		this.materialUnitId = materialUnitId;
	}

	public String getMaterialUnit() {
		return materialUnit;
	}

	public void setMaterialUnit(String materialUnit) {
		this.materialUnit = materialUnit;
	}

	public BigDecimal getSurplusNum() {
		return surplusNum;
	}

	public void setSurplusNum(BigDecimal surplusNum) {
		this.surplusNum = surplusNum;
	}

	public BigDecimal getAllocatNum() {
		return allocatNum;
	}

	public void setAllocatNum(BigDecimal allocatNum) {
		this.allocatNum = allocatNum;
	}

	public BigDecimal getAllocatPrice() {
		return allocatPrice;
	}

	public void setAllocatPrice(BigDecimal allocatPrice) {
		this.allocatPrice = allocatPrice;
	}

	public BigDecimal getAllocatTaxPrice() {
		return allocatTaxPrice;
	}

	public void setAllocatTaxPrice(BigDecimal allocatTaxPrice) {
		this.allocatTaxPrice = allocatTaxPrice;
	}

	public BigDecimal getAllocatTaxRate() {
		return allocatTaxRate;
	}

	public void setAllocatTaxRate(BigDecimal allocatTaxRate) {
		this.allocatTaxRate = allocatTaxRate;
	}

	public BigDecimal getAllocatMny() {
		return allocatMny;
	}

	public void setAllocatMny(BigDecimal allocatMny) {
		this.allocatMny = allocatMny;
	}

	public BigDecimal getAllocatTaxMny() {
		return allocatTaxMny;
	}

	public void setAllocatTaxMny(BigDecimal allocatTaxMny) {
		this.allocatTaxMny = allocatTaxMny;
	}

	public BigDecimal getAllocatTax() {
		return allocatTax;
	}

	public void setAllocatTax(BigDecimal allocatTax) {
		this.allocatTax = allocatTax;
	}

	public BigDecimal getInStoreAveragePrice() {
		return inStoreAveragePrice;
	}

	public void setInStoreAveragePrice(BigDecimal inStoreAveragePrice) {
		this.inStoreAveragePrice = inStoreAveragePrice;
	}

	public BigDecimal getInStoreTax() {
		return inStoreTax;
	}

	public void setInStoreTax(BigDecimal inStoreTax) {
		this.inStoreTax = inStoreTax;
	}

	public BigDecimal getInStoreMny() {
		return inStoreMny;
	}

	public void setInStoreMny(BigDecimal inStoreMny) {
		this.inStoreMny = inStoreMny;
	}

	public BigDecimal getInStoreTaxMny() {
		return inStoreTaxMny;
	}

	public void setInStoreTaxMny(BigDecimal inStoreTaxMny) {
		this.inStoreTaxMny = inStoreTaxMny;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public BigDecimal getInStoreTaxRate() {
		return inStoreTaxRate;
	}

	public void setInStoreTaxRate(BigDecimal inStoreTaxRate) {
		this.inStoreTaxRate = inStoreTaxRate;
	}
}
