/*
 * Maps each row of table ejc_targetcost_build_duty_pro_sub to a MyBatis-Plus entity for one detail
 * line. A line carries ids for its duty, document and unit, a quantity, income and cost prices and
 * amounts, tax and profit-and-loss values, plus a before-prefixed copy of most of these with the
 * same types. The class has no logic: every accessor reads or writes one field unchanged, so
 * arithmetic and consistency between fields rest with callers. Columns given as annotation strings
 * stay fixed when fields are renamed, while bare @TableField fields take their column from the
 * field name.
 */
package com.lorlalio.business.zhht.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus builds every generated query for this class against this table name, so a table
 * rename needs only this value changed.
 */
@TableName(value = "ejc_targetcost_build_duty_pro_sub")
public class BuildDutyProSubDetailEntity extends BaseEntity {

    /**
     * Fixed serialization version; if instances are serialized, changing this number makes earlier
     * serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8599496336379498137L;

    /**
     * A Long wrapper, so an unset id stays null rather than 0, and == between two ids compares
     * identity: Long.valueOf(1000) == Long.valueOf(1000) is false, while equals is true, so
     * compare ids with equals.
     */
    @TableField("pro_sub_duty_id")
    private Long proSubDutyId;

    /**
     * Held as a String, so any ordering done on it as text is lexical: "10" sorts before "9".
     */
    @TableField("pro_sub_tree_index")
    private String proSubTreeIndex;

    @TableField("pro_sub_doc_code")
    private String proSubDocCode;

    @TableField("pro_sub_doc_name")
    private String proSubDocName;

    @TableField("pro_sub_unit_name")
    private String  proSubUnitName;

    /**
     * Quantity and the money fields below are BigDecimal, where scale is part of equality: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false while compareTo returns 0. Use
     * compareTo when checking a current value against its before copy.
     */
    @TableField("pro_sub_num")
    private BigDecimal proSubNum;

    @TableField("pro_sub_income_price")
    private BigDecimal  proSubIncomePrice;

    @TableField("pro_sub_income_mny")
    private BigDecimal  proSubIncomeMny;

    @TableField
    private String proSubIncomeMemo;

    @TableField("pro_sub_cost_rate")
    private BigDecimal proSubCostRate;

    @TableField("pro_sub_cost_price")
    private BigDecimal proSubCostPrice;


    /**
     * Cost values come as a plain and a Tax-named variant of both price and amount; no code in
     * this class keeps any pair in step, so whoever sets one must set the other.
     */
    @TableField("pro_sub_cost_tax_price")
    private BigDecimal proSubCostTaxPrice;

    @TableField("pro_sub_cost_mny")
    private BigDecimal proSubCostMny;

    @TableField("pro_sub_cost_tax_mny")
    private BigDecimal proSubCostTaxMny;

    @TableField("pro_sub_tax")
    private  BigDecimal  proSubTax;

    @TableField("pro_sub_profit_and_loss_mny")
    private BigDecimal proSubProfitAndLossMny;


    @TableField("pro_sub_memo")
    private String  proSubMemo;

    @TableField("pro_sub_doc_id")
    private Long proSubDocId;

    @TableField("pro_sub_unit_id")
    private Long proSubUnitId;

    /**
     * Unlike the Long ids above, these two identifiers are Strings, so they cannot be matched
     * against proSubDutyId or proSubDocId without conversion.
     */
    @TableField("pro_sub_tid")
    private String proSubTid;

    @TableField("pro_sub_tpid")
    private String proSubTpid;

    /**
     * The Boolean wrapper has three states; unboxing a null in a condition such as if
     * (getLeafFlag()) throws NullPointerException, so test with
     * Boolean.TRUE.equals(getLeafFlag()).
     */
    @TableField("leaf_flag")
    private Boolean leafFlag;//是否为叶子节点

    /**
     * Each before field here and below mirrors the current field of the same name without the
     * prefix and has its same type; together with changeType and changeFlag they let callers lay
     * old and new values of one line side by side.
     */
    @TableField
    private String beforeProSubDocCode;

    @TableField
    private String beforeProSubDocName;

    @TableField
    private String beforeProSubUnitName;

    @TableField
    private Long beforeProSubUnitId;

    @TableField
    private BigDecimal beforeProSubNum;

    @TableField
    private BigDecimal  beforeProSubIncomePrice;

    @TableField
    private BigDecimal  beforeProSubIncomeMny;

    @TableField
    private BigDecimal beforeProSubCostRate;

    @TableField
    private BigDecimal beforeProSubCostPrice;

    @TableField
    private BigDecimal beforeProSubCostTaxPrice;

    @TableField
    private BigDecimal beforeProSubCostMny;

    @TableField
    private BigDecimal beforeProSubCostTaxMny;

    @TableField
    private  BigDecimal  beforeProSubTax;

    @TableField
    private BigDecimal  beforeProSubProfitAndLossMny;


    /**
     * 变更后每个明细的增减标识
     */
    @TableField
    private String changeType;

    /**
     * 变更前后比较同一颗树里的标识
     */
    @TableField
    private String changeFlag;

