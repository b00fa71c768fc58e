/*
 * Holds one line of a budget sub-item for settlement as a mutable bean. It keeps quantity, unit
 * price, amount and tax figures for the approved, bid and settlement stages next to each other. A
 * row has its own sub-item id, a budget id and a parentId, and it can also nest child rows of the
 * same type through the children list. The class never links parentId to children. Every accessor
 * only reads or writes its field, with no validation, rounding or recomputation, so keeping
 * quantities, prices, amounts and the four settlement totals consistent is left to callers.
 */
package com.lorlalio.business.settle.bean;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Extends BaseVO, so each row also carries whatever BaseVO declares. All fields declared here
 * start as null, the children list and every BigDecimal figure included, so code reading them must
 * handle null before looping or calculating.
 */
public class SettlementCenterBudgetSubVO extends BaseVO {

    /**
     * Explicit serialization version id. Java serialization checks it on read, so altering it
     * makes data written under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;
    // 关联图纸组信息
    private Long dcDrwgrpInfo;

    //预算子目id
    private Long budgetSubId;
    //预算id
    private Long budgetId;
    //父主键
    private Long parentId;
    //明细编号
    private String detailIndex;
    //子目编码
    private String subCode;
    //子目名称
    private String subName;
    //子目特征
    private String subFeature;
    //子目单位
    private String subUnit;
    //批复数量
    private BigDecimal subNum;
    //中标数量
    private BigDecimal quoteSubNum;
    //结算数量
    private BigDecimal settlementCenterSubNum;
    //批复税率
    private BigDecimal subTaxRate;
    //批复单价
    private BigDecimal subPrice;
    //批复含税单价
    private BigDecimal subTaxPrice;
    //批复合价
    private BigDecimal subMny;
    //批复含税合价
    private BigDecimal subTaxMny;
    //批复税额
    private BigDecimal subTax;
    //中标合价
    private BigDecimal quoteSubMny;
    //中标含税合价
    private BigDecimal quoteSubTaxMny;
    //中标税额
    private BigDecimal quoteSubTax;
    //结算合价
    private BigDecimal settlementCenterSubMny;
    //结算含税合价
    private BigDecimal settlementCenterSubTaxMny;
    //结算税额
    private BigDecimal settlementCenterSubTax;
    //备注
    private String subMemo;
    //是否末级
    private Integer leafFlag;
    //子目科目
    private Long subSubjectId;
    //子目科目名称
    private String subSubjectName;

    /**
     * Error text for this row. This class neither fills nor clears it; it remains null until set,
     * and each set overwrites the previous message.
     */
    private String errorMessage;

    // 导入下标
    private Integer rowIndex;

    /**
     * Four settlement-stage totals, separate from the row's own settlement quantity and amounts.
     * Nothing in the class adds up the children into them, so they carry only what a caller stored
     * and are null until then.
     */
    private BigDecimal settlementCenterSubNumTotal;
    private BigDecimal settlementCenterSubMnyTotal;
    private BigDecimal settlementCenterSubTaxMnyTotal;
    private BigDecimal settlementCenterSubTaxTotal;

    /**
     * Nested rows of the same type. The list reference is kept and handed back as is, with no
     * copy, and it is null, not empty, until assigned.
     */
    private List<SettlementCenterBudgetSubVO> children;

    /**
     * Drawing-group link as a boxed Long. It can be null, and unboxing it into a long then throws
     * NullPointerException.
     */
    public Long getDcDrwgrpInfo() {
        return dcDrwgrpInfo;
    }

    public void setDcDrwgrpInfo(Long dcDrwgrpInfo) {
        this.dcDrwgrpInfo = dcDrwgrpInfo;
    }

    /**
     * 获取预算子目id
     *
     * @return budgetSubId
     */
    public Long getBudgetSubId() {
        // Plain read of the sub-item id. Nothing here checks it against parentId or against the
        // ids of the children.
        return this.budgetSubId;
    }

    /**
     * 设置预算子目id
     *
     * @param budgetSubId
     */
    public void setBudgetSubId(Long budgetSubId) {
        this.budgetSubId = budgetSubId;
    }

