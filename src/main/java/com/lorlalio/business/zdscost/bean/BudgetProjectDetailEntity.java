/*
 * Maps one row of the ejc_budget_project_detail table through MyBatis-Plus: a budget-list line
 * with its list ids and flags, its own and item-level code, name, feature, unit and quantities,
 * three pack groups, material details and change references. Each column is a private field with
 * an explicit column name and a getter/setter pair that does nothing but read or write that field.
 * Its fields and column names match BudgetProjectDetailChangeEntity one for one, differing only in
 * table, so a row moved between the two classes field by field lands in same-named columns.
 */
package com.lorlalio.business.zdscost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Binds the class to this table by name; MyBatis-Plus builds its statements against it, so the
 * name must match the table exactly.
 */
@TableName("ejc_budget_project_detail")
public class BudgetProjectDetailEntity extends BaseEntity {

    /**
     * Pinned at 1L so Java serialization, when applicable, does not derive a version from the
     * fields; it stays 1 after fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Explicit column names mean renaming a Java field leaves its column unchanged, whereas
     * changing a column string points the field at a different column.
     */
    @TableField(value = "budget_id")
    private Long budgetId;//收支清单id

    @TableField(value = "pack_up_id")
    private Long packUpId;//打包上清单id

    @TableField(value = "material_list_id")
    private Long materialListId;//辅材清单id

    @TableField(value = "engineering_list_id")
    private Long engineeringListId;//工程清单id

    /**
     * Boxed Integer flags read back as null for an empty column, and auto-unboxing such a null
     * into int throws NullPointerException; each flag and its list id above are set independently,
     * with no check tying them.
     */
    @TableField(value = "pack_up_flag")
    private Integer packUpFlag;//打包上标识

    @TableField(value = "material_list_flag")
    private Integer materialListFlag;//辅材标识

    @TableField(value = "engineering_list_flag")
    private Integer engineeringListFlag;//工程清单标识

    /**
     * getName and the other top-level getters return only their own field; the item-level fields
     * below are separate columns and are never used as a fallback here.
     */
    @TableField(value = "code")
    private String code;//编码

    @TableField(value = "name")
    private String name;//名称（无则下一层）

    @TableField(value = "feature")
    private String feature;//特征（无则下一层）

    @TableField(value = "unit")
    private String unit;//单位（无则下一层）

    /**
     * No amount is computed in this class: price, money and the upper values are whatever the
     * caller sets. With BigDecimal, equals also compares scale, so 2.50 and 2.5 are unequal under
     * equals but equal under compareTo, which matters when matching rows by price.
     */
    @TableField(value = "contract_num")
    private BigDecimal contractNum;//合同数量（无则下一层）

    @TableField(value = "check_engineering_num")
    private BigDecimal checkEngineeringNum;//核减量（无则下一层）

    @TableField(value = "material_price")
    private BigDecimal materialPrice;//综合单价主料（无则下一层）

    @TableField(value = "fix_price")
    private BigDecimal fixPrice;//综合单价辅材（无则下一层）

    @TableField(value = "price")
    private BigDecimal price;//综合单价（无则下一层）

    @TableField(value = "money")
    private BigDecimal money;//合同综合(人材机)（无则下一层）

    /**
     * Every pack group keeps a String sid and a Long id as separate columns; the sid getters and
     * setters sit at the end of the class, which does not affect the mapping.
     */
    @TableField(value = "big_pack_sid")
    private String bigPackSid;//打包sid

    @TableField(value = "big_pack_id")
    private Long bigPackId;// 打包ID

    @TableField(value = "big_pack_code")
    private String bigPackCode;//打包编码

    @TableField(value = "big_pack_name")
    private String bigPackName;//打包名称

    /**
     * puchaseFlag is a String, unlike the Integer flags above, so its values compare as text and
     * need equals rather than ==.
     */
    @TableField(value = "puchase_flag")
    private String puchaseFlag;//报量类型

    @TableField(value = "material_pack_sid")
    private String materialPackSid;//材料包sid

    @TableField(value = "material_pack_id")
    private Long materialPackId;// 材料包ID

