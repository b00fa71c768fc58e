/*
 * Holds one line of an other-cost budget for settlement as a mutable bean. It keeps quantity, unit
 * price, amount and tax figures side by side for the approved, bid and settlement stages. Rows can
 * form a tree in two ways: a row carries a parentId and also holds its own rows in a children
 * list, and nothing here keeps the two in step. Every accessor is a plain field read or write with
 * no validation, rounding or derivation. Callers therefore own all consistency between quantities,
 * prices, amounts and the four settlement totals.
 */
package com.lorlalio.business.settle.bean;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Extends BaseVO, so each row also carries whatever BaseVO declares. Every field declared here
 * starts as null, including the children list and all BigDecimal figures, so readers must
 * null-check before iterating or doing arithmetic.
 */
public class SettlementCenterBudgetOtherVO extends BaseVO {

    /**
     * Explicit serialization version id. Java serialization compares it when reading, so changing
     * it stops forms written with the old value from being read back.
     */
    private static final long serialVersionUID = 1L;
    // 关联图纸组信息
    private Long dcDrwgrpInfo;
    //预算id
    private Long budgetId;
    //明细编号
    private String detailIndex;
    //父主键
    private Long parentId;
    //其他费用编码
    private String otherCode;
    //其他费用名称
    private String otherName;
    //其他费用特征
    private String otherFeature;
    //其他费用单位
    private String otherUnit;
    //批复数量
    private BigDecimal otherNum;
    //中标数量
    private BigDecimal quoteOtherNum;
    //结算数量
    private BigDecimal settlementCenterOtherNum;
    //批复税率
    private BigDecimal otherTaxRate;
    //批复单价
    private BigDecimal otherPrice;
    //批复含税单价
    private BigDecimal otherTaxPrice;
    //批复合价
    private BigDecimal otherMny;
    //批复含税合价
    private BigDecimal otherTaxMny;
    //批复税额
    private BigDecimal otherTax;
    //中标合价
    private BigDecimal quoteOtherMny;
    //中标含税合价
    private BigDecimal quoteOtherTaxMny;
    //中标税额
    private BigDecimal quoteOtherTax;
    //结算合价
    private BigDecimal settlementCenterOtherMny;
    //结算含税合价
    private BigDecimal settlementCenterOtherTaxMny;
    //结算税额
    private BigDecimal settlementCenterOtherTax;
    //备注
    private String otherMemo;
    //是否末级
    private Integer leafFlag;
    //科目
    private Long otherSubjectId;
    //科目名称
    private String otherSubjectName;


    /**
     * Free-text error for this row. Nothing in this class sets or clears it, so it stays null
     * until a caller writes one, and a later set replaces the earlier text rather than appending
     * to it.
     */
    private String errorMessage;

    // 导入下标
    private Integer rowIndex;

    /**
     * Four aggregate figures for the settlement stage, kept apart from the per-row settlement
     * quantity and amounts. This class never sums the children into them, so they hold whatever
     * the caller last set and stay null otherwise.
     */
    private BigDecimal settlementCenterOtherMnyTotal;
    private BigDecimal settlementCenterOtherTaxMnyTotal;
    private BigDecimal settlementCenterOtherTaxTotal;
    private BigDecimal settlementCenterOtherNumTotal;


    /**
     * Child rows of the same type, forming a nested tree. The list is stored and returned by
     * reference, not copied, and it is null rather than empty until set.
     */
    private List<SettlementCenterBudgetOtherVO> children;

    /**
     * Returns the drawing-group link as a boxed Long. It may be null, and assigning it to a
     * primitive long throws NullPointerException in that case.
     */
    public Long getDcDrwgrpInfo() {
        return dcDrwgrpInfo;
    }

    public void setDcDrwgrpInfo(Long dcDrwgrpInfo) {
        this.dcDrwgrpInfo = dcDrwgrpInfo;
    }

    /**
     * 获取预算id
     *
     * @return budgetId
     */
    public Long getBudgetId() {
        // Plain read of the budget id. Nothing ties it to the parent row or the children, so rows
        // in one tree can hold different budget ids if callers set them that way.
        return this.budgetId;
    }

