/*
 * Maps one row of table ejc_targetcost_build_duty_material to a MyBatis-Plus entity. The row holds
 * material identity, quantity, price, amount, rate and tax values, plus a second set of
 * before-prefixed values and change markers. The class holds plain state only: no field is
 * computed from another. Any arithmetic relation among quantity, prices, amounts, rate and tax
 * must be kept by the code that fills it. Values enter through the setters or when MyBatis-Plus
 * reads rows, and leave through the getters or when a mapper writes the entity.
 */
package com.lorlalio.business.zhht.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_targetcost_build_duty_material")
public class BuildDutyMaterialDetailEntity extends BaseEntity {

    /**
     * Fixed serialization id. If instances are ever serialized, changing it makes forms written
     * before the change unreadable, so keep it unless that break is intended.
     */
    private static final long serialVersionUID = -7596692249047086564L;

    /**
     * A field with an explicit value is bound to that exact column name, so renaming the Java
     * field leaves the mapping intact, while renaming the column needs this string changed.
     */
    @TableField(value = "material_duty_id")
    private Long materialDutyId;

    /**
     * The tree index is a String, so any sorting or comparing by it is text order, not numeric
     * order.
     */
    @TableField(value = "material_tree_index")
    private String materialTreeIndex;

    @TableField(value = "material_doc_code")
    private String materialDocCode;

    @TableField(value = "material_doc_name")
    private String materialDocName;

    @TableField(value = "material_doc_spec")
    private String materialDocSpec;

    @TableField(value = "material_unit_name")
    private String materialUnitName;

    @TableField(value = "material_unit_id")
    private Long materialUnitId;

    /**
     * Quantities, prices, amounts and the rate are BigDecimal, so they keep exact decimal scale;
     * each may be null when the column is null, and nothing here checks sign or range.
     */
    @TableField(value = "material_num")
    private BigDecimal materialNum;

    @TableField(value = "material_income_price")
    private BigDecimal materialIncomePrice;

    @TableField(value = "material_income_mny")
    private BigDecimal materialIncomeMny;

    /**
     * A bare TableField has no column value, so MyBatis-Plus derives the column name from the
     * field name under its global naming setup; renaming this field changes the column it expects.
     * The field still counts as a persisted column.
     */
    @TableField
    private String materialIncomeMemo;

    @TableField(value = "material_cost_rate")
    private BigDecimal materialCostRate;

    @TableField(value = "material_cost_price")
    private BigDecimal materialCostPrice;

    @TableField(value = "material_cost_mny")
    private BigDecimal materialCostMny;

    @TableField(value = "material_cost_tax_mny")
    private BigDecimal materialCostTaxMny;

    @TableField(value = "material_cost_tax")
    private BigDecimal materialCostTax;

    @TableField(value = "material_memo")
    private String materialMemo;

    /**
     * The document id is a Long while the code, name and spec stored beside it are Strings;
     * nothing here keeps these values consistent with one another.
     */
    @TableField(value = "material_doc_id")
    private Long materialDocId;

    @TableField(value = "material_cost_tax_price")
    private BigDecimal materialCostTaxPrice;

    @TableField(value = "material_profit_and_loss_mny")
    private BigDecimal materialProfitAndLossMny;

    /**
     * materialTid and materialTpid are Strings, unlike the Long ids above, so callers comparing
     * them must use equals rather than ==.
     */
    @TableField(value = "material_tid")
    private String materialTid;

    @TableField(value = "material_tpid")
    private String materialTpid;

    /**
     * Boxed Boolean, so an unset or null column yields null. Unboxing it in an if or with ! would
     * throw a NullPointerException, so test for null or use Boolean.TRUE.equals.
     */
    @TableField(value = "leaf_flag")
    private Boolean leafFlag;

    /**
     * Each before-prefixed field has the same type as the unprefixed field of the same name,
     * forming a second full set of values. The class never copies between the two sets, so callers
     * must fill both.
     */
    @TableField
    private String beforeMaterialDocCode;

