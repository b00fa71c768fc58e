/*
 * Holds one row of the ejc_budget_project_detail_record table as a MyBatis-Plus entity: @TableName
 * binds the class to the table and each @TableField binds one private field to the named column.
 * The class has only plain getters and setters, so values pass in and out unchanged. Nothing here
 * computes totals, checks ranges or links the many id fields to each other. Quantities and prices
 * are BigDecimal, so decimal amounts keep their exact value and scale between Java and the
 * database.
 */
package com.lorlalio.business.zdscost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * <p>
 * 预算清单记录表 实体类
 * </p>
 *
 */
@TableName("ejc_budget_project_detail_record")
public class BudgetProjectDetailRecordEntity extends BaseEntity {

	/**
	 * Fixed serialization version number. If instances are serialized, changing it makes forms
	 * written earlier unreadable, while adding fields stays compatible as long as it remains 1L.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 预算清单id
	 */
	@TableField("budget_id")
	private Long budgetId;
	/**
	 * 打包清单id
	 */
	@TableField("pack_up_id")
	private Long packUpId;
	/**
	 * 材料清单id
	 */
	@TableField("material_list_id")
	private Long materialListId;
	/**
	 * 工程清单id
	 */
	@TableField("engineering_list_id")
	private Long engineeringListId;
	/**
	 * Integer rather than int, so a row with no value reads back as null instead of 0. Callers
	 * must handle null before unboxing it.
	 */
	@TableField("pack_up_flag")
	private Integer packUpFlag;
	/**
	 * Sits beside materialListId the way packUpFlag sits beside packUpId. The class enforces no
	 * relation between a flag and its id, so either may be set alone.
	 */
	@TableField("material_list_flag")
	private Integer materialListFlag;
	/**
	 * Same nullable Integer pattern for the engineering list. The three flags are independent
	 * columns, and the entity never keeps them consistent with one another.
	 */
	@TableField("engineering_list_flag")
	private Integer engineeringListFlag;
	/**
	 * 编码
	 */
	@TableField("code")
	private String code;
	/**
	 * 名称
	 */
	@TableField("name")
	private String name;
	/**
	 * 特征
	 */
	@TableField("feature")
	private String feature;
	/**
	 * 单位
	 */
	@TableField("unit")
	private String unit;
	/**
	 * 预算工程数量
	 */
	@TableField("contract_num")
	private BigDecimal contractNum;
	/**
	 * 结算工程数量
	 */
	@TableField("check_engineering_num")
	private BigDecimal checkEngineeringNum;
	/**
	 * 除税综合单价
	 */
	@TableField("material_price")
	private BigDecimal materialPrice;
	/**
	 * Mapped to fix_price and stored as given. This class does not derive it from materialPrice or
	 * price.
	 */
	@TableField("fix_price")
	private BigDecimal fixPrice;
	/**
	 * 综合单价（包含税价）
	 */
	@TableField("price")
	private BigDecimal price;
	/**
	 * 总价
	 */
	@TableField("money")
	private BigDecimal money;
	/**
	 * 大包层次字段
	 */
	@TableField("big_pack_sid")
	private String bigPackSid;
	/**
	 * 大包id
	 */
	@TableField("big_pack_id")
	private Long bigPackId;
	/**
	 * 大包编码
	 */
	@TableField("big_pack_code")
	private String bigPackCode;
	/**
	 * 大包名称
	 */
	@TableField("big_pack_name")
	private String bigPackName;
	/**
	 * 招采标识
	 */
	@TableField("puchase_flag")
	private String puchaseFlag;
	/**
	 * 专业层次字段
	 */
	@TableField("material_pack_sid")
	private String materialPackSid;
	/**
	 * 专业id
	 */
	@TableField("material_pack_id")
	private Long materialPackId;
	/**
	 * 专业编码
	 */
	@TableField("material_pack_code")
	private String materialPackCode;
	/**
	 * 专业名称
	 */
	@TableField("material_pack_name")
	private String materialPackName;
	/**
	 * 系统id
	 */
	@TableField("engineering_pack_id")
	private Long engineeringPackId;
	/**
	 * 系统层次字段
	 */
	@TableField("engineering_pack_sid")
	private String engineeringPackSid;
	/**
	 * 系统编码
	 */
	@TableField("engineering_pack_code")
	private String engineeringPackCode;
	/**
	 * 系统名称
	 */
	@TableField("engineering_pack_name")
	private String engineeringPackName;
	/**
	 * 费用编码
	 */
	@TableField("item_code")
	private String itemCode;
	/**
	 * 费用名称
	 */
	@TableField("item_name")
	private String itemName;
	/**
	 * 费用特征
	 */
	@TableField("item_feature")
	private String itemFeature;
	/**
	 * 费用单位
	 */
	@TableField("item_unit")
	private String itemUnit;
	/**
	 * 费用数量
	 */
	@TableField("item_num")
	private BigDecimal itemNum;
	/**
	 * First of four upper_* columns that mirror materialPrice, fixPrice, price and money by name.
	 * They are separate columns, so setting one side never updates the other.
	 */
	@TableField("upper_material_price")
	private BigDecimal upperMaterialPrice;
	@TableField("upper_fix_price")
	private BigDecimal upperFixPrice;
	@TableField("upper_price")
	private BigDecimal upperPrice;
	@TableField("upper_money")
	private BigDecimal upperMoney;
	/**
	 * changeId, changeBid and changeType are plain nullable columns, and the entity does not
	 * require them to be set together.
	 */
	@TableField("change_id")
	private Long changeId;
	@TableField("change_bid")
	private Long changeBid;
	@TableField("change_type")
	private String changeType;