    /**
     * 获取预算id
     *
     * @return budgetId
     */
    public Long getBudgetId() {
        return this.budgetId;
    }

    /**
     * 设置预算id
     *
     * @param budgetId
     */
    public void setBudgetId(Long budgetId) {
        // Stores the budget id without comparing it with the parent or the children, so rows of
        // one tree may carry different budget ids if callers set them so.
        this.budgetId = budgetId;
    }

    /**
     * 获取父主键
     *
     * @return parentId
     */
    public Long getParentId() {
        return this.parentId;
    }

    /**
     * 设置父主键
     *
     * @param parentId
     */
    public void setParentId(Long parentId) {
        // Takes the parent key as passed. It does not place this row in any parent's children
        // list, so callers must keep the two tree links matching.
        this.parentId = parentId;
    }

    /**
     * 获取明细编号
     *
     * @return detailIndex
     */
    public String getDetailIndex() {
        return this.detailIndex;
    }

    /**
     * 设置明细编号
     *
     * @param detailIndex
     */
    public void setDetailIndex(String detailIndex) {
        this.detailIndex = detailIndex;
    }

    /**
     * 获取子目编码
     *
     * @return subCode
     */
    public String getSubCode() {
        return this.subCode;
    }

    /**
     * 设置子目编码
     *
     * @param subCode
     */
    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    /**
     * 获取子目名称
     *
     * @return subName
     */
    public String getSubName() {
        return this.subName;
    }

    /**
     * 设置子目名称
     *
     * @param subName
     */
    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * 获取子目特征
     *
     * @return subFeature
     */
    public String getSubFeature() {
        return this.subFeature;
    }

    /**
     * 设置子目特征
     *
     * @param subFeature
     */
    public void setSubFeature(String subFeature) {
        this.subFeature = subFeature;
    }

    /**
     * 获取子目单位
     *
     * @return subUnit
     */
    public String getSubUnit() {
        return this.subUnit;
    }

    /**
     * 设置子目单位
     *
     * @param subUnit
     */
    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    /**
     * 获取批复数量
     *
     * @return subNum
     */
    public BigDecimal getSubNum() {
        // BigDecimal quantities should be compared with compareTo, since equals also compares
        // scale: new BigDecimal("5.0") equals new BigDecimal("5.00") is false, yet compareTo gives
        // 0.
        return this.subNum;
    }

    /**
     * 设置批复数量
     *
     * @param subNum
     */
    public void setSubNum(BigDecimal subNum) {
        this.subNum = subNum;
    }

    /**
     * 获取中标数量
     *
     * @return quoteSubNum
     */
    public BigDecimal getQuoteSubNum() {
        return this.quoteSubNum;
    }

    /**
     * 设置中标数量
     *
     * @param quoteSubNum
     */
    public void setQuoteSubNum(BigDecimal quoteSubNum) {
        this.quoteSubNum = quoteSubNum;
    }

    /**
     * 获取结算数量
     *
     * @return settlementCenterSubNum
     */
    public BigDecimal getSettlementCenterSubNum() {
        return this.settlementCenterSubNum;
    }

    /**
     * 设置结算数量
     *
     * @param settlementCenterSubNum
     */
    public void setSettlementCenterSubNum(BigDecimal settlementCenterSubNum) {
        // Changes only the settlement quantity. No setter here recomputes settlementCenterSubMny,
        // settlementCenterSubTaxMny or settlementCenterSubTax, so callers updating the quantity
        // must write those too.
        this.settlementCenterSubNum = settlementCenterSubNum;
    }

    /**
     * 获取批复税率
     *
     * @return subTaxRate
     */
    public BigDecimal getSubTaxRate() {
        return this.subTaxRate;
    }

    /**
     * 设置批复税率
     *
     * @param subTaxRate
     */
    public void setSubTaxRate(BigDecimal subTaxRate) {
        // The rate is kept exactly as given, with no rounding or scale change, so its form,
        // fraction or percentage, is decided by whoever sets it.
        this.subTaxRate = subTaxRate;
    }

    /**
     * 获取批复单价
     *
     * @return subPrice
     */
    public BigDecimal getSubPrice() {
        return this.subPrice;
    }

