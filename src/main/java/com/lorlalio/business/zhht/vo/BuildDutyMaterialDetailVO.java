/*
 * Holds one row of a material list in the same shape as BuildDutyLaborCostDetailVO, with
 * material-prefixed quantities, unit prices, rates, amounts, spec, codes and memo text. A
 * before-prefixed set of fields lets a row carry values from both sides of a change, alongside
 * changeType and changeFlag. Every accessor is a plain field read or write except getChildren, so
 * nothing here derives totals, tax or profit-and-loss from other fields. As an ITreeNodeS, the row
 * exposes materialTid and materialTpid through getNodeID and getParentID, and getChildren lazily
 * creates and returns its mutable child list.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * getNodeID, getParentID and getChildren fulfil ITreeNodeS; every other member is an unvalidated
 * accessor, so each field accepts null and no setter affects another field.
 */
public class BuildDutyMaterialDetailVO extends BaseVO implements ITreeNodeS {

    /**
     * Java serialization checks this value when reading a stream for this class; a different value
     * makes instances written earlier fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -5724512111140433600L;

    private Long materialDutyId; //主表

    private String materialTreeIndex; //行号

    private String materialDocCode; //合同

    private String materialDocName; //合同目录名称

    private String materialDocSpec; //合同目录规格型号

    private String materialUnitName; //合同单位名称

    private Long materialUnitId; //合同单位id

    /**
     * Every BigDecimal field here starts as null, not zero, so sums and products over rows must
     * guard against null; BigDecimal.equals also weighs scale, so 3.0 and 3.00 are unequal there
     * while compareTo calls them equal.
     */
    private BigDecimal materialNum; //工程量

    private BigDecimal materialIncomePrice; 	//收入单价

    private BigDecimal materialIncomeMny;// 收入金额

    private String materialIncomeMemo;// 收入备注

    /**
     * Kept as given; nothing in this class applies it to materialCostPrice or
     * materialCostTaxPrice, so changing it updates no price or total.
     */
    private BigDecimal materialCostRate; 	//责成费用率

    private BigDecimal materialCostPrice; //责成费用单价

    /**
     * Not recomputed: with materialNum 4 and materialCostPrice 25 on a new row, this field stays
     * null rather than 100 until a caller sets it.
     */
    private BigDecimal materialCostMny;//责成费用合计

    private BigDecimal materialCostTaxMny;//责成费用含税合计

    /**
     * Independent of materialCostMny and materialCostTaxMny; totals of 100 and 113 do not turn
     * this field into 13.
     */
    private BigDecimal materialCostTax; //责成费用税额

    private String materialMemo; //备注

    private Long materialDocId; //文档id

    private BigDecimal materialCostTaxPrice; //责成费用含税单价

    /**
     * Stored only through its setter; income and cost amounts set on the row never change it.
     */
    private BigDecimal materialProfitAndLossMny; // 增减盈亏金额

    /**
     * Returned unchanged by getNodeID, so an unset value gives the row a null node ID.
     */
    private String materialTid;

    /**
     * Returned unchanged by getParentID; nothing checks that it differs from materialTid or names
     * an existing row.
     */
    private String materialTpid;

    /**
     * Stays null until getChildren or setChildren runs; setChildren keeps the caller's list
     * reference, so edits through either reference are seen by both.
     */
    private List<ITreeNodeS> children;

    /**
     * A Boolean with three states: null when never set, and auto-unboxing that null throws
     * NullPointerException. It is kept apart from children, so a row may report either flag value
     * whatever its child list holds.
     */
    private Boolean leafFlag;

    //变更前
    private String beforeMaterialDocCode; //合同编码

    /**
     * Each before-prefixed field is its own slot with its own accessors; nothing copies current
     * values into them or compares the two sets, so callers fill both sides.
     */
    private String beforeMaterialDocName; //合同名称

    private String beforeMaterialDocSpec; //合同规格型号

    private String beforeMaterialUnitName; //合同单位名称

    private Long beforeMaterialUnitId;

    private BigDecimal beforeMaterialNum; //工程量

    private BigDecimal beforeMaterialIncomePrice; 	//收入单价

