/*
 * Holds one detail row of a revolving lease summary. MyBatis-Plus maps it onto the table named on
 * the class, and each field goes to the column named in its @TableField. A row points at its
 * parent record through mid. It carries a contract, a lessee and paired amounts with and without
 * tax. The class only stores values: each getter returns the field as last set, and no method
 * computes, validates or links the amounts. Callers must fill both halves of each pair themselves.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name here has to match the database. Java does not check it at compile time, so a
 * wrong name shows up only when SQL runs against the table.
 */
@TableName("ejc_middlemeasurement_revolvingleasesummarydetail")
public class RevolvingleasesummarydetailEntity extends BaseEntity {

    /**
     * Fixed at 1, so serialized instances stay readable after compatible field changes. Changing
     * the value makes forms that were serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表ID
     */
    @TableField("mid")
    private Long mid;
    /**
     * 単据状态
     */
    @TableField("bill_state")
    private Integer billState;
    /**
     * 序号
     */
    @TableField("sort")
    private String sort;
    /**
     * 合同ID
     */
    @TableField("contract_id")
    private Long contractId;
    /**
     * 合同名称
     */
    @TableField("contract_name")
    private String contractName;
    /**
     * 类别名称
     */
    @TableField("category_name")
    private String categoryName;
    /**
     * 承租方id
     */
    @TableField("lessee_id")
    private Long lesseeId;
    /**
     * 承租方
     */
    @TableField("lessee_name")
    private String lesseeName;
    /**
     * 结算金额（无税）
     */
    @TableField("settle_account")
    private BigDecimal settleAccount;
    /**
     * 结算金额（含税）
     */
    @TableField("tax_settle_account")
    private BigDecimal taxSettleAccount;
    /**
     * 累计应支付金额（无税）
     */
    @TableField("cumulative_amount")
    private BigDecimal cumulativeAmount;
    /**
     * 本期累计应支付金额（含税）
     */
    @TableField("tax_cumulative_amount")
    private BigDecimal taxCumulativeAmount;
    /**
     * 付款比例
     */
    @TableField("payment_proportion")
    private BigDecimal paymentProportion;
    /**
     * 本期累计应付费用（无税）
     */
    @TableField("cumulative_payable")
    private BigDecimal cumulativePayable;
    /**
     * 本期累计应付费用（含税）
     */
    @TableField("cumulative_payment")
    private BigDecimal cumulativePayment;
    /**
     * 联系人
     */
    @TableField("contacts")
    private String contacts;
    /**
     * 联系电话
     */
    @TableField("contacts_way")
    private String contactsWay;
    /**
     * 备注
     */
    @TableField("remarks")
    private String remarks;
    /**
     * 物料编码
     */
    @TableField("material_code")
    private String materialCode;
    /**
     * 物料类别编码
     */
    @TableField("material_category_code")
    private String materialCategoryCode;

    /**
     * Returns the parent id as a boxed Long, so it is null until set. Nothing here checks that a
     * parent row with this id exists.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
    /**
     * The order number is a String. If rows are ever ordered by it as text, "10" comes before "2",
     * unlike numeric ordering.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    public Long getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(Long lesseeId) {
        this.lesseeId = lesseeId;
    }
    public String getLesseeName() {
        return lesseeName;
    }

    public void setLesseeName(String lesseeName) {
        this.lesseeName = lesseeName;
    }
    /**
     * Amounts are BigDecimal, whose equals also compares scale. For example, 1.0 and 1.00 are
     * unequal under equals but compareTo returns 0, so compare amounts with compareTo.
     */
    public BigDecimal getSettleAccount() {
        return settleAccount;
    }

    public void setSettleAccount(BigDecimal settleAccount) {
        this.settleAccount = settleAccount;
    }
    public BigDecimal getTaxSettleAccount() {
        return taxSettleAccount;
    }

    public void setTaxSettleAccount(BigDecimal taxSettleAccount) {
        this.taxSettleAccount = taxSettleAccount;
    }
    public BigDecimal getCumulativeAmount() {
        return cumulativeAmount;
    }

    public void setCumulativeAmount(BigDecimal cumulativeAmount) {
        this.cumulativeAmount = cumulativeAmount;
    }
    public BigDecimal getTaxCumulativeAmount() {
        return taxCumulativeAmount;
    }

    public void setTaxCumulativeAmount(BigDecimal taxCumulativeAmount) {
        this.taxCumulativeAmount = taxCumulativeAmount;
    }
    /**
     * The proportion is stored exactly as given. The class never applies it to the cumulative
     * amounts and does not fix whether it is a fraction or a percentage, so any payable figure
     * must be computed and set by the caller.
     */
    public BigDecimal getPaymentProportion() {
        return paymentProportion;
    }

    public void setPaymentProportion(BigDecimal paymentProportion) {
        this.paymentProportion = paymentProportion;
    }
    /**
     * The payable and payment cumulatives live in separate columns and are set independently.
     * Updating one leaves the other unchanged.
     */
    public BigDecimal getCumulativePayable() {
        return cumulativePayable;
    }

    public void setCumulativePayable(BigDecimal cumulativePayable) {
        this.cumulativePayable = cumulativePayable;
    }
    public BigDecimal getCumulativePayment() {
        return cumulativePayment;
    }

    public void setCumulativePayment(BigDecimal cumulativePayment) {
        this.cumulativePayment = cumulativePayment;
    }
    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }
    /**
     * The contact number is a free String, and it reaches its column without any format or length
     * check in this class.
     */
    public String getContactsWay() {
        return contactsWay;
    }

    public void setContactsWay(String contactsWay) {
        this.contactsWay = contactsWay;
    }
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    /**
     * Material code and material category code are separate columns. Setting one never fills or
     * checks the other.
     */
    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }
    public String getMaterialCategoryCode() {
        return materialCategoryCode;
    }

    public void setMaterialCategoryCode(String materialCategoryCode) {
        this.materialCategoryCode = materialCategoryCode;
    }
}