	@TableField(value = "mate_type")
	private String mateType;

	@TableField(value = "material_id")
	private Long materialId;

	@TableField(value = "material_code")
	private String materialCode;

	@TableField(value = "material_name")
	private String materialName;

	@TableField(value = "material_spec")
	private String materialSpec;

	/**
	 * The accessors for sequen come before its field. Java allows members in any order, and the
	 * column mapping comes from the field's annotation, so the position changes nothing.
	 */
	public BigDecimal getSequen() {
		return sequen;
	}

	public void setSequen(BigDecimal sequen) {
		this.sequen = sequen;
	}

	/**
	 * Held as BigDecimal, so Java-side comparisons should use compareTo. equals treats 1.0 and
	 * 1.00 as different because their scales differ.
	 */
	@TableField(value = "sequen")
	private BigDecimal sequen;

	/**
	 * These accessors store and return the reference unchanged, with no null check or validation.
	 * String and BigDecimal are immutable, so a caller holding the same object cannot alter this
	 * entity through it.
	 */
	public String getMateType() {
		return mateType;
	}

	public void setMateType(String mateType) {
		this.mateType = mateType;
	}

	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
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

	public String getChangeType() {
		return changeType;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	/**
	 * budgetId is a Long that is null when unset. Nothing here checks that it refers to an
	 * existing budget row.
	 */
	public Long getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}

	public Long getPackUpId() {
		return packUpId;
	}

	public void setPackUpId(Long packUpId) {
		this.packUpId = packUpId;
	}

	public Long getMaterialListId() {
		return materialListId;
	}

	public void setMaterialListId(Long materialListId) {
		this.materialListId = materialListId;
	}

	public Long getEngineeringListId() {
		return engineeringListId;
	}

	public void setEngineeringListId(Long engineeringListId) {
		this.engineeringListId = engineeringListId;
	}

	/**
	 * Returns the flag as stored, which may be null. Unboxing a null result into an int throws
	 * NullPointerException.
	 */
	public Integer getPackUpFlag() {
		return packUpFlag;
	}

	public void setPackUpFlag(Integer packUpFlag) {
		this.packUpFlag = packUpFlag;
	}

	public Integer getMaterialListFlag() {
		return materialListFlag;
	}

	public void setMaterialListFlag(Integer materialListFlag) {
		this.materialListFlag = materialListFlag;
	}

	public Integer getEngineeringListFlag() {
		return engineeringListFlag;
	}

