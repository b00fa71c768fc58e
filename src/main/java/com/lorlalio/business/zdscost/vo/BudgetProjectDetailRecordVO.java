/*
 * Holds one detail row of a package-split list as a plain data object extending BaseVO. The row
 * carries the upper-package item (code, name, feature, unit, quantities and prices), the packs it
 * is split into (big, material and engineering pack, each with id, code and name), the
 * lower-package item with its upper-limit prices, the change record keys and a set of material
 * fields. No method computes or checks anything: every field is set and read only through its own
 * setter and getter. Only the id getters and setters of the three packs carry reference-transfer
 * annotations.
 */
package com.lorlalio.business.zdscost.vo;

import com.lorlalio.business.utils.DifferenceComparison;
import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * The DifferenceComparison annotation names changeBid through the plain string compareKey, so
 * renaming that field means updating this string by hand, since nothing links the two at compile
 * time.
 */
@ApiModel("切包清单记录-明细")
@DifferenceComparison(compareKey = "changeBid")
public class BudgetProjectDetailRecordVO extends BaseVO {

	/**
	 * The serialization version is a fixed 1L and is not derived from the fields, so adding or
	 * removing fields does not change it.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * All ids are boxed Long, so an unset id is null rather than 0.
	 */
	@ApiModelProperty(value = "主表主键")
    private Long budgetId;
	@ApiModelProperty(value = "上包清单id")
    private Long packUpId;
	@ApiModelProperty(value = "下包材料清单id")
    private Long materialListId;
	@ApiModelProperty(value = "下包工程清单id")
    private Long engineeringListId;
	/**
	 * The three Integer flags use 1 for yes and 0 for no as described; being boxed they can also
	 * be null, which matches neither value.
	 */
	@ApiModelProperty(value = "是否上包清单，1是0否")
    private Integer packUpFlag;
	@ApiModelProperty(value = "是否材料清单，1是0否")
    private Integer materialListFlag;
	@ApiModelProperty(value = "是否工程清单，1是0否")
    private Integer engineeringListFlag;
	@ApiModelProperty(value = "上包清单-项目编码")
    private String code;
	@ApiModelProperty(value = "上包清单-项目名称")
    private String name;
	@ApiModelProperty(value = "上包清单-项目特征")
    private String feature;
	@ApiModelProperty(value = "上包清单-计量单位")
    private String unit;
	/**
	 * The quantities, unit prices and totals are stored exactly as given and never computed here.
	 * For example, a contract quantity of 10 at a combined price of 25.50 does not fill money with
	 * 255.00, so callers must keep money consistent themselves.
	 */
	@ApiModelProperty(value = "上包工程量-上包合同量")
    private BigDecimal contractNum;
	@ApiModelProperty(value = "上包工程量-投标复核工程量")
    private BigDecimal checkEngineeringNum;
	@ApiModelProperty(value = "上包合同价-上包材料单价")
    private BigDecimal materialPrice;
	@ApiModelProperty(value = "上包合同价-上包安装单价")
    private BigDecimal fixPrice;
	@ApiModelProperty(value = "上包合同价-上包综合单价")
    private BigDecimal price;
	@ApiModelProperty(value = "上包合同价-上包合价")
    private BigDecimal money;
	/**
	 * The big pack keeps a String sid next to a Long id; nothing here keeps the two in step, so
	 * setting one leaves the other unchanged.
	 */
	@ApiModelProperty(value = "切包情况-erp大包id")
    private String bigPackSid;
	@ApiModelProperty(value = "切包情况-大包id")
    private Long bigPackId;
	@ApiModelProperty(value = "切包情况-大包编码")
    private String bigPackCode;
	@ApiModelProperty(value = "切包情况-大包名称")
    private String bigPackName;
	/**
	 * This yes/no flag is held as a String, unlike the Integer flags above, so it must be compared
	 * as text ("1") and not as a number.
	 */
	@ApiModelProperty(value = "切包情况-是否公司采购，1是0否")
    private String puchaseFlag;
	@ApiModelProperty(value = "切包情况-erp材料包id")
    private String materialPackSid;
	@ApiModelProperty(value = "切包情况-材料包id，二级物料类别")
    private Long materialPackId;
	@ApiModelProperty(value = "切包情况-材料包编码")
    private String materialPackCode;
	@ApiModelProperty(value = "切包情况-材料包名称")
    private String materialPackName;
	/**
	 * The engineering pack has a Long id and a String sid side by side, the same pattern as the
	 * big and material packs.
	 */
	@ApiModelProperty(value = "切包情况-erp工程包id")
    private Long engineeringPackId;
	@ApiModelProperty(value = "切包情况-erp工程包id")
    private String engineeringPackSid;
	@ApiModelProperty(value = "切包情况-工程包编码")
    private String engineeringPackCode;
	@ApiModelProperty(value = "切包情况-工程包名称")
    private String engineeringPackName;
	@ApiModelProperty(value = "下包清单-项目编码")
    private String itemCode;
	@ApiModelProperty(value = "下包清单-项目名称")
    private String itemName;
	@ApiModelProperty(value = "下包清单-项目特征")
    private String itemFeature;
	@ApiModelProperty(value = "下包清单-单位")
    private String itemUnit;
	/**
	 * The lower-package quantity is independent of contractNum and checkEngineeringNum; no code
	 * here relates them.
	 */
	@ApiModelProperty(value = "下包清单-进场二次点量")
    private BigDecimal itemNum;
	/**
	 * The upper-limit prices are plain values, and nothing in this class compares them with the
	 * contract prices above or checks that upperMoney matches price times quantity.
	 */
	@ApiModelProperty(value = "上限价-上限材料单价")
    private BigDecimal upperMaterialPrice;
	@ApiModelProperty(value = "上限价-上限安装单价")
    private BigDecimal upperFixPrice;
	@ApiModelProperty(value = "上限价-上限综合单价")
    private BigDecimal upperPrice;
	@ApiModelProperty(value = "上限价-上限合价")
    private BigDecimal upperMoney;
	/**
	 * changeId identifies the change header and changeBid the change detail row; only changeBid is
	 * the key named by the class annotation.
	 */
	@ApiModelProperty(value = "变更主键")
    private Long changeId;
	@ApiModelProperty(value = "变更子表主键")
    private Long changeBid;

