/*
 * Holds one row of a labor cost list as a flat bean of quantities, unit prices, rates, amounts,
 * codes and memo text. A second set of before-prefixed fields lets a single row carry values from
 * both sides of a change, together with changeType and changeFlag. Every accessor is a plain field
 * read or write except getChildren, so no amount is computed from another, and keeping price,
 * quantity and totals consistent is up to whoever fills the row. The class also serves as an
 * ITreeNodeS: getNodeID and getParentID expose laborTid and laborTpid, and getChildren hands out a
 * lazily created, mutable child list.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The ITreeNodeS contract is met by getNodeID, getParentID and getChildren, and no other member
 * takes part in it; no setter validates its argument, so every field accepts null.
 */
public class BuildDutyLaborCostDetailVO extends BaseVO implements ITreeNodeS {

    /**
     * Java serialization compares this value when reading a stream for this class; changing it
     * makes instances written under the old value fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -8218037894217877087L;

    private Long laborDutyId; //主表

    private String laborTreeIndex; //行号

    private String laborDocCode; //劳务目录编码

    private String laborDocName; //劳务目录名称

    private String laborUnitName; //劳务目录单位名称

    private Long laborUnitId; //劳务目录单位id

    /**
     * Like every BigDecimal field here, it starts as null rather than zero, so callers doing
     * arithmetic must guard against null; BigDecimal.equals also compares scale, so 2.0 and 2.00
     * differ there while compareTo reports them equal.
     */
    private BigDecimal laborNum; //工程量

    private BigDecimal laborIncomePrice; 	//收入单价

    private BigDecimal laborIncomeMny;// 收入金额

    private String laborIncomeMemo;// 收入备注

    /**
     * Stored as given and never applied here, so changing the rate leaves laborCostPrice,
     * laborCostTaxPrice and every total untouched.
     */
    private BigDecimal laborCostRate; 	//责成费用率

    private BigDecimal laborCostPrice; //责成费用单价

    private BigDecimal laborCostTaxPrice; //责成费用含税单价

    /**
     * Not recomputed from laborNum and laborCostPrice: setting those to 10 and 5 on a new row
     * leaves this field null, not 50, until a caller sets it.
     */
    private BigDecimal laborCostMny; //责成费用合计

    private BigDecimal laborCostTaxMny; //责成费用含税合计

    private String laborMemo; //备注

    private Long laborDocId; //文档id

    /**
     * getNodeID returns this value unchanged, so a row whose laborTid was never set reports a null
     * node ID.
     */
    private String laborTid;

    /**
     * getParentID returns this value unchanged; nothing here checks that it differs from laborTid
     * or matches another row's ID.
     */
    private String laborTpid;

    /**
     * Null until the first getChildren or setChildren call; setChildren stores the caller's list
     * reference itself, so changes made through either reference show in both.
     */
    private List<ITreeNodeS> children;

    /**
     * A Boolean wrapper with three states; when never set it is null, and auto-unboxing it to
     * boolean throws NullPointerException. It is stored apart from children, so nothing keeps it
     * in step with whether the child list is empty.
     */
    private Boolean leafFlag;

    //变更前
    private String beforeLaborDocCode; //合同编码

    /**
     * This and the other before-prefixed fields are separate slots with their own accessors; no
     * method copies current values into them or compares the two sets, so the caller must fill
     * both.
     */
    private String beforeLaborDocName; //合同名称

    private String beforeLaborUnitName; //合同单位名称

    private BigDecimal beforeLaborNum; //工程量

    private BigDecimal beforeLaborIncomePrice; 	//收入单价

    private BigDecimal beforeLaborIncomeMny; 	//收入金额

    private BigDecimal beforeLaborCostRate; 	//责成费用率

    private BigDecimal beforeLaborCostPrice; //责成费用单价

    private BigDecimal beforeLaborCostTaxPrice; //责成费用含税单价

    private BigDecimal beforeLaborCostMny; //责成费用合计

    private BigDecimal beforeLaborCostTaxMny; //责成费用含税合计

    private Long beforeLaborUnitId;