	public void setEngineeringListFlag(Integer engineeringListFlag) {
		this.engineeringListFlag = engineeringListFlag;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * contractNum and checkEngineeringNum are independent quantities. The entity never compares
	 * them or requires one to bound the other.
	 */
	public BigDecimal getContractNum() {
		return contractNum;
	}

	public void setContractNum(BigDecimal contractNum) {
		this.contractNum = contractNum;
	}

	public BigDecimal getCheckEngineeringNum() {
		return checkEngineeringNum;
	}

	public void setCheckEngineeringNum(BigDecimal checkEngineeringNum) {
		this.checkEngineeringNum = checkEngineeringNum;
	}

	public BigDecimal getMaterialPrice() {
		return materialPrice;
	}

	public void setMaterialPrice(BigDecimal materialPrice) {
		this.materialPrice = materialPrice;
	}

	public BigDecimal getFixPrice() {
		return fixPrice;
	}

	public void setFixPrice(BigDecimal fixPrice) {
		this.fixPrice = fixPrice;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * Returns money exactly as stored, and nothing here recomputes it from a quantity and a price.
	 * With contractNum 3 and price 10.50, money is 31.50 only if the caller set it that way.
	 */
	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	/**
	 * The sid fields are plain strings, and this class does not parse or check their format.
	 */
	public String getBigPackSid() {
		return bigPackSid;
	}

	public void setBigPackSid(String bigPackSid) {
		this.bigPackSid = bigPackSid;
	}

	public Long getBigPackId() {
		return bigPackId;
	}

	public void setBigPackId(Long bigPackId) {
		this.bigPackId = bigPackId;
	}

	public String getBigPackCode() {
		return bigPackCode;
	}

	public void setBigPackCode(String bigPackCode) {
		this.bigPackCode = bigPackCode;
	}

	public String getBigPackName() {
		return bigPackName;
	}

	public void setBigPackName(String bigPackName) {
		this.bigPackName = bigPackName;
	}

	/**
	 * puchaseFlag is a String, unlike the Integer flags above, so checks against it need string
	 * equality rather than numeric comparison.
	 */
	public String getPuchaseFlag() {
		return puchaseFlag;
	}

	public void setPuchaseFlag(String puchaseFlag) {
		this.puchaseFlag = puchaseFlag;
	}

	public String getMaterialPackSid() {
		return materialPackSid;
	}

	public void setMaterialPackSid(String materialPackSid) {
		this.materialPackSid = materialPackSid;
	}

	public Long getMaterialPackId() {
		return materialPackId;
	}

	public void setMaterialPackId(Long materialPackId) {
		this.materialPackId = materialPackId;
	}

	public String getMaterialPackCode() {
		return materialPackCode;
	}

	public void setMaterialPackCode(String materialPackCode) {
		this.materialPackCode = materialPackCode;
	}

	public String getMaterialPackName() {
		return materialPackName;
	}

	public void setMaterialPackName(String materialPackName) {
		this.materialPackName = materialPackName;
	}

	public Long getEngineeringPackId() {
		return engineeringPackId;
	}

	public void setEngineeringPackId(Long engineeringPackId) {
		this.engineeringPackId = engineeringPackId;
	}

	public String getEngineeringPackSid() {
		return engineeringPackSid;
	}

	public void setEngineeringPackSid(String engineeringPackSid) {
		this.engineeringPackSid = engineeringPackSid;
	}

	public String getEngineeringPackCode() {
		return engineeringPackCode;
	}

	public void setEngineeringPackCode(String engineeringPackCode) {
		this.engineeringPackCode = engineeringPackCode;
	}

	public String getEngineeringPackName() {
		return engineeringPackName;
	}

	public void setEngineeringPackName(String engineeringPackName) {
		this.engineeringPackName = engineeringPackName;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemFeature() {
		return itemFeature;
	}

	public void setItemFeature(String itemFeature) {
		this.itemFeature = itemFeature;
	}

	public String getItemUnit() {
		return itemUnit;
	}

	public void setItemUnit(String itemUnit) {
		this.itemUnit = itemUnit;
	}

	/**
	 * itemNum has no tie to contractNum or checkEngineeringNum, and each is persisted
	 * independently.
	 */
	public BigDecimal getItemNum() {
		return itemNum;
	}

	public void setItemNum(BigDecimal itemNum) {
		this.itemNum = itemNum;
	}

	/**
	 * Returns upperMaterialPrice as stored, which may differ from materialPrice. The class keeps
	 * no rule between the two.
	 */
	public BigDecimal getUpperMaterialPrice() {
		return upperMaterialPrice;
	}

	public void setUpperMaterialPrice(BigDecimal upperMaterialPrice) {
		this.upperMaterialPrice = upperMaterialPrice;
	}

	public BigDecimal getUpperFixPrice() {
		return upperFixPrice;
	}

	public void setUpperFixPrice(BigDecimal upperFixPrice) {
		this.upperFixPrice = upperFixPrice;
	}

	public BigDecimal getUpperPrice() {
		return upperPrice;
	}

	public void setUpperPrice(BigDecimal upperPrice) {
		this.upperPrice = upperPrice;
	}

	/**
	 * Like money, upperMoney is never derived from upperPrice and a quantity here. It holds only
	 * what a caller last set.
	 */
	public BigDecimal getUpperMoney() {
		return upperMoney;
	}

	public void setUpperMoney(BigDecimal upperMoney) {
		this.upperMoney = upperMoney;
	}

	public Long getChangeId() {
		return changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	/**
	 * changeBid is a separate Long from changeId, and setting one leaves the other untouched.
	 * Callers must set both when both apply.
	 */
	public Long getChangeBid() {
		return changeBid;
	}

	public void setChangeBid(Long changeBid) {
		this.changeBid = changeBid;
	}
}