    /**
     * 设置批复单价
     *
     * @param subPrice
     */
    public void setSubPrice(BigDecimal subPrice) {
        this.subPrice = subPrice;
    }

    /**
     * 获取批复含税单价
     *
     * @return subTaxPrice
     */
    public BigDecimal getSubTaxPrice() {
        return this.subTaxPrice;
    }

    /**
     * 设置批复含税单价
     *
     * @param subTaxPrice
     */
    public void setSubTaxPrice(BigDecimal subTaxPrice) {
        this.subTaxPrice = subTaxPrice;
    }

    /**
     * 获取批复合价
     *
     * @return subMny
     */
    public BigDecimal getSubMny() {
        return this.subMny;
    }

    /**
     * 设置批复合价
     *
     * @param subMny
     */
    public void setSubMny(BigDecimal subMny) {
        this.subMny = subMny;
    }

    /**
     * 获取批复含税合价
     *
     * @return subTaxMny
     */
    public BigDecimal getSubTaxMny() {
        return this.subTaxMny;
    }

    /**
     * 设置批复含税合价
     *
     * @param subTaxMny
     */
    public void setSubTaxMny(BigDecimal subTaxMny) {
        this.subTaxMny = subTaxMny;
    }

    /**
     * 获取批复税额
     *
     * @return subTax
     */
    public BigDecimal getSubTax() {
        return this.subTax;
    }

    /**
     * 设置批复税额
     *
     * @param subTax
     */
    public void setSubTax(BigDecimal subTax) {
        this.subTax = subTax;
    }

    /**
     * 获取中标合价
     *
     * @return quoteSubMny
     */
    public BigDecimal getQuoteSubMny() {
        return this.quoteSubMny;
    }

    /**
     * 设置中标合价
     *
     * @param quoteSubMny
     */
    public void setQuoteSubMny(BigDecimal quoteSubMny) {
        this.quoteSubMny = quoteSubMny;
    }

    /**
     * 获取中标含税合价
     *
     * @return quoteSubTaxMny
     */
    public BigDecimal getQuoteSubTaxMny() {
        return this.quoteSubTaxMny;
    }

    /**
     * 设置中标含税合价
     *
     * @param quoteSubTaxMny
     */
    public void setQuoteSubTaxMny(BigDecimal quoteSubTaxMny) {
        this.quoteSubTaxMny = quoteSubTaxMny;
    }

    /**
     * 获取中标税额
     *
     * @return quoteSubTax
     */
    public BigDecimal getQuoteSubTax() {
        return this.quoteSubTax;
    }

    /**
     * 设置中标税额
     *
     * @param quoteSubTax
     */
    public void setQuoteSubTax(BigDecimal quoteSubTax) {
        this.quoteSubTax = quoteSubTax;
    }

    /**
     * 获取结算合价
     *
     * @return settlementCenterSubMny
     */
    public BigDecimal getSettlementCenterSubMny() {
        return this.settlementCenterSubMny;
    }

    /**
     * 设置结算合价
     *
     * @param settlementCenterSubMny
     */
    public void setSettlementCenterSubMny(BigDecimal settlementCenterSubMny) {
        // Amounts keep the scale the caller supplies, since nothing here rounds them. Adding 3.1
        // and 4.05 with BigDecimal.add gives 7.15, taking the larger scale, 2.
        this.settlementCenterSubMny = settlementCenterSubMny;
    }

    /**
     * 获取结算含税合价
     *
     * @return settlementCenterSubTaxMny
     */
    public BigDecimal getSettlementCenterSubTaxMny() {
        return this.settlementCenterSubTaxMny;
    }

    /**
     * 设置结算含税合价
     *
     * @param settlementCenterSubTaxMny
     */
    public void setSettlementCenterSubTaxMny(BigDecimal settlementCenterSubTaxMny) {
        this.settlementCenterSubTaxMny = settlementCenterSubTaxMny;
    }

    /**
     * 获取结算税额
     *
     * @return settlementCenterSubTax
     */
    public BigDecimal getSettlementCenterSubTax() {
        return this.settlementCenterSubTax;
    }

