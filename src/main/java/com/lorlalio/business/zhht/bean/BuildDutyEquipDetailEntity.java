/*
 * Holds one row of the ejc_targetcost_build_duty_equipment table as a MyBatis-Plus entity that
 * inherits its shared columns and behaviour from BaseEntity. The class has no logic of its own:
 * each instance field is read and written only through a plain getter and setter pair, so values
 * pass through unchanged, null included. Any calculation among the quantities, prices, rates,
 * taxes and amounts happens in code that reads or writes these properties. Fields form three
 * groups: explicitly named columns, tree position fields, and a before-prefixed set whose types
 * repeat those of the current values, alongside change markers.
 */
package com.lorlalio.business.zhht.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus builds its generated statements against this table name, so renaming the table
 * means changing only this annotation, not the field mappings.
 */
@TableName("ejc_targetcost_build_duty_equipment")
public class BuildDutyEquipDetailEntity extends BaseEntity {

    /**
     * Fixes the Java serialization stream version, so if instances are serialized, changing this
     * number makes earlier serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = -5207910344410817028L;

    /**
     * The explicit column names from here through equip_leaf_flag equal the camel-to-underscore
     * form of each field name, so they pin the mapping even if the global naming strategy changes.
     */
    @TableField(value = "equip_duty_id")
    private Long equipDutyId;

    @TableField(value = "equip_tree_index")
    private String equipTreeIndex;

    @TableField(value = "equip_doc_code")
    private String equipDocCode;

    @TableField(value = "equip_doc_name")
    private String equipDocName;

    @TableField(value = "equip_unit_name")
    private String equipUnitName;

    /**
     * Quantities and money are BigDecimal so decimal values keep an exact scale; nothing here sets
     * a scale or rounds, so whatever scale the caller supplies is what gets stored.
     */
    @TableField(value = "equip_num")
    private BigDecimal equipNum;

    @TableField(value = "equip_rent_days")
    private BigDecimal equipRentDays;

    /**
     * No relation among equipNum, equipRentDays, equipIncomePrice and equipIncomeMny is enforced
     * here; a caller that changes one must recompute the others itself.
     */
    @TableField(value = "equip_income_mny")
    private BigDecimal equipIncomeMny;

    @TableField(value = "equip_income_memo")
    private String equipIncomeMemo;

    @TableField(value = "equip_income_price")
    private BigDecimal equipIncomePrice;

    /**
     * No range check is applied to the rate, so a value such as 0.9 and a value such as 90 are
     * both stored as given.
     */
    @TableField(value = "equip_cost_rate")
    private BigDecimal equipCostRate;

    @TableField(value = "equip_cost_price")
    private BigDecimal equipCostPrice;

    @TableField(value = "equip_cost_tax_price")
    private BigDecimal equipCostTaxPrice;

    @TableField(value = "equip_cost_mny")
    private BigDecimal equipCostMny;

    /**
     * The tax-inclusive amount, the plain amount and equipCostTax are three independent fields;
     * keeping them consistent with each other is the writer's job.
     */
    @TableField(value = "equip_cost_tax_mny")
    private BigDecimal equipCostTaxMny;

    @TableField(value = "equip_cost_tax")
    private BigDecimal equipCostTax;

    @TableField(value = "equip_memo")
    private String equipMemo;

    /**
     * The id and the equipDocCode and equipDocName strings are stored separately and never checked
     * against each other.
     */
    @TableField(value = "equip_doc_id")
    private Long equipDocId;

    /**
     * Unlike most current amounts, this one has no before-prefixed counterpart.
     */
    @TableField(value = "equip_profit_and_loss_mny")
    private BigDecimal equipProfitAndLossMny;

    @TableField(value = "equip_unit_id")
    private Long equipUnitId;

    /**
     * 层级码
     */
    @TableField(value = "equip_tid")
    private String equipTid;

    /**
     * 上级id
     */
    @TableField(value = "equip_tpid")
    private String equipTpid;

    /**
     * 子节点标志
     */
    @TableField(value = "leaf_flag")
    private Boolean leafFlag;

