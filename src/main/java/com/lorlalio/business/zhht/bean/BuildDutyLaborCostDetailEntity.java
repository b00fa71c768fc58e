/*
 * Holds one row of the labor-cost target table as a MyBatis-Plus entity, and inherits whatever
 * shared columns BaseEntity declares. Fields whose TableField gives a value use that column name
 * directly. The fields with a bare TableField take their column name from the field name under
 * MyBatis-Plus's naming rules. Besides the current figures, the class carries a parallel set of
 * fields prefixed "before" with matching types, plus two change markers, so one instance can hold
 * two versions of the same line. Every accessor is a plain get or set with no checks and no
 * derived values, so any arithmetic among quantities, prices and amounts has to happen in callers.
 */
package com.lorlalio.business.zhht.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 土建定额目标成本（人工费）实体
 */
@TableName("ejc_targetcost_build_duty_labor")
public class BuildDutyLaborCostDetailEntity extends BaseEntity {
    /**
     * Keeping this value fixed lets serialized instances survive compatible field changes; if it
     * is altered, data serialized earlier fails to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 5112315531428335716L;

    /**
     * 定额表ID
     */
    @TableField(value = "labor_duty_id")
    private Long laborDutyId;

    /**
     * 目标成本树层次
     */
    @TableField(value = "labor_tree_index")
    private String laborTreeIndex;

    /**
     * 定额编号
     */
    @TableField(value = "labor_doc_code")
    private String laborDocCode;

    /**
     * 定额名称
     */
    @TableField(value = "labor_doc_name")
    private String laborDocName;

    /**
     * 单位
     */
    @TableField(value = "labor_unit_name")
    private String laborUnitName;

    /**
     * 工程量
     */
    @TableField(value = "labor_num")
    private BigDecimal laborNum;

    /**
     * 产值
     */
    @TableField(value = "labor_income_mny")
    private BigDecimal laborIncomeMny;

    /**
     * 工班单价
     */
    @TableField(value = "labor_income_price")
    private BigDecimal laborIncomePrice;

    /**
     * 备注
     */
    @TableField
    private String laborIncomeMemo;

    /**
     * 含税系数
     */
    @TableField(value = "labor_cost_rate")
    private BigDecimal laborCostRate;

    /**
     * 成本不含税单价
     */
    @TableField(value = "labor_cost_price")
    private BigDecimal laborCostPrice;

    /**
     * 成本含税单价
     */
    @TableField(value = "labor_cost_tax_price")
    private BigDecimal laborCostTaxPrice;

    /**
     * 成本不含税金额
     */
    @TableField(value = "labor_cost_mny")
    private BigDecimal laborCostMny;

    /**
     * 成本含税金额
     */
    @TableField(value = "labor_cost_tax_mny")
    private BigDecimal laborCostTaxMny;

    /**
     * 备注
     */
    @TableField(value = "labor_memo")
    private String laborMemo;

    /**
     * 关联定额ID
     */
    @TableField(value = "labor_doc_id")
    private Long laborDocId;

    /**
     * 单位ID
     */
    @TableField(value = "labor_unit_id")
    private Long laborUnitId;

    /**
     * 对应cleardb的树层次
     */
    @TableField(value = "labor_tid")
    private String laborTid;

    /**
     * 对应cleardb的树层次
     */
    @TableField(value = "labor_tpid")
    private String laborTpid;

    /**
     * 是否叶子节点
     */
    @TableField(value = "leaf_flag")
    private Boolean leafFlag;

    /**
     * 定额表中的规格
     */
    @TableField(value = "labor_doc_spec")
    private String laborDocSpec;

    /**
     * This amount is stored as it is given, like the other BigDecimal money fields; nothing in
     * this class computes it from income or cost. Its paired value is beforeLaborProfitAndLossMny
     * further down.
     */
    @TableField(value = "labor_profit_and_loss_mny")
    private BigDecimal laborProfitAndLossMny;


    /**
     * Starts the "before" group. Each field here repeats the type of the current field whose name
     * lacks the prefix; for example, beforeLaborNum pairs with laborNum. No setter keeps the two
     * sides in step, so a caller must fill both itself.
     */
    @TableField
    private String beforeLaborDocCode;