    /**
     * 设置结算税额
     *
     * @param settlementCenterSubTax
     */
    public void setSettlementCenterSubTax(BigDecimal settlementCenterSubTax) {
        this.settlementCenterSubTax = settlementCenterSubTax;
    }

    /**
     * 获取备注
     *
     * @return subMemo
     */
    public String getSubMemo() {
        return this.subMemo;
    }

    /**
     * 设置备注
     *
     * @param subMemo
     */
    public void setSubMemo(String subMemo) {
        this.subMemo = subMemo;
    }

    /**
     * 获取是否末级
     *
     * @return leafFlag
     */
    public Integer getLeafFlag() {
        // Boxed Integer that is null until set. Writing leafFlag == 1 unboxes it and throws
        // NullPointerException when it is null.
        return this.leafFlag;
    }

    /**
     * 设置是否末级
     *
     * @param leafFlag
     */
    public void setLeafFlag(Integer leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * 获取子目科目
     *
     * @return subSubjectId
     */
    @ReferSerialTransfer(referCode = "subject-project-org-ref")
    public Long getSubSubjectId() {
        // The getter carries a refer serialization annotation naming the refer code
        // subject-project-org-ref. The body returns only the stored id.
        return this.subSubjectId;
    }

    /**
     * 设置子目科目
     *
     * @param subSubjectId
     */
    @ReferDeserialTransfer
    public void setSubSubjectId(Long subSubjectId) {
        // Carries the paired refer deserialization annotation. The body just stores the id and
        // leaves subSubjectName untouched.
        this.subSubjectId = subSubjectId;
    }

    /**
     * 获取子目科目名称
     *
     * @return subSubjectName
     */
    public String getSubSubjectName() {
        return this.subSubjectName;
    }

    /**
     * 设置子目科目名称
     *
     * @param subSubjectName
     */
    public void setSubSubjectName(String subSubjectName) {
        // The subject name is set independently of subSubjectId. Neither setter updates the other
        // field, so both need writing when the subject changes.
        this.subSubjectName = subSubjectName;
    }

    public List<SettlementCenterBudgetSubVO> getChildren() {
        // Hands back the stored list itself, so edits made through it change this row's children.
        // The result is null if the list was never set.
        return children;
    }

    public void setChildren(List<SettlementCenterBudgetSubVO> children) {
        // Stores the caller's list object, so the caller's later edits to that list appear here,
        // and passing null removes the children.
        this.children = children;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getRowIndex() {
        // Boxed, so null for a row never given a position; unboxing into an int then throws
        // NullPointerException.
        return rowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

    public BigDecimal getSettlementCenterSubNumTotal() {
        // Quantity total exactly as stored. It is not summed from the children when read and can
        // differ from their settlement quantities.
        return settlementCenterSubNumTotal;
    }

    public void setSettlementCenterSubNumTotal(BigDecimal settlementCenterSubNumTotal) {
        this.settlementCenterSubNumTotal = settlementCenterSubNumTotal;
    }

    public BigDecimal getSettlementCenterSubMnyTotal() {
        // Returns the stored amount total unchanged. Nothing here derives it from
        // settlementCenterSubMny or from the children.
        return settlementCenterSubMnyTotal;
    }

    public void setSettlementCenterSubMnyTotal(BigDecimal settlementCenterSubMnyTotal) {
        this.settlementCenterSubMnyTotal = settlementCenterSubMnyTotal;
    }

    public BigDecimal getSettlementCenterSubTaxMnyTotal() {
        return settlementCenterSubTaxMnyTotal;
    }

    public void setSettlementCenterSubTaxMnyTotal(BigDecimal settlementCenterSubTaxMnyTotal) {
        this.settlementCenterSubTaxMnyTotal = settlementCenterSubTaxMnyTotal;
    }

    public BigDecimal getSettlementCenterSubTaxTotal() {
        return settlementCenterSubTaxTotal;
    }

    public void setSettlementCenterSubTaxTotal(BigDecimal settlementCenterSubTaxTotal) {
        this.settlementCenterSubTaxTotal = settlementCenterSubTaxTotal;
    }

}
