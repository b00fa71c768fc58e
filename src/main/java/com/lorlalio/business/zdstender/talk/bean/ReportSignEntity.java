/*
 * Holds one row of table ejc_tender_report_sign as a MyBatis-Plus entity: @TableName binds the
 * class to the table, and each @TableField(value = ...) binds a field to the named column, while
 * inherited members come from BaseEntity. A row points at its parent report through reportId and
 * carries one supplier's identity, contact data and quote figures. Values move only through plain
 * getters and setters, and no method derives one field from another. documentSupplierId is the one
 * field marked exist = false, so it lives only in memory.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 实体类
 */
@TableName("ejc_tender_report_sign")
public class ReportSignEntity extends BaseEntity {

    /**
     * Java serialization compares this value when reading a stream, so changing it makes instances
     * written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 报名主表id
     */
    @TableField(value = "report_id")
    private Long reportId;


    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;


    /**
     * 供方所在租户id
     */
    @TableField(value = "supplier_tenant_id")
    private Long supplierTenantId;


    /**
     * 供应商id
     */
    @TableField(value = "supplier_id")
    private Long supplierId;


    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    private String supplierName;


    /**
     * 谈判供应商次数
     */
    @TableField(value = "talk_num")
    private Integer talkNum;


    /**
     * 联系人id
     */
    @TableField(value = "supplier_link_id")
    private Long supplierLinkId;


    /**
     * 联系人名称
     */
    @TableField(value = "supplier_link_name")
    private String supplierLinkName;


    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    private String supplierCode;


    /**
     * 联系人电话
     */
    @TableField(value = "supplier_link_phone")
    private String supplierLinkPhone;


    /**
     * 联系人邮箱
     */
    @TableField(value = "supplier_link_email")
    private String supplierLinkEmail;


    /**
     * 品牌范围
     */
    @TableField(value = "branch_scope")
    private Integer branchScope;


    /**
     * 供应商用户id
     */
    @TableField(value = "sup_user_id")
    private Long supUserId;



    /**
     * 排名
     */
    @TableField(value = "rank_num")
    private Integer rankNum;



    /**
     * 供货周期
     */
    @TableField(value = "supply_period")
    private Integer supplyPeriod;


    /**
     * 有效截止日期
     */
    @TableField(value = "valid_date")
    private Date validDate;



    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;



    /**
     * 响应内容是否偏离
     */
    @TableField(value = "respond_flag")
    private Integer respondFlag;



    /**
     * 偏离说明
     */
    @TableField(value = "deviate_description")
    private String deviateDescription;



    /**
     * 付款方式
     */
    @TableField(value = "pay_type")
    private String payType;



    /**
     * 报价合计
     */
    @TableField(value = "money")
    private BigDecimal money;


    /**
     * 报价合计含税
     */
    @TableField(value = "money_tax")
    private BigDecimal moneyTax;


    /**
     * 文档供应商id
     */
    @TableField(exist = false)
    private Long documentSupplierId;



    /**
     * Because documentSupplierId is marked exist = false, MyBatis-Plus leaves it out of generated
     * SQL. A value set here is never written to the table or read back from it, and it stays null
     * on any loaded row until code sets it.
     */
    public Long getDocumentSupplierId() {
        return documentSupplierId;
    }

    public void setDocumentSupplierId(Long documentSupplierId) {
        this.documentSupplierId = documentSupplierId;
    }

    /**
     * The parent report id from report_id, or null when unset. Compare it with equals, not ==:
     * boxed Long values outside -128..127 are distinct objects, so two Long values of 1000 can
     * fail ==.
     */
    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Returns a boxed Integer, so an unset column gives null. Unboxing that, as in getTalkNum() +
     * 1, throws NullPointerException, so callers must check for null first.
     */
    public Integer getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(Integer talkNum) {
        this.talkNum = talkNum;
    }

    public Long getSupplierLinkId() {
        return supplierLinkId;
    }

    public void setSupplierLinkId(Long supplierLinkId) {
        this.supplierLinkId = supplierLinkId;
    }

    public String getSupplierLinkName() {
        return supplierLinkName;
    }

    public void setSupplierLinkName(String supplierLinkName) {
        this.supplierLinkName = supplierLinkName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierLinkPhone() {
        return supplierLinkPhone;
    }

    public void setSupplierLinkPhone(String supplierLinkPhone) {
        this.supplierLinkPhone = supplierLinkPhone;
    }

    public String getSupplierLinkEmail() {
        return supplierLinkEmail;
    }

    public void setSupplierLinkEmail(String supplierLinkEmail) {
        this.supplierLinkEmail = supplierLinkEmail;
    }

    /**
     * branch_scope is stored as a plain Integer code, and nothing in this class limits which
     * values it may hold.
     */
    public Integer getBranchScope() {
        return branchScope;
    }

    public void setBranchScope(Integer branchScope) {
        this.branchScope = branchScope;
    }

    public Long getSupUserId() {
        return supUserId;
    }

    public void setSupUserId(Long supUserId) {
        this.supUserId = supUserId;
    }

    /**
     * Nothing here checks rankNum for range or for duplicates among rows of the same report, so
     * two rows can both hold rank 1.
     */
    public Integer getRankNum() {
        return rankNum;
    }

    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    public Integer getSupplyPeriod() {
        return supplyPeriod;
    }

    public void setSupplyPeriod(Integer supplyPeriod) {
        this.supplyPeriod = supplyPeriod;
    }

    /**
     * Returns the stored Date object itself, not a copy. A caller that calls setTime on it changes
     * this entity's validDate as well.
     */
    public Date getValidDate() {
        return validDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up in
     * this entity.
     */
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    /**
     * No scale or rounding is applied to taxRate. BigDecimal.equals also compares scale, so 0.13
     * and 0.130 are not equal by equals; use compareTo to compare the numbers.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Integer getRespondFlag() {
        return respondFlag;
    }

    public void setRespondFlag(Integer respondFlag) {
        this.respondFlag = respondFlag;
    }

    public String getDeviateDescription() {
        return deviateDescription;
    }

    public void setDeviateDescription(String deviateDescription) {
        this.deviateDescription = deviateDescription;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * money and moneyTax are stored independently. Neither setter computes the other from taxRate,
     * so callers must keep the two totals consistent.
     */
    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    /**
     * Holds the tax-inclusive total exactly as given. For example, setting money to 100.00 leaves
     * moneyTax unchanged until it is set on its own.
     */
    public BigDecimal getMoneyTax() {
        return moneyTax;
    }

    public void setMoneyTax(BigDecimal moneyTax) {
        this.moneyTax = moneyTax;
    }
}