    /**
     * 设置预算id
     *
     * @param budgetId
     */
    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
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
        // Stores the parent key as given. Nothing here adds this row to any parent's children
        // list, so the caller keeps parentId and children consistent.
        this.parentId = parentId;
    }

    /**
     * 获取其他费用编码
     *
     * @return otherCode
     */
    public String getOtherCode() {
        return this.otherCode;
    }

    /**
     * 设置其他费用编码
     *
     * @param otherCode
     */
    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
    }

    /**
     * 获取其他费用名称
     *
     * @return otherName
     */
    public String getOtherName() {
        return this.otherName;
    }

    /**
     * 设置其他费用名称
     *
     * @param otherName
     */
    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    /**
     * 获取其他费用特征
     *
     * @return otherFeature
     */
    public String getOtherFeature() {
        return this.otherFeature;
    }

    /**
     * 设置其他费用特征
     *
     * @param otherFeature
     */
    public void setOtherFeature(String otherFeature) {
        this.otherFeature = otherFeature;
    }

    /**
     * 获取其他费用单位
     *
     * @return otherUnit
     */
    public String getOtherUnit() {
        return this.otherUnit;
    }

    /**
     * 设置其他费用单位
     *
     * @param otherUnit
     */
    public void setOtherUnit(String otherUnit) {
        this.otherUnit = otherUnit;
    }

    /**
     * 获取批复数量
     *
     * @return otherNum
     */
    public BigDecimal getOtherNum() {
        // Quantities are BigDecimal, so compare them with compareTo, because equals also checks
        // scale: new BigDecimal("2.0").equals(new BigDecimal("2.00")) is false, while compareTo
        // returns 0.
        return this.otherNum;
    }

    /**
     * 设置批复数量
     *
     * @param otherNum
     */
    public void setOtherNum(BigDecimal otherNum) {
        this.otherNum = otherNum;
    }

    /**
     * 获取中标数量
     *
     * @return quoteOtherNum
     */
    public BigDecimal getQuoteOtherNum() {
        return this.quoteOtherNum;
    }

    /**
     * 设置中标数量
     *
     * @param quoteOtherNum
     */
    public void setQuoteOtherNum(BigDecimal quoteOtherNum) {
        this.quoteOtherNum = quoteOtherNum;
    }

    /**
     * 获取结算数量
     *
     * @return settlementCenterOtherNum
     */
    public BigDecimal getSettlementCenterOtherNum() {
        return this.settlementCenterOtherNum;
    }

    /**
     * 设置结算数量
     *
     * @param settlementCenterOtherNum
     */
    public void setSettlementCenterOtherNum(BigDecimal settlementCenterOtherNum) {
        // Only the settlement quantity changes here. No setter in this class recomputes
        // settlementCenterOtherMny, settlementCenterOtherTaxMny or settlementCenterOtherTax, so a
        // caller changing the quantity must set those as well.
        this.settlementCenterOtherNum = settlementCenterOtherNum;
    }

    /**
     * 获取批复税率
     *
     * @return otherTaxRate
     */
    public BigDecimal getOtherTaxRate() {
        return this.otherTaxRate;
    }

    /**
     * 设置批复税率
     *
     * @param otherTaxRate
     */
    public void setOtherTaxRate(BigDecimal otherTaxRate) {
        // The rate is stored exactly as passed, with no scale or rounding applied. Whether it is
        // held as a fraction or a percentage is therefore fixed by the caller, not by this class.
        this.otherTaxRate = otherTaxRate;
    }

    /**
     * 获取批复单价
     *
     * @return otherPrice
     */
    public BigDecimal getOtherPrice() {
        return this.otherPrice;
    }

    /**
     * 设置批复单价
     *
     * @param otherPrice
     */
    public void setOtherPrice(BigDecimal otherPrice) {
        this.otherPrice = otherPrice;
    }

    /**
     * 获取批复含税单价
     *
     * @return otherTaxPrice
     */
    public BigDecimal getOtherTaxPrice() {
        return this.otherTaxPrice;
    }

    /**
     * 设置批复含税单价
     *
     * @param otherTaxPrice
     */
    public void setOtherTaxPrice(BigDecimal otherTaxPrice) {
        this.otherTaxPrice = otherTaxPrice;
    }

    /**
     * 获取批复合价
     *
     * @return otherMny
     */
    public BigDecimal getOtherMny() {
        return this.otherMny;
    }

    /**
     * 设置批复合价
     *
     * @param otherMny
     */
    public void setOtherMny(BigDecimal otherMny) {
        this.otherMny = otherMny;
    }

    /**
     * 获取批复含税合价
     *
     * @return otherTaxMny
     */
    public BigDecimal getOtherTaxMny() {
        return this.otherTaxMny;
    }

    /**
     * 设置批复含税合价
     *
     * @param otherTaxMny
     */
    public void setOtherTaxMny(BigDecimal otherTaxMny) {
        this.otherTaxMny = otherTaxMny;
    }

    /**
     * 获取批复税额
     *
     * @return otherTax
     */
    public BigDecimal getOtherTax() {
        return this.otherTax;
    }

    /**
     * 设置批复税额
     *
     * @param otherTax
     */
    public void setOtherTax(BigDecimal otherTax) {
        this.otherTax = otherTax;
    }

    /**
     * 获取中标合价
     *
     * @return quoteOtherMny
     */
    public BigDecimal getQuoteOtherMny() {
        return this.quoteOtherMny;
    }

    /**
     * 设置中标合价
     *
     * @param quoteOtherMny
     */
    public void setQuoteOtherMny(BigDecimal quoteOtherMny) {
        this.quoteOtherMny = quoteOtherMny;
    }

    /**
     * 获取中标含税合价
     *
     * @return quoteOtherTaxMny
     */
    public BigDecimal getQuoteOtherTaxMny() {
        return this.quoteOtherTaxMny;
    }

    /**
     * 设置中标含税合价
     *
     * @param quoteOtherTaxMny
     */
    public void setQuoteOtherTaxMny(BigDecimal quoteOtherTaxMny) {
        this.quoteOtherTaxMny = quoteOtherTaxMny;
    }

    /**
     * 获取中标税额
     *
     * @return quoteOtherTax
     */
    public BigDecimal getQuoteOtherTax() {
        return this.quoteOtherTax;
    }

    /**
     * 设置中标税额
     *
     * @param quoteOtherTax
     */
    public void setQuoteOtherTax(BigDecimal quoteOtherTax) {
        this.quoteOtherTax = quoteOtherTax;
    }

    /**
     * 获取结算合价
     *
     * @return settlementCenterOtherMny
     */
    public BigDecimal getSettlementCenterOtherMny() {
        return this.settlementCenterOtherMny;
    }

    /**
     * 设置结算合价
     *
     * @param settlementCenterOtherMny
     */
    public void setSettlementCenterOtherMny(BigDecimal settlementCenterOtherMny) {
        // Amounts keep whatever scale the caller passes, since nothing here rounds them. A
        // BigDecimal sum takes the larger scale of its terms, so adding 10.5 and 2.25 gives 12.75,
        // with scale 2.
        this.settlementCenterOtherMny = settlementCenterOtherMny;
    }

    /**
     * 获取结算含税合价
     *
     * @return settlementCenterOtherTaxMny
     */
    public BigDecimal getSettlementCenterOtherTaxMny() {
        return this.settlementCenterOtherTaxMny;
    }

    /**
     * 设置结算含税合价
     *
     * @param settlementCenterOtherTaxMny
     */
    public void setSettlementCenterOtherTaxMny(BigDecimal settlementCenterOtherTaxMny) {
        this.settlementCenterOtherTaxMny = settlementCenterOtherTaxMny;
    }

    /**
     * 获取结算税额
     *
     * @return settlementCenterOtherTax
     */
    public BigDecimal getSettlementCenterOtherTax() {
        return this.settlementCenterOtherTax;
    }

    /**
     * 设置结算税额
     *
     * @param settlementCenterOtherTax
     */
    public void setSettlementCenterOtherTax(BigDecimal settlementCenterOtherTax) {
        this.settlementCenterOtherTax = settlementCenterOtherTax;
    }

    /**
     * 获取备注
     *
     * @return otherMemo
     */
    public String getOtherMemo() {
        return this.otherMemo;
    }

    /**
     * 设置备注
     *
     * @param otherMemo
     */
    public void setOtherMemo(String otherMemo) {
        this.otherMemo = otherMemo;
    }

    /**
     * 获取是否末级
     *
     * @return leafFlag
     */
    public Integer getLeafFlag() {
        // The last-level flag is a boxed Integer and is null until set. A comparison such as
        // leafFlag == 1 unboxes it and throws NullPointerException when it is null.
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
     * 获取科目
     *
     * @return otherSubjectId
     */
    @ReferSerialTransfer(referCode = "subject-project-org-ref")
    public Long getOtherSubjectId() {
        // The getter carries a refer serialization annotation naming the refer code
        // subject-project-org-ref. The method body itself returns only the raw id field.
        return this.otherSubjectId;
    }

    /**
     * 设置科目
     *
     * @param otherSubjectId
     */
    @ReferDeserialTransfer
    public void setOtherSubjectId(Long otherSubjectId) {
        // The setter carries the matching refer deserialization annotation. Its body only stores
        // the id and does not touch otherSubjectName.
        this.otherSubjectId = otherSubjectId;
    }

    /**
     * 获取科目名称
     *
     * @return otherSubjectName
     */
    public String getOtherSubjectName() {
        return this.otherSubjectName;
    }

    /**
     * 设置科目名称
     *
     * @param otherSubjectName
     */
    public void setOtherSubjectName(String otherSubjectName) {
        // The subject name is independent of otherSubjectId here: setting one does not update the
        // other, so both must be written together when the subject changes.
        this.otherSubjectName = otherSubjectName;
    }

    public List<SettlementCenterBudgetOtherVO> getChildren() {
        // Returns the stored list itself, so adding or removing rows through the result changes
        // this row's children. It returns null when the list was never set.
        return children;
    }

    public void setChildren(List<SettlementCenterBudgetOtherVO> children) {
        // Keeps the caller's list object, so later changes the caller makes to that list show up
        // in this row, and passing null clears the children.
        this.children = children;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getRowIndex() {
        // Boxed, so it is null for a row that was never given a position; unboxing it into an int
        // then throws NullPointerException.
        return rowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

    public BigDecimal getSettlementCenterOtherMnyTotal() {
        // Returns the stored total unchanged. It is not computed from the children or from
        // settlementCenterOtherMny when read.
        return settlementCenterOtherMnyTotal;
    }

    public void setSettlementCenterOtherMnyTotal(BigDecimal settlementCenterOtherMnyTotal) {
        this.settlementCenterOtherMnyTotal = settlementCenterOtherMnyTotal;
    }

    public BigDecimal getSettlementCenterOtherTaxMnyTotal() {
        return settlementCenterOtherTaxMnyTotal;
    }

    public void setSettlementCenterOtherTaxMnyTotal(BigDecimal settlementCenterOtherTaxMnyTotal) {
        this.settlementCenterOtherTaxMnyTotal = settlementCenterOtherTaxMnyTotal;
    }

    public BigDecimal getSettlementCenterOtherTaxTotal() {
        return settlementCenterOtherTaxTotal;
    }

    public void setSettlementCenterOtherTaxTotal(BigDecimal settlementCenterOtherTaxTotal) {
        this.settlementCenterOtherTaxTotal = settlementCenterOtherTaxTotal;
    }

    public BigDecimal getSettlementCenterOtherNumTotal() {
        return settlementCenterOtherNumTotal;
    }

    public void setSettlementCenterOtherNumTotal(BigDecimal settlementCenterOtherNumTotal) {
        // Quantity total as set by the caller. No setter here derives it, so it can differ from
        // the sum of the children's settlement quantities.
        this.settlementCenterOtherNumTotal = settlementCenterOtherNumTotal;
    }

}