    private BigDecimal beforeMaterialIncomeMny; 	//收入金额

    private BigDecimal beforeMaterialCostRate; 	//责成费用率

    private BigDecimal beforeMaterialCostPrice; //责成费用单价

    private BigDecimal beforeMaterialCostMny;//责成费用合计

    private BigDecimal beforeMaterialCostTaxMny;//责成费用含税合计

    private BigDecimal beforeMaterialCostTax; //责成费用税额

    private BigDecimal beforeMaterialCostTaxPrice; //责成费用含税单价

    /**
     * Held apart from materialProfitAndLossMny; nothing copies one into the other.
     */
    private BigDecimal beforeMaterialProfitAndLossMny; // 增减盈亏金额

    /**
     * Plain String with no allowed set of values enforced here; null is accepted.
     */
    private String changeType;//变更类型

    private String changeFlag;	//变更前后标识

    /**
     * Kept as a String while the ids around it are Long, so matching it against a numeric id needs
     * a conversion.
     */
    private String docCategoryId;//物料分类

    public String getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(String docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

public String getMaterialIncomeMemo() {
        return materialIncomeMemo;
    }

    public void setMaterialIncomeMemo(String materialIncomeMemo) {
        this.materialIncomeMemo = materialIncomeMemo;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Declared after its accessors, which Java allows; a message here neither changes nor blocks
     * any other field.
     */
    private String errorMsg;

    /**
     * Null until set; no method here resolves or checks the linked id.
     */
    private Long materialSourceDetailId;	//所关联具体的源头分包合同清单

    public Long getMaterialSourceDetailId() {
        return materialSourceDetailId;
    }

    public void setMaterialSourceDetailId(Long materialSourceDetailId) {
        this.materialSourceDetailId = materialSourceDetailId;
    }

    /**
     * Free String; no generation modes are defined or checked here.
     */
    private String materialMakeType;	//清单生成方式

    public String getMaterialMakeType() {
        return materialMakeType;
    }

    public void setMaterialMakeType(String materialMakeType) {
        this.materialMakeType = materialMakeType;
    }

    public String getBeforeMaterialDocCode() {
        return beforeMaterialDocCode;
    }

    public void setBeforeMaterialDocCode(String beforeMaterialDocCode) {
        this.beforeMaterialDocCode = beforeMaterialDocCode;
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



    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * Accepts null; the following getChildren call then swaps in a new empty list.
     */
    public void setChildren(List<ITreeNodeS> children) {
        this.children = children;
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

    /**
     * Getter and setter carry the refer annotations, the getter with code Material001; the field
     * itself is plain, and both methods only read and write it.
     */
    @ReferSerialTransfer(referCode = "Material001")
    public Long getMaterialUnitId() {
        return materialUnitId;
    }

    @ReferDeserialTransfer
    public void setMaterialUnitId(Long materialUnitId) {
        this.materialUnitId = materialUnitId;
    }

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

    @Override
    public String getNodeID() {
        return this.materialTid;
    }

    @Override
    public String getParentID() {
        return this.materialTpid;
    }

    /**
     * Creates and stores an empty ArrayList on first call, so the result is never null and is the
     * same list each time: a new row reports size 0, and after getChildren().add(node) the next
     * call reports size 1.
     */
    @Override
    public List<ITreeNodeS> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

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

    public void setMaterialCostTax(BigDecimal materialCostTax) {
        this.materialCostTax = materialCostTax;
    }

    public BigDecimal getMaterialIncomeMny() {
        return materialIncomeMny;
    }

    public void setMaterialIncomeMny(BigDecimal materialIncomeMny) {
        this.materialIncomeMny = materialIncomeMny;
    }

    /**
     * Returns the stored value as is, null included; it is not derived from beforeMaterialNum and
     * beforeMaterialIncomePrice.
     */
    public BigDecimal getBeforeMaterialIncomeMny() {
        return beforeMaterialIncomeMny;
    }

    public void setBeforeMaterialIncomeMny(BigDecimal beforeMaterialIncomeMny) {
        this.beforeMaterialIncomeMny = beforeMaterialIncomeMny;
    }
}