    @TableField
    private String beforeMaterialDocName;

    @TableField
    private String beforeMaterialDocSpec;

    @TableField
    private String beforeMaterialUnitName;

    @TableField
    private Long beforeMaterialUnitId;

    @TableField
    private BigDecimal beforeMaterialNum;

    @TableField
    private BigDecimal beforeMaterialIncomePrice;

    @TableField
    private BigDecimal beforeMaterialIncomeMny;

    @TableField
    private BigDecimal beforeMaterialCostRate;

    @TableField
    private BigDecimal beforeMaterialCostPrice;

    @TableField
    private BigDecimal beforeMaterialCostMny;

    @TableField
    private BigDecimal beforeMaterialCostTaxMny;

    @TableField
    private BigDecimal beforeMaterialCostTax;

    @TableField
    private BigDecimal beforeMaterialCostTaxPrice;

    @TableField
    private BigDecimal beforeMaterialProfitAndLossMny;

    /**
     * changeType and changeFlag are free Strings with no allowed set fixed here; any value, null
     * included, is stored as given.
     */
    @TableField
    private String changeType;

    @TableField
    private String changeFlag;

    /**
     * docCategoryId is a String although the other ids here are Long, so it needs conversion
     * wherever a Long id is expected.
     */
    @TableField
    private String docCategoryId;

    /**
     * Stored as given, null included; nothing in this class checks that it refers to an existing
     * row.
     */
    @TableField
    private Long materialSourceDetailId;

    @TableField
    private String materialMakeType;

    /**
     * The accessors below are plain. Getters return the field, and setters store the argument with
     * no null check, validation or copy. Their order follows no grouping of the fields, so search
     * by name rather than by position.
     */
    public String getMaterialIncomeMemo() {
        return materialIncomeMemo;
    }

    public void setMaterialIncomeMemo(String materialIncomeMemo) {
        this.materialIncomeMemo = materialIncomeMemo;
    }