    @TableField(value = "material_pack_code")
    private String materialPackCode;//材料包编码

    @TableField(value = "material_pack_name")
    private String materialPackName;//材料包名称

    @TableField(value = "engineering_pack_sid")
    private String engineeringPackSid;//工程包sid

    @TableField(value = "engineering_pack_id")
    private Long engineeringPackId;// 工程包ID

    @TableField(value = "engineering_pack_code")
    private String engineeringPackCode;//工程包编码

    @TableField(value = "engineering_pack_name")
    private String engineeringPackName;//工程包名称

    @TableField(value = "item_code")
    private String itemCode;//编码

    @TableField(value = "item_name")
    private String itemName;//名称

    @TableField(value = "item_feature")
    private String itemFeature;//特征

    @TableField(value = "item_unit")
    private String itemUnit;//单位

    /**
     * itemNum, contractNum and checkEngineeringNum are independent quantity columns; nothing here
     * derives one from another or checks their sign.
     */
    @TableField(value = "item_num")
    private BigDecimal itemNum;//数量

    /**
     * The upper prices and upperMoney sit beside materialPrice, fixPrice, price and money as
     * separate columns; no setter copies one set into the other.
     */
    @TableField(value = "upper_material_price")
    private BigDecimal upperMaterialPrice;//上报量单价主料

    @TableField(value = "upper_fix_price")
    private BigDecimal upperFixPrice;//上报量单价辅材

    @TableField(value = "upper_price")
    private BigDecimal upperPrice;//上报量单价

    @TableField(value = "upper_money")
    private BigDecimal upperMoney;//合同综合(人材机)

    /**
     * Change references are plain Long ids and String type codes stored as given; the class
     * performs no lookup of the change they point to.
     */
    @TableField(value = "change_id")
    private Long changeId;//变更ID

    @TableField(value = "change_bid")
    private Long changeBid;//变更表体ID

    @TableField("change_type")
    private String changeType;//变更类型

    @TableField("mate_type")
    private String mateType;//主材辅材

    @TableField(value = "material_id")
    private Long materialId;//材料id

    @TableField(value = "material_code")
    private String materialCode;// 材料编码

    @TableField(value = "material_name")
    private String materialName;// 材料名称

    @TableField(value = "material_spec")
    private String materialSpec;// 材料规格

    /**
     * The BigDecimal type lets sequen hold values such as 1.5, and sorting with compareTo treats 1
     * and 1.0 as the same position while equals does not.
     */
    @TableField(value = "sequen")
    private BigDecimal sequen; // 序号

    /**
     * Every accessor below only reads or writes its own field, and setters store the given
     * reference, including null, without copying; the String, Long, Integer and BigDecimal values
     * are immutable, so a shared value cannot be altered through another instance.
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
     * getContractNum and the other BigDecimal getters can return null, so arithmetic on them such
     * as getContractNum().multiply(getPrice()) throws NullPointerException unless each value is
     * checked first.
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

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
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

    public String getPuchaseFlag() {
        return puchaseFlag;
    }

    public void setPuchaseFlag(String puchaseFlag) {
        this.puchaseFlag = puchaseFlag;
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

    public BigDecimal getItemNum() {
        return itemNum;
    }

    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }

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

    public Long getChangeBid() {
        return changeBid;
    }

    public void setChangeBid(Long changeBid) {
        this.changeBid = changeBid;
    }

    /**
     * These three sid accessors come after the others but behave like the rest, each reading or
     * writing bigPackSid, materialPackSid or engineeringPackSid mapped to its own column.
     */
    public String getBigPackSid() {
        return bigPackSid;
    }

    public void setBigPackSid(String bigPackSid) {
        this.bigPackSid = bigPackSid;
    }

    public String getMaterialPackSid() {
        return materialPackSid;
    }

    public void setMaterialPackSid(String materialPackSid) {
        this.materialPackSid = materialPackSid;
    }

    public String getEngineeringPackSid() {
        return engineeringPackSid;
    }

    public void setEngineeringPackSid(String engineeringPackSid) {
        this.engineeringPackSid = engineeringPackSid;
    }
}