    @TableField
    private String beforeLaborDocName;

    @TableField
    private String beforeLaborUnitName;

    /**
     * BigDecimal keeps quantities exact, but its equals treats 1.0 and 1.00 as different. Use
     * compareTo when checking whether a before value differs from its current one.
     */
    @TableField
    private BigDecimal beforeLaborNum;

    @TableField
    private BigDecimal beforeLaborIncomePrice;

    @TableField
    private BigDecimal beforeLaborIncomeMny;

    @TableField
    private BigDecimal beforeLaborCostRate;

    @TableField
    private BigDecimal beforeLaborCostPrice;

    @TableField
    private BigDecimal beforeLaborCostTaxPrice;

    @TableField
    private BigDecimal beforeLaborCostMny;

    @TableField
    private BigDecimal beforeLaborProfitAndLossMny;

    @TableField
    private BigDecimal beforeLaborCostTaxMny;

    /**
     * Pairs with laborUnitId. There is no before counterpart for laborDutyId, laborTreeIndex,
     * laborDocId, laborDocSpec, laborMemo, laborIncomeMemo, laborTid, laborTpid or leafFlag, so
     * those fields carry only one value per row.
     */
    @TableField
    private Long beforeLaborUnitId;


    /**
     * changeType and changeFlag are free-form Strings. This class does not limit which values they
     * take, and it does not relate them to the before fields.
     */
    @TableField
    private String changeType;

    @TableField
    private String changeFlag;

    /**
     * Typed as String while every other id field here is Long, so a caller moving ids between them
     * must convert explicitly.
     */
    @TableField
    private String docCategoryId;


    /**
     * This is a Long wrapper, so it stays null on rows where it was never set. Unboxing it to a
     * primitive long in a caller would then throw NullPointerException.
     */
    @TableField
    private Long laborSourceDetailId;

    @TableField
    private String laborMakeType;


    /**
     * Current counterpart of beforeLaborCostTax. Its accessors come first in the class, ahead of
     * the rest, which follow no field order.
     */
    @TableField
    private BigDecimal laborCostTax;


    @TableField
    private BigDecimal beforeLaborCostTax;

    /**
     * Each accessor reads or writes only its own field. Setting one amount never refreshes
     * another, such as laborCostMny or laborCostTaxMny.
     */
    public BigDecimal getLaborCostTax() {
        return laborCostTax;
    }

    public void setLaborCostTax(BigDecimal laborCostTax) {
        this.laborCostTax = laborCostTax;
    }

    public BigDecimal getBeforeLaborCostTax() {
        return beforeLaborCostTax;
    }

    public void setBeforeLaborCostTax(BigDecimal beforeLaborCostTax) {
        this.beforeLaborCostTax = beforeLaborCostTax;
    }

    /**
     * laborIncomeMemo and laborMemo are separate columns even though both are documented as
     * remarks. Writing one leaves the other untouched.
     */
    public String getLaborIncomeMemo() {
        return laborIncomeMemo;
    }

    public void setLaborIncomeMemo(String laborIncomeMemo) {
        this.laborIncomeMemo = laborIncomeMemo;
    }

    public BigDecimal getLaborProfitAndLossMny() {
        return laborProfitAndLossMny;
    }

    public void setLaborProfitAndLossMny(BigDecimal laborProfitAndLossMny) {
        this.laborProfitAndLossMny = laborProfitAndLossMny;
    }

    /**
     * Returns whatever was last set or loaded. A null here means the value was never filled; it is
     * not zero, so summing callers must guard against it.
     */
    public BigDecimal getBeforeLaborProfitAndLossMny() {
        return beforeLaborProfitAndLossMny;
    }

    public void setBeforeLaborProfitAndLossMny(BigDecimal beforeLaborProfitAndLossMny) {
        this.beforeLaborProfitAndLossMny = beforeLaborProfitAndLossMny;
    }

    public String getLaborDocSpec() {
        return laborDocSpec;
    }

    public void setLaborDocSpec(String laborDocSpec) {
        this.laborDocSpec = laborDocSpec;
    }