    public String getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(String docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public Long getMaterialSourceDetailId() {
        return materialSourceDetailId;
    }

    public void setMaterialSourceDetailId(Long materialSourceDetailId) {
        this.materialSourceDetailId = materialSourceDetailId;
    }

    public String getMaterialMakeType() {
        return materialMakeType;
    }

    public void setMaterialMakeType(String materialMakeType) {
        this.materialMakeType = materialMakeType;
    }

    public String getBeforeMaterialDocName() {
        return beforeMaterialDocName;
    }

    public void setBeforeMaterialDocName(String beforeMaterialDocName) {
        this.beforeMaterialDocName = beforeMaterialDocName;
    }

    public String getBeforeMaterialDocSpec() {
        return beforeMaterialDocSpec;
    }

    public void setBeforeMaterialDocSpec(String beforeMaterialDocSpec) {
        this.beforeMaterialDocSpec = beforeMaterialDocSpec;
    }

    public String getBeforeMaterialUnitName() {
        return beforeMaterialUnitName;
    }

    public void setBeforeMaterialUnitName(String beforeMaterialUnitName) {
        this.beforeMaterialUnitName = beforeMaterialUnitName;
    }

    public Long getBeforeMaterialUnitId() {
        return beforeMaterialUnitId;
    }

    public void setBeforeMaterialUnitId(Long beforeMaterialUnitId) {
        this.beforeMaterialUnitId = beforeMaterialUnitId;
    }

    public BigDecimal getBeforeMaterialNum() {
        return beforeMaterialNum;
    }

    public void setBeforeMaterialNum(BigDecimal beforeMaterialNum) {
        this.beforeMaterialNum = beforeMaterialNum;
    }

    public BigDecimal getBeforeMaterialIncomePrice() {
        return beforeMaterialIncomePrice;
    }

    public void setBeforeMaterialIncomePrice(BigDecimal beforeMaterialIncomePrice) {
        this.beforeMaterialIncomePrice = beforeMaterialIncomePrice;
    }

    /**
     * materialIncomeMny has no link here to materialNum or materialIncomePrice. Setting one never
     * updates the others, so a caller that changes quantity or price must also set the amount if
     * the values should agree.
     */
    public BigDecimal getMaterialIncomeMny() {
        return materialIncomeMny;
    }

    public void setMaterialIncomeMny(BigDecimal materialIncomeMny) {
        this.materialIncomeMny = materialIncomeMny;
    }

    public BigDecimal getBeforeMaterialIncomeMny() {
        return beforeMaterialIncomeMny;
    }

    public void setBeforeMaterialIncomeMny(BigDecimal beforeMaterialIncomeMny) {
        this.beforeMaterialIncomeMny = beforeMaterialIncomeMny;
    }

    public BigDecimal getBeforeMaterialCostRate() {
        return beforeMaterialCostRate;
    }

    public void setBeforeMaterialCostRate(BigDecimal beforeMaterialCostRate) {
        this.beforeMaterialCostRate = beforeMaterialCostRate;
    }

    public BigDecimal getBeforeMaterialCostPrice() {
        return beforeMaterialCostPrice;
    }

    public void setBeforeMaterialCostPrice(BigDecimal beforeMaterialCostPrice) {
        this.beforeMaterialCostPrice = beforeMaterialCostPrice;
    }

    public BigDecimal getBeforeMaterialCostMny() {
        return beforeMaterialCostMny;
    }

    public void setBeforeMaterialCostMny(BigDecimal beforeMaterialCostMny) {
        this.beforeMaterialCostMny = beforeMaterialCostMny;
    }

    public BigDecimal getBeforeMaterialCostTaxMny() {
        return beforeMaterialCostTaxMny;
    }

    public void setBeforeMaterialCostTaxMny(BigDecimal beforeMaterialCostTaxMny) {
        this.beforeMaterialCostTaxMny = beforeMaterialCostTaxMny;
    }

    public BigDecimal getBeforeMaterialCostTax() {
        return beforeMaterialCostTax;
    }

    public void setBeforeMaterialCostTax(BigDecimal beforeMaterialCostTax) {
        this.beforeMaterialCostTax = beforeMaterialCostTax;
    }

    public BigDecimal getBeforeMaterialCostTaxPrice() {
        return beforeMaterialCostTaxPrice;
    }

    public void setBeforeMaterialCostTaxPrice(BigDecimal beforeMaterialCostTaxPrice) {
        this.beforeMaterialCostTaxPrice = beforeMaterialCostTaxPrice;
    }

    public BigDecimal getBeforeMaterialProfitAndLossMny() {
        return beforeMaterialProfitAndLossMny;
    }

    public void setBeforeMaterialProfitAndLossMny(BigDecimal beforeMaterialProfitAndLossMny) {
        this.beforeMaterialProfitAndLossMny = beforeMaterialProfitAndLossMny;
    }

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

    public String getBeforeMaterialDocCode() {
        return beforeMaterialDocCode;
    }

    public void setBeforeMaterialDocCode(String beforeMaterialDocCode) {
        this.beforeMaterialDocCode = beforeMaterialDocCode;
    }

    /**
     * Returns the boxed value, which may be null; see the note on the field for how to test it.
     */
    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }

    public String getMaterialTid() {
        return materialTid;
    }

    public void setMaterialTid(String materialTid) {
        this.materialTid = materialTid;
    }

    public String getMaterialTpid() {
        return materialTpid;
    }

    public void setMaterialTpid(String materialTpid) {
        this.materialTpid = materialTpid;
    }

    /**
     * Nothing in this class checks that materialDutyId points to an existing row; the value is
     * stored as given, null included.
     */
    public Long getMaterialDutyId() {
        return materialDutyId;
    }

    public void setMaterialDutyId(Long materialDutyId) {
        this.materialDutyId = materialDutyId;
    }

    public String getMaterialTreeIndex() {
        return materialTreeIndex;
    }