    @TableField
    private String equipDocType;

    /**
     * Each before-prefixed field from here to beforeEquipCostTax repeats the type of the current
     * field with the same suffix; the class never copies between the two sets, and equipDocId,
     * equipMemo, equipIncomeMemo and equipProfitAndLossMny have no such twin.
     */
    @TableField
    private String beforeEquipDocCode;

    @TableField
    private String beforeEquipDocName;

    @TableField
    private String beforeEquipUnitName;

    @TableField
    private Long beforeEquipUnitId;

    @TableField
    private BigDecimal beforeEquipNum;

    @TableField
    private BigDecimal beforeEquipRentDays;

    @TableField
    private BigDecimal beforeEquipIncomeMny;

    @TableField
    private BigDecimal beforeEquipIncomePrice;

    @TableField
    private BigDecimal beforeEquipCostRate;

    @TableField
    private BigDecimal beforeEquipCostPrice;

    @TableField
    private BigDecimal beforeEquipCostTaxPrice;

    @TableField
    private BigDecimal beforeEquipCostMny;

    @TableField
    private BigDecimal beforeEquipCostTaxMny;

    @TableField
    private BigDecimal beforeEquipCostTax;

    /**
     * Both markers are free strings; no set of allowed values is defined or checked in this class.
     */
    @TableField
    private String changeType;

    @TableField
    private String changeFlag;

    /**
     * This id is a String while the other id fields here are Long, so comparisons with numeric ids
     * need an explicit conversion.
     */
    @TableField
    private String docCategoryId;

    /**
     * The Long wrapper allows null, so a caller that unboxes it must handle the absent case.
     */
    @TableField
    private Long equipSourceDetailId;

    @TableField
    private String equipMakeType;

    /**
     * 规格型号
     */
    @TableField
    private String equipDocSpec;

    /**
     * Accessors below follow a different order from the field declarations; each one returns or
     * assigns the field directly with no validation or conversion.
     */
    public String getEquipDocType() {
        return equipDocType;
    }

    public void setEquipDocType(String equipDocType) {
        this.equipDocType = equipDocType;
    }

    public String getEquipIncomeMemo() {
        return equipIncomeMemo;
    }

    public void setEquipIncomeMemo(String equipIncomeMemo) {
        this.equipIncomeMemo = equipIncomeMemo;
    }

    public String getEquipDocSpec() {
        return equipDocSpec;
    }

    public void setEquipDocSpec(String equipDocSpec) {
        this.equipDocSpec = equipDocSpec;
    }