    /**
     * changeType and changeFlag are free Strings; any value, null included, is accepted.
     */
    private String changeType;//变更类型

    private String changeFlag;	//变更前后标识

    private String laborDocSpec;//规格型号

    /**
     * Held as a String, unlike the Long ids in this class, so comparing it with a numeric id needs
     * a conversion.
     */
    private String docCategoryId;//物料分类

    public String getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(String docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public String getLaborDocSpec() {
        return laborDocSpec;
    }

    public void setLaborDocSpec(String laborDocSpec) {
        this.laborDocSpec = laborDocSpec;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Declared after its accessors, which Java permits; setting a message does not alter or block
     * any other field.
     */
    private String errorMsg;

    private Long laborSourceDetailId;	//所关联具体的源头分包劳务合同清单

    public Long getLaborSourceDetailId() {
        return laborSourceDetailId;
    }

    public void setLaborSourceDetailId(Long laborSourceDetailId) {
        this.laborSourceDetailId = laborSourceDetailId;
    }

    private String laborMakeType;	//清单生成方式

    public String getLaborMakeType() {
        return laborMakeType;
    }

    public void setLaborMakeType(String laborMakeType) {
        this.laborMakeType = laborMakeType;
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
     * The refer annotation with code Labsub001 sits on this getter alone; the field and its setter
     * carry none.
     */
    @ReferSerialTransfer(referCode = "Labsub001")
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

    /**
     * A null argument is allowed: the next getChildren call replaces it with a new empty list.
     */
    public void setChildren(List<ITreeNodeS> children) {
        this.children = children;
    }

    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }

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

    public BigDecimal getLaborNum() {
        return laborNum;
    }

    public void setLaborNum(BigDecimal laborNum) {
        this.laborNum = laborNum;
    }

    public BigDecimal getLaborIncomePrice() {
        return laborIncomePrice;
    }

    public void setLaborIncomePrice(BigDecimal laborIncomePrice) {
        this.laborIncomePrice = laborIncomePrice;
    }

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

    public void setLaborDocId(Long laborDocId) {
        this.laborDocId = laborDocId;
    }

    @Override
    public String getNodeID() {
        return this.laborTid;
    }

    @Override
    public String getParentID() {
        return this.laborTpid;
    }

    /**
     * Creates and stores an empty ArrayList on first use, so the result is never null and later
     * calls return the same list: on a new row the size is 0, and after getChildren().add(node) a
     * second call reports size 1.
     */
    @Override
    public List<ITreeNodeS> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public BigDecimal getLaborIncomeMny() {
        return laborIncomeMny;
    }

    public void setLaborIncomeMny(BigDecimal laborIncomeMny) {
        this.laborIncomeMny = laborIncomeMny;
    }

    public BigDecimal getBeforeLaborIncomeMny() {
        return beforeLaborIncomeMny;
    }

    public void setBeforeLaborIncomeMny(BigDecimal beforeLaborIncomeMny) {
        this.beforeLaborIncomeMny = beforeLaborIncomeMny;
    }

    public BigDecimal getLaborProfitAndLossMny() {
        return laborProfitAndLossMny;
    }

    public void setLaborProfitAndLossMny(BigDecimal laborProfitAndLossMny) {
        this.laborProfitAndLossMny = laborProfitAndLossMny;
    }

    /**
     * Not derived from the income and cost amounts here, so it stays null until set explicitly.
     */
    private BigDecimal laborProfitAndLossMny; // 增减盈亏金额

    public String getLaborIncomeMemo() {
        return laborIncomeMemo;
    }

    public void setLaborIncomeMemo(String laborIncomeMemo) {
        this.laborIncomeMemo = laborIncomeMemo;
    }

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
     * Not tied to laborCostMny or laborCostTaxMny: totals of 100 and 113 leave this field as it
     * was rather than producing 13.
     */
    private BigDecimal laborCostTax; 	//责成费用税额

    /**
     * The before-change counterpart of laborCostTax, and likewise set only through its own setter.
     */
    private BigDecimal beforeLaborCostTax;

}