    public void setMaterialTreeIndex(String materialTreeIndex) {
        this.materialTreeIndex = materialTreeIndex;
    }

    public String getMaterialDocCode() {
        return materialDocCode;
    }

    public void setMaterialDocCode(String materialDocCode) {
        this.materialDocCode = materialDocCode;
    }

    public String getMaterialDocName() {
        return materialDocName;
    }

    public void setMaterialDocName(String materialDocName) {
        this.materialDocName = materialDocName;
    }

    public String getMaterialDocSpec() {
        return materialDocSpec;
    }

    public void setMaterialDocSpec(String materialDocSpec) {
        this.materialDocSpec = materialDocSpec;
    }

    public String getMaterialUnitName() {
        return materialUnitName;
    }

    public void setMaterialUnitName(String materialUnitName) {
        this.materialUnitName = materialUnitName;
    }

    public Long getMaterialUnitId() {
        return materialUnitId;
    }

    public void setMaterialUnitId(Long materialUnitId) {
        this.materialUnitId = materialUnitId;
    }

    /**
     * The rate is stored as given with no scale fixed here, so whether it holds a fraction or a
     * percentage is decided by the code that fills it.
     */
    public BigDecimal getMaterialCostRate() {
        return materialCostRate;
    }

    public void setMaterialCostRate(BigDecimal materialCostRate) {
        this.materialCostRate = materialCostRate;
    }

    public BigDecimal getMaterialCostPrice() {
        return materialCostPrice;
    }

    public void setMaterialCostPrice(BigDecimal materialCostPrice) {
        this.materialCostPrice = materialCostPrice;
    }

    public String getMaterialMemo() {
        return materialMemo;
    }

    public void setMaterialMemo(String materialMemo) {
        this.materialMemo = materialMemo;
    }

    public Long getMaterialDocId() {
        return materialDocId;
    }

    public void setMaterialDocId(Long materialDocId) {
        this.materialDocId = materialDocId;
    }

    public BigDecimal getMaterialCostTaxPrice() {
        return materialCostTaxPrice;
    }

    public void setMaterialCostTaxPrice(BigDecimal materialCostTaxPrice) {
        this.materialCostTaxPrice = materialCostTaxPrice;
    }

    public BigDecimal getMaterialProfitAndLossMny() {
        return materialProfitAndLossMny;
    }

    public void setMaterialProfitAndLossMny(BigDecimal materialProfitAndLossMny) {
        this.materialProfitAndLossMny = materialProfitAndLossMny;
    }

    /**
     * Returns the stored quantity unchanged, which may be null; callers multiplying it by a price
     * must handle null first or get a NullPointerException.
     */
    public BigDecimal getMaterialNum() {
        return materialNum;
    }

    public void setMaterialNum(BigDecimal materialNum) {
        this.materialNum = materialNum;
    }

    public BigDecimal getMaterialIncomePrice() {
        return materialIncomePrice;
    }

    public void setMaterialIncomePrice(BigDecimal materialIncomePrice) {
        this.materialIncomePrice = materialIncomePrice;
    }

    public BigDecimal getMaterialCostMny() {
        return materialCostMny;
    }

    public void setMaterialCostMny(BigDecimal materialCostMny) {
        this.materialCostMny = materialCostMny;
    }

    public BigDecimal getMaterialCostTaxMny() {
        return materialCostTaxMny;
    }

    public void setMaterialCostTaxMny(BigDecimal materialCostTaxMny) {
        this.materialCostTaxMny = materialCostTaxMny;
    }

    public BigDecimal getMaterialCostTax() {
        return materialCostTax;
    }

    /**
     * As with every setter here, setting the tax leaves materialCostTaxMny, materialCostMny and
     * materialCostTaxPrice untouched, so callers recompute and set any related amount themselves.
     */
    public void setMaterialCostTax(BigDecimal materialCostTax) {
        this.materialCostTax = materialCostTax;
    }
}