    public String getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(String docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public Long getEquipSourceDetailId() {
        return equipSourceDetailId;
    }

    public void setEquipSourceDetailId(Long equipSourceDetailId) {
        this.equipSourceDetailId = equipSourceDetailId;
    }
    /**
     * Returns the stored string as is; no default is supplied when the column is null.
     */
    public String getEquipMakeType() {
        return equipMakeType;
    }

    public void setEquipMakeType(String equipMakeType) {
        this.equipMakeType = equipMakeType;
    }

    /**
     * Before-prefixed setters accept any value, including null, and never touch the matching
     * current field.
     */
    public String getBeforeEquipDocCode() {
        return beforeEquipDocCode;
    }

    public void setBeforeEquipDocCode(String beforeEquipDocCode) {
        this.beforeEquipDocCode = beforeEquipDocCode;
    }

    public String getBeforeEquipDocName() {
        return beforeEquipDocName;
    }

    public void setBeforeEquipDocName(String beforeEquipDocName) {
        this.beforeEquipDocName = beforeEquipDocName;
    }

    public String getBeforeEquipUnitName() {
        return beforeEquipUnitName;
    }

    public void setBeforeEquipUnitName(String beforeEquipUnitName) {
        this.beforeEquipUnitName = beforeEquipUnitName;
    }

    public Long getBeforeEquipUnitId() {
        return beforeEquipUnitId;
    }

    public void setBeforeEquipUnitId(Long beforeEquipUnitId) {
        this.beforeEquipUnitId = beforeEquipUnitId;
    }

    /**
     * The BigDecimal reference is returned and stored directly; sharing it causes no aliasing
     * problems because BigDecimal is immutable.
     */
    public BigDecimal getBeforeEquipNum() {
        return beforeEquipNum;
    }

    public void setBeforeEquipNum(BigDecimal beforeEquipNum) {
        this.beforeEquipNum = beforeEquipNum;
    }

    public BigDecimal getBeforeEquipRentDays() {
        return beforeEquipRentDays;
    }

    public void setBeforeEquipRentDays(BigDecimal beforeEquipRentDays) {
        this.beforeEquipRentDays = beforeEquipRentDays;
    }

    public BigDecimal getBeforeEquipIncomeMny() {
        return beforeEquipIncomeMny;
    }

    public void setBeforeEquipIncomeMny(BigDecimal beforeEquipIncomeMny) {
        this.beforeEquipIncomeMny = beforeEquipIncomeMny;
    }

    public BigDecimal getBeforeEquipIncomePrice() {
        return beforeEquipIncomePrice;
    }

    public void setBeforeEquipIncomePrice(BigDecimal beforeEquipIncomePrice) {
        this.beforeEquipIncomePrice = beforeEquipIncomePrice;
    }

    public BigDecimal getBeforeEquipCostRate() {
        return beforeEquipCostRate;
    }

    public void setBeforeEquipCostRate(BigDecimal beforeEquipCostRate) {
        this.beforeEquipCostRate = beforeEquipCostRate;
    }

    public BigDecimal getBeforeEquipCostPrice() {
        return beforeEquipCostPrice;
    }

    public void setBeforeEquipCostPrice(BigDecimal beforeEquipCostPrice) {
        this.beforeEquipCostPrice = beforeEquipCostPrice;
    }

    public BigDecimal getBeforeEquipCostTaxPrice() {
        return beforeEquipCostTaxPrice;
    }

    public void setBeforeEquipCostTaxPrice(BigDecimal beforeEquipCostTaxPrice) {
        this.beforeEquipCostTaxPrice = beforeEquipCostTaxPrice;
    }

    public BigDecimal getBeforeEquipCostMny() {
        return beforeEquipCostMny;
    }

    public void setBeforeEquipCostMny(BigDecimal beforeEquipCostMny) {
        this.beforeEquipCostMny = beforeEquipCostMny;
    }

    public BigDecimal getBeforeEquipCostTaxMny() {
        return beforeEquipCostTaxMny;
    }

    public void setBeforeEquipCostTaxMny(BigDecimal beforeEquipCostTaxMny) {
        this.beforeEquipCostTaxMny = beforeEquipCostTaxMny;
    }

    public BigDecimal getBeforeEquipCostTax() {
        return beforeEquipCostTax;
    }

    public void setBeforeEquipCostTax(BigDecimal beforeEquipCostTax) {
        this.beforeEquipCostTax = beforeEquipCostTax;
    }

    /**
     * Nothing in this class derives changeType or changeFlag from differences between the
     * before-prefixed and current values.
     */
    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    /**
     * Returns the Boolean wrapper, which may be null; unboxing it into a boolean without a null
     * check would throw NullPointerException.
     */
    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * The tree codes are Strings while equipDutyId is a Long, so the two kinds of id cannot be
     * compared directly.
     */
    public String getEquipTid() {
        return equipTid;
    }

    public void setEquipTid(String equipTid) {
        this.equipTid = equipTid;
    }

    public String getEquipTpid() {
        return equipTpid;
    }

    public void setEquipTpid(String equipTpid) {
        this.equipTpid = equipTpid;
    }

    /**
     * The getter simply hands back whatever Long was last set, or null when none was set.
     */
    public Long getEquipDutyId() {
        return equipDutyId;
    }

    public void setEquipDutyId(Long equipDutyId) {
        this.equipDutyId = equipDutyId;
    }

    public String getEquipTreeIndex() {
        return equipTreeIndex;
    }

    public void setEquipTreeIndex(String equipTreeIndex) {
        this.equipTreeIndex = equipTreeIndex;
    }

    public String getEquipDocCode() {
        return equipDocCode;
    }

    public void setEquipDocCode(String equipDocCode) {
        this.equipDocCode = equipDocCode;
    }

    public String getEquipDocName() {
        return equipDocName;
    }

    public void setEquipDocName(String equipDocName) {
        this.equipDocName = equipDocName;
    }

    public String getEquipUnitName() {
        return equipUnitName;
    }

    public void setEquipUnitName(String equipUnitName) {
        this.equipUnitName = equipUnitName;
    }

    /**
     * The quantity is returned as stored; multiplication by rent days or prices is not done in
     * this class.
     */
    public BigDecimal getEquipNum() {
        return equipNum;
    }

    public void setEquipNum(BigDecimal equipNum) {
        this.equipNum = equipNum;
    }

    public BigDecimal getEquipRentDays() {
        return equipRentDays;
    }

    public void setEquipRentDays(BigDecimal equipRentDays) {
        this.equipRentDays = equipRentDays;
    }

    public BigDecimal getEquipIncomeMny() {
        return equipIncomeMny;
    }

    public void setEquipIncomeMny(BigDecimal equipIncomeMny) {
        this.equipIncomeMny = equipIncomeMny;
    }

    public BigDecimal getEquipIncomePrice() {
        return equipIncomePrice;
    }

    public void setEquipIncomePrice(BigDecimal equipIncomePrice) {
        this.equipIncomePrice = equipIncomePrice;
    }

    public BigDecimal getEquipCostRate() {
        return equipCostRate;
    }

    public void setEquipCostRate(BigDecimal equipCostRate) {
        this.equipCostRate = equipCostRate;
    }

    public BigDecimal getEquipCostPrice() {
        return equipCostPrice;
    }

    public void setEquipCostPrice(BigDecimal equipCostPrice) {
        this.equipCostPrice = equipCostPrice;
    }

    public BigDecimal getEquipCostTaxPrice() {
        return equipCostTaxPrice;
    }

    public void setEquipCostTaxPrice(BigDecimal equipCostTaxPrice) {
        this.equipCostTaxPrice = equipCostTaxPrice;
    }

    /**
     * The getter does not derive the amount from equipCostPrice and equipNum; it returns the
     * stored value, which may disagree with them.
     */
    public BigDecimal getEquipCostMny() {
        return equipCostMny;
    }

    public void setEquipCostMny(BigDecimal equipCostMny) {
        this.equipCostMny = equipCostMny;
    }

    public BigDecimal getEquipCostTaxMny() {
        return equipCostTaxMny;
    }

    public void setEquipCostTaxMny(BigDecimal equipCostTaxMny) {
        this.equipCostTaxMny = equipCostTaxMny;
    }

    public BigDecimal getEquipCostTax() {
        return equipCostTax;
    }

    public void setEquipCostTax(BigDecimal equipCostTax) {
        this.equipCostTax = equipCostTax;
    }

    public String getEquipMemo() {
        return equipMemo;
    }

    public void setEquipMemo(String equipMemo) {
        this.equipMemo = equipMemo;
    }

    /**
     * Returns only the id; equipDocCode and equipDocName must be read separately.
     */
    public Long getEquipDocId() {
        return equipDocId;
    }

    public void setEquipDocId(Long equipDocId) {
        this.equipDocId = equipDocId;
    }

    public BigDecimal getEquipProfitAndLossMny() {
        return equipProfitAndLossMny;
    }

    /**
     * Accepts any BigDecimal, negative included, with no sign check.
     */
    public void setEquipProfitAndLossMny(BigDecimal equipProfitAndLossMny) {
        this.equipProfitAndLossMny = equipProfitAndLossMny;
    }

    public Long getEquipUnitId() {
        return equipUnitId;
    }

    /**
     * Stores the unit id independently of equipUnitName, so updating one does not update the
     * other.
     */
    public void setEquipUnitId(Long equipUnitId) {
        this.equipUnitId = equipUnitId;
    }
}