	/**
	 * These fields carry no ApiModelProperty, so the generated API documentation shows them
	 * without a description.
	 */
	private String changeType;
	private String mateType;
	private Long materialId;//物料id
	private String materialCode;//物料编码
	private String materialName;//物料名称
	private String materialSpec;//规格型号
	/**
	 * As a BigDecimal this value should be ordered with compareTo, because equals also compares
	 * scale and treats 1.0 and 1.00 as different.
	 */
	private BigDecimal sequen;

	/**
	 * Every getter and setter below is a direct read or write with no validation or copying, so
	 * null and any BigDecimal scale are stored exactly as passed.
	 */
	public BigDecimal getSequen() {
		return sequen;
	}

	public void setSequen(BigDecimal sequen) {
		this.sequen = sequen;
	}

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
	 * The accessors from here on are written with an explicit this but behave the same as the ones
	 * above.
	 */
	public Long getBudgetId() {
		return this.budgetId;
	}

	public void setBudgetId(Long budgetId){
		this.budgetId = budgetId;
	}
	public Long getPackUpId() {
		return this.packUpId;
	}

	public void setPackUpId(Long packUpId){
		this.packUpId = packUpId;
	}
	public Long getMaterialListId() {
		return this.materialListId;
	}

	public void setMaterialListId(Long materialListId){
		this.materialListId = materialListId;
	}
	public Long getEngineeringListId() {
		return this.engineeringListId;
	}

	public void setEngineeringListId(Long engineeringListId){
		this.engineeringListId = engineeringListId;
	}
	public Integer getPackUpFlag() {
		return this.packUpFlag;
	}

	public void setPackUpFlag(Integer packUpFlag){
		this.packUpFlag = packUpFlag;
	}
	public Integer getMaterialListFlag() {
		return this.materialListFlag;
	}

	public void setMaterialListFlag(Integer materialListFlag){
		this.materialListFlag = materialListFlag;
	}
	public Integer getEngineeringListFlag() {
		return this.engineeringListFlag;
	}

	public void setEngineeringListFlag(Integer engineeringListFlag){
		this.engineeringListFlag = engineeringListFlag;
	}
	public String getCode() {
		return this.code;
	}

	public void setCode(String code){
		this.code = code;
	}
	public String getName() {
		return this.name;
	}

	public void setName(String name){
		this.name = name;
	}
	public String getFeature() {
		return this.feature;
	}

	public void setFeature(String feature){
		this.feature = feature;
	}
	public String getUnit() {
		return this.unit;
	}

	public void setUnit(String unit){
		this.unit = unit;
	}
	public BigDecimal getContractNum() {
		return this.contractNum;
	}

	public void setContractNum(BigDecimal contractNum){
		this.contractNum = contractNum;
	}
	public BigDecimal getCheckEngineeringNum() {
		return this.checkEngineeringNum;
	}

	public void setCheckEngineeringNum(BigDecimal checkEngineeringNum){
		this.checkEngineeringNum = checkEngineeringNum;
	}
	public BigDecimal getMaterialPrice() {
		return this.materialPrice;
	}

	public void setMaterialPrice(BigDecimal materialPrice){
		this.materialPrice = materialPrice;
	}
	public BigDecimal getFixPrice() {
		return this.fixPrice;
	}

	public void setFixPrice(BigDecimal fixPrice){
		this.fixPrice = fixPrice;
	}
	public BigDecimal getPrice() {
		return this.price;
	}

	public void setPrice(BigDecimal price){
		this.price = price;
	}
	public BigDecimal getMoney() {
		return this.money;
	}

	public void setMoney(BigDecimal money){
		this.money = money;
	}
	public String getBigPackSid() {
		return this.bigPackSid;
	}