    /**
     * Neither proSubSourceDetailId nor proSubMakeType has a before copy, so a before-and-after
     * comparison built from these fields covers neither.
     */
    @TableField
    private Long proSubSourceDetailId;

    @TableField
    private String proSubMakeType;

    /**
     * Accessors here and below pass references through untouched; since String and BigDecimal are
     * immutable, one value can be given to a current setter and its before setter without either
     * later changing the other.
     */
    public String getProSubIncomeMemo() {
        return proSubIncomeMemo;
    }

    public void setProSubIncomeMemo(String proSubIncomeMemo) {
        this.proSubIncomeMemo = proSubIncomeMemo;
    }

    /**
     * proSubDocSpec and docCategoryId are declared further down than their accessors; Java
     * resolves fields by name within the class regardless of declaration order, so this placement
     * has no effect.
     */
    public String getProSubDocSpec() {
        return proSubDocSpec;
    }

    public void setProSubDocSpec(String proSubDocSpec) {
        this.proSubDocSpec = proSubDocSpec;
    }

    public String getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(String docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    /**
     * A String id, unlike the Long proSubDocId and proSubUnitId, so values from those fields
     * cannot be assigned here without conversion.
     */
    @TableField

    private String docCategoryId;
    @TableField
    private String proSubDocSpec;
    public Long getProSubSourceDetailId() {
        return proSubSourceDetailId;
    }

    public void setProSubSourceDetailId(Long proSubSourceDetailId) {
        this.proSubSourceDetailId = proSubSourceDetailId;
    }

    public String getProSubMakeType() {
        return proSubMakeType;
    }

    public void setProSubMakeType(String proSubMakeType) {
        this.proSubMakeType = proSubMakeType;
    }

    public String getBeforeProSubDocCode() {
        return beforeProSubDocCode;
    }

    public void setBeforeProSubDocCode(String beforeProSubDocCode) {
        this.beforeProSubDocCode = beforeProSubDocCode;
    }

    public String getBeforeProSubDocName() {
        return beforeProSubDocName;
    }

    public void setBeforeProSubDocName(String beforeProSubDocName) {
        this.beforeProSubDocName = beforeProSubDocName;
    }

    public String getBeforeProSubUnitName() {
        return beforeProSubUnitName;
    }

    public void setBeforeProSubUnitName(String beforeProSubUnitName) {
        this.beforeProSubUnitName = beforeProSubUnitName;
    }

    public Long getBeforeProSubUnitId() {
        return beforeProSubUnitId;
    }

    public void setBeforeProSubUnitId(Long beforeProSubUnitId) {
        this.beforeProSubUnitId = beforeProSubUnitId;
    }

    public BigDecimal getBeforeProSubNum() {
        return beforeProSubNum;
    }

    public void setBeforeProSubNum(BigDecimal beforeProSubNum) {
        this.beforeProSubNum = beforeProSubNum;
    }

    public BigDecimal getBeforeProSubIncomePrice() {
        return beforeProSubIncomePrice;
    }

    public void setBeforeProSubIncomePrice(BigDecimal beforeProSubIncomePrice) {
        this.beforeProSubIncomePrice = beforeProSubIncomePrice;
    }

    public BigDecimal getBeforeProSubIncomeMny() {
        return beforeProSubIncomeMny;
    }

    public void setBeforeProSubIncomeMny(BigDecimal beforeProSubIncomeMny) {
        this.beforeProSubIncomeMny = beforeProSubIncomeMny;
    }

    public BigDecimal getBeforeProSubCostRate() {
        return beforeProSubCostRate;
    }

    public void setBeforeProSubCostRate(BigDecimal beforeProSubCostRate) {
        this.beforeProSubCostRate = beforeProSubCostRate;
    }

    public BigDecimal getBeforeProSubCostPrice() {
        return beforeProSubCostPrice;
    }

    public void setBeforeProSubCostPrice(BigDecimal beforeProSubCostPrice) {
        this.beforeProSubCostPrice = beforeProSubCostPrice;
    }

    public BigDecimal getBeforeProSubCostTaxPrice() {
        return beforeProSubCostTaxPrice;
    }

    public void setBeforeProSubCostTaxPrice(BigDecimal beforeProSubCostTaxPrice) {
        this.beforeProSubCostTaxPrice = beforeProSubCostTaxPrice;
    }

    public BigDecimal getBeforeProSubCostMny() {
        return beforeProSubCostMny;
    }

    public void setBeforeProSubCostMny(BigDecimal beforeProSubCostMny) {
        this.beforeProSubCostMny = beforeProSubCostMny;
    }

    public BigDecimal getBeforeProSubCostTaxMny() {
        return beforeProSubCostTaxMny;
    }

    public void setBeforeProSubCostTaxMny(BigDecimal beforeProSubCostTaxMny) {
        this.beforeProSubCostTaxMny = beforeProSubCostTaxMny;
    }

    public BigDecimal getBeforeProSubTax() {
        return beforeProSubTax;
    }

    public void setBeforeProSubTax(BigDecimal beforeProSubTax) {
        this.beforeProSubTax = beforeProSubTax;
    }

    public BigDecimal getBeforeProSubProfitAndLossMny() {
        return beforeProSubProfitAndLossMny;
    }

    public void setBeforeProSubProfitAndLossMny(BigDecimal beforeProSubProfitAndLossMny) {
        this.beforeProSubProfitAndLossMny = beforeProSubProfitAndLossMny;
    }

    /**
     * changeType is a free String: no allowed set of values is checked here, so any string, empty
     * or null is stored as given.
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

    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * Returns the String as stored; no check ties it to proSubTpid, so a caller can set one
     * without the other.
     */
    public String getProSubTid() {
        return proSubTid;
    }

    public void setProSubTid(String proSubTid) {
        this.proSubTid = proSubTid;
    }

    public String getProSubTpid() {
        return proSubTpid;
    }

    public void setProSubTpid(String proSubTpid) {
        this.proSubTpid = proSubTpid;
    }

    public Long getProSubDutyId() {
        return proSubDutyId;
    }

    public void setProSubDutyId(Long proSubDutyId) {
        this.proSubDutyId = proSubDutyId;
    }

    public String getProSubTreeIndex() {
        return proSubTreeIndex;
    }

    public void setProSubTreeIndex(String proSubTreeIndex) {
        this.proSubTreeIndex = proSubTreeIndex;
    }

    public String getProSubDocCode() {
        return proSubDocCode;
    }

    public void setProSubDocCode(String proSubDocCode) {
        this.proSubDocCode = proSubDocCode;
    }

    public String getProSubDocName() {
        return proSubDocName;
    }

    public void setProSubDocName(String proSubDocName) {
        this.proSubDocName = proSubDocName;
    }

    public String getProSubUnitName() {
        return proSubUnitName;
    }

    public void setProSubUnitName(String proSubUnitName) {
        this.proSubUnitName = proSubUnitName;
    }

    public BigDecimal getProSubNum() {
        return proSubNum;
    }

    public void setProSubNum(BigDecimal proSubNum) {
        this.proSubNum = proSubNum;
    }

    public BigDecimal getProSubIncomePrice() {
        return proSubIncomePrice;
    }

    public void setProSubIncomePrice(BigDecimal proSubIncomePrice) {
        this.proSubIncomePrice = proSubIncomePrice;
    }

    public BigDecimal getProSubIncomeMny() {
        return proSubIncomeMny;
    }

    public void setProSubIncomeMny(BigDecimal proSubIncomeMny) {
        this.proSubIncomeMny = proSubIncomeMny;
    }

    /**
     * Accepts any BigDecimal, including null, zero or negative; no range is enforced for the rate
     * here.
     */
    public BigDecimal getProSubCostRate() {
        return proSubCostRate;
    }

    public void setProSubCostRate(BigDecimal proSubCostRate) {
        this.proSubCostRate = proSubCostRate;
    }

    public BigDecimal getProSubCostPrice() {
        return proSubCostPrice;
    }

    public void setProSubCostPrice(BigDecimal proSubCostPrice) {
        this.proSubCostPrice = proSubCostPrice;
    }

    public BigDecimal getProSubCostTaxPrice() {
        return proSubCostTaxPrice;
    }

    public void setProSubCostTaxPrice(BigDecimal proSubCostTaxPrice) {
        this.proSubCostTaxPrice = proSubCostTaxPrice;
    }

    public BigDecimal getProSubCostMny() {
        return proSubCostMny;
    }

    public void setProSubCostMny(BigDecimal proSubCostMny) {
        this.proSubCostMny = proSubCostMny;
    }

    public BigDecimal getProSubCostTaxMny() {
        return proSubCostTaxMny;
    }

    public void setProSubCostTaxMny(BigDecimal proSubCostTaxMny) {
        this.proSubCostTaxMny = proSubCostTaxMny;
    }

    public BigDecimal getProSubTax() {
        return proSubTax;
    }

    public void setProSubTax(BigDecimal proSubTax) {
        this.proSubTax = proSubTax;
    }

    public BigDecimal getProSubProfitAndLossMny() {
        return proSubProfitAndLossMny;
    }

    public void setProSubProfitAndLossMny(BigDecimal proSubProfitAndLossMny) {
        this.proSubProfitAndLossMny = proSubProfitAndLossMny;
    }

    /**
     * proSubMemo maps to column pro_sub_memo and is separate from proSubIncomeMemo, whose column
     * comes from name mapping; setting one leaves the other unchanged.
     */
    public String getProSubMemo() {
        return proSubMemo;
    }

    public void setProSubMemo(String proSubMemo) {
        this.proSubMemo = proSubMemo;
    }

    public Long getProSubDocId() {
        return proSubDocId;
    }

    public void setProSubDocId(Long proSubDocId) {
        this.proSubDocId = proSubDocId;
    }

    /**
     * Returns the unit id as stored; it is kept apart from proSubUnitName and no setter updates
     * one from the other, so a caller changing the unit must set both.
     */
    public Long getProSubUnitId() {
        return proSubUnitId;
    }

    public void setProSubUnitId(Long proSubUnitId) {
        this.proSubUnitId = proSubUnitId;
    }



}
