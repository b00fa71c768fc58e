/*
 * Carries one row of a duty-division quota-project breakdown: current income, cost, tax and
 * profit/loss figures, a parallel set of before* figures, and change markers. It also joins a
 * string-keyed tree through ITreeNodeS, where getNodeID and getParentID return proSubTid and
 * proSubTpid, and getChildren hands out a list it creates on first use for callers to fill. No
 * method computes or checks any amount; each value is whatever a caller last set. Keeping totals,
 * prices and their before* counterparts consistent is therefore up to the caller.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * As a tree node, its parent-child links come only from proSubTid and proSubTpid, so
 * proSubTreeIndex plays no part in the ITreeNodeS contract.
 */
public class BuildDutyProSubDetailVO extends BaseVO implements ITreeNodeS {

    /**
     * Fixed stream version id; if instances go through Java serialization, changing it makes
     * streams written with the old id fail to read back.
     */
    private static final long serialVersionUID = -5590682276447520692L;

    //职责分工id
    private Long proSubDutyId;

    //定额工程节点
    private String proSubTreeIndex;

    //定额工程编码
    private String proSubDocCode;

    //定额工程名称
    private String proSubDocName;

    //定额工程单位名称
    private String proSubUnitName;

    //数量
    private BigDecimal proSubNum;

    /**
     * Free-text note kept beside the income figures; its getter and setter sit near the end of the
     * class.
     */
    private String proSubIncomeMemo;

    //收入单价
    private BigDecimal proSubIncomePrice;

    //收入金额（元）
    private BigDecimal proSubIncomeMny;

    //费率
    private BigDecimal proSubCostRate;

    //成本单价（不含税）
    private BigDecimal proSubCostPrice;

    //成本单价（含税）
    private BigDecimal proSubCostTaxPrice;

    //成本金额（不含税）
    private BigDecimal proSubCostMny;

    //成本金额（含税）
    private BigDecimal proSubCostTaxMny;

    //税额
    private BigDecimal proSubTax;

    //盈亏额（-收入+成本）
    private BigDecimal proSubProfitAndLossMny;

    //备注
    private String proSubMemo;

    //定额工程编码（数据字典）
    private Long proSubDocId;

    //定额工程单位（数据字典）
    private Long proSubUnitId;

    /**
     * Returned by getNodeID as this row's tree id; it is a String kept apart from proSubTreeIndex
     * and from the numeric ids.
     */
    private String proSubTid;
    /**
     * Returned by getParentID exactly as stored; null passes through, and no root check happens
     * here.
     */
    private String proSubTpid;
    /**
     * Starts null and is created on the first getChildren call; setChildren replaces it with the
     * caller's own list object.
     */
    private List<ITreeNodeS> children;
    /**
     * Boxed, so it stays null until set; nothing here derives it from whether children is empty.
     */
    private Boolean leafFlag;
    /**
     * The before* fields from here down mirror the current fields of the same names, so one row
     * can carry an earlier and a current set of values side by side; this class never fills or
     * compares them.
     */
    private String beforeProSubDocCode;
    private String beforeProSubDocName;
    private String beforeProSubUnitName;
    private Long beforeProSubUnitId;
    private BigDecimal beforeProSubNum;
    private BigDecimal beforeProSubIncomePrice;
    private BigDecimal beforeProSubIncomeMny;
    private BigDecimal beforeProSubCostRate;
    private BigDecimal beforeProSubCostPrice;
    private BigDecimal beforeProSubCostTaxPrice;
    private BigDecimal beforeProSubCostMny;
    private BigDecimal beforeProSubCostTaxMny;
    private BigDecimal beforeProSubTax;
    /**
     * Same sign rule as the current profit/loss: by the formula given above, income 100 and cost
     * 80 give -100+80 = -20, so a negative value means income exceeds cost.
     */
    private BigDecimal beforeProSubProfitAndLossMny;
    /**
     * changeType and changeFlag are free strings; no allowed values are enforced here.
     */
    private String changeType;
    private String changeFlag;

    /**
     * Stored as a String, unlike the Long ids elsewhere in the class, so it must be converted
     * before it can be matched against numeric ids.
     */
    private String docCategoryId;

    public void setProSubSourceDetailId(Long proSubSourceDetailId) {
        this.proSubSourceDetailId = proSubSourceDetailId;
    }

    private Long proSubSourceDetailId;//来源明细id

    /**
     * Free string with no checked values and no default.
     */
    private String proSubMakeType;

    public String getProSubDocSpec() {
        return proSubDocSpec;
    }

    public void setProSubDocSpec(String proSubDocSpec) {
        this.proSubDocSpec = proSubDocSpec;
    }

    private String proSubDocSpec;

    public String getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(String docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public Long getProSubSourceDetailId() {
        return proSubSourceDetailId;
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

    /**
     * Tree identity is the string proSubTid, not proSubDutyId or proSubDocId.
     */
    @Override
    public String getNodeID() {
        return proSubTid;
    }

    @Override
    public String getParentID() {
        return proSubTpid;
    }

    /**
     * Never returns null: the first call stores a new empty ArrayList, so children added to the
     * returned list stay with this row.
     */
    @Override
    public List<ITreeNodeS> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    /**
     * Stores the given list reference without copying; passing null makes the next getChildren
     * start a fresh empty list.
     */
    public void setChildren(List<ITreeNodeS> children) {
        this.children = children;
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
     * This is the only property in this class carrying the framework's refer annotations. The
     * getter is tagged with reference code Prosub001 and the setter with the matching
     * deserialization marker, so keep the two paired on these unit id accessors.
     */
    @ReferSerialTransfer(referCode = "Prosub001")
    public Long getProSubUnitId() {
        return proSubUnitId;
    }

    @ReferDeserialTransfer
    public void setProSubUnitId(Long proSubUnitId) {
        this.proSubUnitId = proSubUnitId;
    }

    public String getProSubIncomeMemo() {
        return proSubIncomeMemo;
    }

    public void setProSubIncomeMemo(String proSubIncomeMemo) {
        this.proSubIncomeMemo = proSubIncomeMemo;
    }

    /**
     * Per-row message slot; nothing in this class sets it, so it stays null until a caller fills
     * it.
     */
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getDetailMeasurementRules() {
        return detailMeasurementRules;
    }

    public void setDetailMeasurementRules(String detailMeasurementRules) {
        this.detailMeasurementRules = detailMeasurementRules;
    }

    //工程量计算规则
    private String detailMeasurementRules;

    public String getJobContent() {
        return jobContent;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    /**
     * Job content text for the row, held next to detailMeasurementRules; a plain stored string
     * with no default.
     */
    private String jobContent;
}