	public void setBigPackSid(String bigPackSid){
		this.bigPackSid = bigPackSid;
	}
	/**
	 * The big pack id getter is tagged for serialization with the refer code "support-defdoc"; the
	 * annotation sits on the accessor, not the field, so replacing the getter would drop it.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getBigPackId() {
		return this.bigPackId;
	}
	/**
	 * The matching setter is tagged for deserialization; keep it paired with the getter annotation
	 * above when editing either one.
	 */
	@ReferDeserialTransfer
	public void setBigPackId(Long bigPackId){
		this.bigPackId = bigPackId;
	}
	public String getBigPackCode() {
		return this.bigPackCode;
	}

	public void setBigPackCode(String bigPackCode){
		this.bigPackCode = bigPackCode;
	}
	public String getBigPackName() {
		return this.bigPackName;
	}

	public void setBigPackName(String bigPackName){
		this.bigPackName = bigPackName;
	}
	public String getPuchaseFlag() {
		return this.puchaseFlag;
	}

	public void setPuchaseFlag(String puchaseFlag){
		this.puchaseFlag = puchaseFlag;
	}
	public String getMaterialPackSid() {
		return this.materialPackSid;
	}

	public void setMaterialPackSid(String materialPackSid){
		this.materialPackSid = materialPackSid;
	}
	/**
	 * The material pack id getter uses the refer code "ref-zdsmteral-category", and its setter
	 * below is tagged for deserialization in the same way as the big pack pair.
	 */
	@ReferSerialTransfer(referCode = "ref-zdsmteral-category")
	public Long getMaterialPackId() {
		return this.materialPackId;
	}
	@ReferDeserialTransfer
	public void setMaterialPackId(Long materialPackId){
		this.materialPackId = materialPackId;
	}
	public String getMaterialPackCode() {
		return this.materialPackCode;
	}

	public void setMaterialPackCode(String materialPackCode){
		this.materialPackCode = materialPackCode;
	}
	public String getMaterialPackName() {
		return this.materialPackName;
	}

	public void setMaterialPackName(String materialPackName){
		this.materialPackName = materialPackName;
	}
	/**
	 * The engineering pack id getter uses the refer code "zds-subType"; its String sid counterpart
	 * further down has no such annotation.
	 */
	@ReferSerialTransfer(referCode = "zds-subType")
	public Long getEngineeringPackId() {
		return this.engineeringPackId;
	}
	@ReferDeserialTransfer
	public void setEngineeringPackId(Long engineeringPackId){
		this.engineeringPackId = engineeringPackId;
	}
	public String getEngineeringPackSid() {
		return this.engineeringPackSid;
	}

	public void setEngineeringPackSid(String engineeringPackSid){
		this.engineeringPackSid = engineeringPackSid;
	}
	public String getEngineeringPackCode() {
		return this.engineeringPackCode;
	}

	public void setEngineeringPackCode(String engineeringPackCode){
		this.engineeringPackCode = engineeringPackCode;
	}
	public String getEngineeringPackName() {
		return this.engineeringPackName;
	}

	public void setEngineeringPackName(String engineeringPackName){
		this.engineeringPackName = engineeringPackName;
	}
	public String getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(String itemCode){
		this.itemCode = itemCode;
	}
	public String getItemName() {
		return this.itemName;
	}

	public void setItemName(String itemName){
		this.itemName = itemName;
	}
	public String getItemFeature() {
		return this.itemFeature;
	}

	public void setItemFeature(String itemFeature){
		this.itemFeature = itemFeature;
	}
	public String getItemUnit() {
		return this.itemUnit;
	}

	public void setItemUnit(String itemUnit){
		this.itemUnit = itemUnit;
	}
	public BigDecimal getItemNum() {
		return this.itemNum;
	}

	public void setItemNum(BigDecimal itemNum){
		this.itemNum = itemNum;
	}
	public BigDecimal getUpperMaterialPrice() {
		return this.upperMaterialPrice;
	}

	public void setUpperMaterialPrice(BigDecimal upperMaterialPrice){
		this.upperMaterialPrice = upperMaterialPrice;
	}
	public BigDecimal getUpperFixPrice() {
		return this.upperFixPrice;
	}

	public void setUpperFixPrice(BigDecimal upperFixPrice){
		this.upperFixPrice = upperFixPrice;
	}
	public BigDecimal getUpperPrice() {
		return this.upperPrice;
	}

	public void setUpperPrice(BigDecimal upperPrice){
		this.upperPrice = upperPrice;
	}
	public BigDecimal getUpperMoney() {
		return this.upperMoney;
	}

	public void setUpperMoney(BigDecimal upperMoney){
		this.upperMoney = upperMoney;
	}
	public Long getChangeId() {
		return this.changeId;
	}

	public void setChangeId(Long changeId){
		this.changeId = changeId;
	}
	/**
	 * This getter returns the field named as compareKey on the class; since it is a boxed Long, a
	 * row that was never given a change detail id returns null.
	 */
	public Long getChangeBid() {
		return this.changeBid;
	}

	public void setChangeBid(Long changeBid){
		this.changeBid = changeBid;
	}

}