    public String getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(String docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public Long getLaborSourceDetailId() {
        return laborSourceDetailId;
    }

    public void setLaborSourceDetailId(Long laborSourceDetailId) {
        this.laborSourceDetailId = laborSourceDetailId;
    }

    public String getLaborMakeType() {
        return laborMakeType;
    }

    public void setLaborMakeType(String laborMakeType) {
        this.laborMakeType = laborMakeType;
    }

    /**
     * The unit id and laborUnitName are independent fields. Changing the id does not update the
     * name, and it does not update beforeLaborUnitId either.
     */
    public Long getLaborUnitId() {
        return laborUnitId;
    }

    public void setLaborUnitId(Long laborUnitId) {
        this.laborUnitId = laborUnitId;
    }

    public String getBeforeLaborDocCode() {
        return beforeLaborDocCode;
    }

    public void setBeforeLaborDocCode(String beforeLaborDocCode) {
        this.beforeLaborDocCode = beforeLaborDocCode;
    }

    public String getBeforeLaborDocName() {
        return beforeLaborDocName;
    }

    public void setBeforeLaborDocName(String beforeLaborDocName) {
        this.beforeLaborDocName = beforeLaborDocName;
    }

    public String getBeforeLaborUnitName() {
        return beforeLaborUnitName;
    }

    public void setBeforeLaborUnitName(String beforeLaborUnitName) {
        this.beforeLaborUnitName = beforeLaborUnitName;
    }

    public BigDecimal getBeforeLaborNum() {
        return beforeLaborNum;
    }

    public void setBeforeLaborNum(BigDecimal beforeLaborNum) {
        this.beforeLaborNum = beforeLaborNum;
    }

    public BigDecimal getBeforeLaborIncomeMny() {
        return beforeLaborIncomeMny;
    }

    public void setBeforeLaborIncomeMny(BigDecimal beforeLaborIncomeMny) {
        this.beforeLaborIncomeMny = beforeLaborIncomeMny;
    }

    public BigDecimal getBeforeLaborIncomePrice() {
        return beforeLaborIncomePrice;
    }

    public void setBeforeLaborIncomePrice(BigDecimal beforeLaborIncomePrice) {
        this.beforeLaborIncomePrice = beforeLaborIncomePrice;
    }

    public BigDecimal getBeforeLaborCostRate() {
        return beforeLaborCostRate;
    }

    public void setBeforeLaborCostRate(BigDecimal beforeLaborCostRate) {
        this.beforeLaborCostRate = beforeLaborCostRate;
    }

    public BigDecimal getBeforeLaborCostPrice() {
        return beforeLaborCostPrice;
    }

    public void setBeforeLaborCostPrice(BigDecimal beforeLaborCostPrice) {
        this.beforeLaborCostPrice = beforeLaborCostPrice;
    }

    public BigDecimal getBeforeLaborCostTaxPrice() {
        return beforeLaborCostTaxPrice;
    }

    public void setBeforeLaborCostTaxPrice(BigDecimal beforeLaborCostTaxPrice) {
        this.beforeLaborCostTaxPrice = beforeLaborCostTaxPrice;
    }

    public BigDecimal getBeforeLaborCostMny() {
        return beforeLaborCostMny;
    }

    public void setBeforeLaborCostMny(BigDecimal beforeLaborCostMny) {
        this.beforeLaborCostMny = beforeLaborCostMny;
    }

    public BigDecimal getBeforeLaborCostTaxMny() {
        return beforeLaborCostTaxMny;
    }

    public void setBeforeLaborCostTaxMny(BigDecimal beforeLaborCostTaxMny) {
        this.beforeLaborCostTaxMny = beforeLaborCostTaxMny;
    }

    public Long getBeforeLaborUnitId() {
        return beforeLaborUnitId;
    }

    public void setBeforeLaborUnitId(Long beforeLaborUnitId) {
        this.beforeLaborUnitId = beforeLaborUnitId;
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

    /**
     * Returns the Boolean wrapper, which is null until it is set or loaded. Using it directly in
     * an if statement unboxes it and throws NullPointerException on null; callers that treat a
     * missing flag as false should test Boolean.TRUE.equals instead.
     */
    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * laborTid and laborTpid share the same Javadoc but map to the distinct columns labor_tid and
     * labor_tpid. Both are plain Strings, so nothing here would catch them being swapped.
     */
    public String getLaborTid() {
        return laborTid;
    }

    public void setLaborTid(String laborTid) {
        this.laborTid = laborTid;
    }

    public String getLaborTpid() {
        return laborTpid;
    }

    public void setLaborTpid(String laborTpid) {
        this.laborTpid = laborTpid;
    }

    /**
     * Stored only as a Long key. No related object is fetched or cached, so reading related data
     * needs a separate query by this id.
     */
    public Long getLaborDutyId() {
        return laborDutyId;
    }

    public void setLaborDutyId(Long laborDutyId) {
        this.laborDutyId = laborDutyId;
    }

    public String getLaborTreeIndex() {
        return laborTreeIndex;
    }

    public void setLaborTreeIndex(String laborTreeIndex) {
        this.laborTreeIndex = laborTreeIndex;
    }

    public String getLaborDocCode() {
        return laborDocCode;
    }

    public void setLaborDocCode(String laborDocCode) {
        this.laborDocCode = laborDocCode;
    }

    public String getLaborDocName() {
        return laborDocName;
    }

    public void setLaborDocName(String laborDocName) {
        this.laborDocName = laborDocName;
    }

    public String getLaborUnitName() {
        return laborUnitName;
    }

    public void setLaborUnitName(String laborUnitName) {
        this.laborUnitName = laborUnitName;
    }

    /**
     * The quantity is stored without scale or sign checks. A negative or zero value passes through
     * unchanged to the labor_num column.
     */
    public BigDecimal getLaborNum() {
        return laborNum;
    }

    public void setLaborNum(BigDecimal laborNum) {
        this.laborNum = laborNum;
    }

    public BigDecimal getLaborIncomeMny() {
        return laborIncomeMny;
    }

    public void setLaborIncomeMny(BigDecimal laborIncomeMny) {
        this.laborIncomeMny = laborIncomeMny;
    }

    public BigDecimal getLaborIncomePrice() {
        return laborIncomePrice;
    }

    public void setLaborIncomePrice(BigDecimal laborIncomePrice) {
        this.laborIncomePrice = laborIncomePrice;
    }

    /**
     * The rate is kept exactly as given. No setter applies it to laborCostPrice to produce
     * laborCostTaxPrice, so changing one value leaves the others stale until a caller recalculates
     * them.
     */
    public BigDecimal getLaborCostRate() {
        return laborCostRate;
    }

    public void setLaborCostRate(BigDecimal laborCostRate) {
        this.laborCostRate = laborCostRate;
    }

    public BigDecimal getLaborCostPrice() {
        return laborCostPrice;
    }

    public void setLaborCostPrice(BigDecimal laborCostPrice) {
        this.laborCostPrice = laborCostPrice;
    }

    public BigDecimal getLaborCostTaxPrice() {
        return laborCostTaxPrice;
    }

    public void setLaborCostTaxPrice(BigDecimal laborCostTaxPrice) {
        this.laborCostTaxPrice = laborCostTaxPrice;
    }

    public BigDecimal getLaborCostMny() {
        return laborCostMny;
    }

    /**
     * This amount is not derived from laborCostPrice and laborNum. If a caller changes either of
     * those, it must also set this field, and laborCostTaxMny where relevant.
     */
    public void setLaborCostMny(BigDecimal laborCostMny) {
        this.laborCostMny = laborCostMny;
    }

    public BigDecimal getLaborCostTaxMny() {
        return laborCostTaxMny;
    }

    public void setLaborCostTaxMny(BigDecimal laborCostTaxMny) {
        this.laborCostTaxMny = laborCostTaxMny;
    }

    public String getLaborMemo() {
        return laborMemo;
    }

    public void setLaborMemo(String laborMemo) {
        this.laborMemo = laborMemo;
    }

    public Long getLaborDocId() {
        return laborDocId;
    }

    /**
     * Setting the id does not reload laborDocCode, laborDocName or laborDocSpec. Those text fields
     * can disagree with the id unless a caller sets them together.
     */
    public void setLaborDocId(Long laborDocId) {
        this.laborDocId = laborDocId;
    }
}
