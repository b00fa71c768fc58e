/*
 * Maps one row of the ejc_tender_other_document_supplier table through MyBatis-Plus, with each
 * private field bound to its column by @TableField and reached only through a plain getter and
 * setter. The fields form three money, date and flag groups for deposit, register and tender. They
 * also hold a parent link through documentId, an offer time, a memo, and supplier identity and
 * contact values. No method checks, converts or links one field to another, so any rule between
 * fields, such as a flag agreeing with its amount, has to be kept by the calling code.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 *  其他开标供应商表
 */
@TableName("ejc_tender_other_document_supplier")
public class OtherDocumentSupplierEntity extends BaseEntity {

	/**
	 * The fixed value stops Java serialization from deriving a version from the class shape, so
	 * adding a field does not by itself make older serialized instances unreadable, while changing
	 * this number does.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 开标id
     */
    @TableField(value = "document_id")
    private Long documentId;
    /**
     * 开标保证金金额
     */
    @TableField(value = "deposit_money")
    private BigDecimal depositMoney;
    /**
     * 开标保证金日期
     */
    @TableField(value = "deposit_date")
    private Date depositDate;
    /**
     * 开标保证金是否缴纳
     */
    @TableField(value = "deposit_flag")
    private Integer depositFlag;
    /**
     * 报名保证金金额
     */
    @TableField(value = "register_money")
    private BigDecimal registerMoney;
    /**
     * 报名保证金是否缴纳
     */
    @TableField(value = "register_flag")
    private Integer registerFlag;
    /**
     * 报名保证金日期
     */
    @TableField(value = "register_date")
    private Date registerDate;
    /**
     * 投标保证金是否缴纳
     */
    @TableField(value = "tender_flag")
    private Integer tenderFlag;
    /**
     * 投标保证金金额
     */
    @TableField(value = "tender_money")
    private BigDecimal tenderMoney;
    /**
     * 投标保证金日期
     */
    @TableField(value = "tender_date")
    private Date tenderDate;
    /**
     * 报价截止时间
     */
    @TableField(value = "offer_time")
    private Date offerTime;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 供应商租户id
     */
    @TableField(value = "supplier_tenant_id")
    private Long supplierTenantId;

    /**
     * 供应商id
     */
    @TableField(value = "supplier_id")
    private Long supplierId;

    /**
     * The name is held in this row next to supplierId rather than looked up through it, and
     * nothing in this class keeps the two in step.
     */
    @TableField(value = "supplier_name")
    private String supplierName;
    /**联系人姓名*/
    @TableField("link_name")
    private String linkName;
    /**联系人手机号*/
    @TableField("link_mobile")
    private String linkMobile;
    /**配合材料备注*/
    @TableField("tax_memo")
    private String taxMemo;
    /**供应商租户ID*/
    @TableField("source_supplier_tenant_id")
    private String sourceSupplierTenantId;
    /**
     * Being a boxed Integer, this is null whenever talk_num is null or was never set, and unboxing
     * it to an int in that case throws a NullPointerException.
     */
    @TableField("talk_num")
    private Integer talkNum;

    public Integer getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(Integer talkNum) {
        this.talkNum = talkNum;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * This id is a String while supplierTenantId is a Long, so matching the two needs an explicit
     * conversion, because Long.equals never returns true for a String.
     */
    public String getSourceSupplierTenantId() {
        return sourceSupplierTenantId;
    }

    public void setSourceSupplierTenantId(String sourceSupplierTenantId) {
        this.sourceSupplierTenantId = sourceSupplierTenantId;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getTaxMemo() {
        return taxMemo;
    }

    public void setTaxMemo(String taxMemo) {
        this.taxMemo = taxMemo;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    /**
     * BigDecimal.equals also compares scale, so 100.0 and 100.00 are unequal; use compareTo, which
     * returns 0 for that pair, when checking amounts.
     */
    public BigDecimal getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(BigDecimal depositMoney) {
        this.depositMoney = depositMoney;
    }

    /**
     * Returns the stored Date itself rather than a copy, so calling setTime on the result changes
     * this entity's value too.
     */
    public Date getDepositDate() {
        return depositDate;
    }

    public void setDepositDate(Date depositDate) {
        this.depositDate = depositDate;
    }

    /**
     * The flag's allowed values are not defined here; compare with equals, since == on Integer is
     * only reliable for cached values from -128 to 127 and fails on null.
     */
    public Integer getDepositFlag() {
        return depositFlag;
    }

    public void setDepositFlag(Integer depositFlag) {
        this.depositFlag = depositFlag;
    }

    public BigDecimal getRegisterMoney() {
        return registerMoney;
    }

    public void setRegisterMoney(BigDecimal registerMoney) {
        this.registerMoney = registerMoney;
    }

    public Integer getRegisterFlag() {
        return registerFlag;
    }

    public void setRegisterFlag(Integer registerFlag) {
        this.registerFlag = registerFlag;
    }

    public Date getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    public Integer getTenderFlag() {
        return tenderFlag;
    }

    public void setTenderFlag(Integer tenderFlag) {
        this.tenderFlag = tenderFlag;
    }

    public BigDecimal getTenderMoney() {
        return tenderMoney;
    }

    public void setTenderMoney(BigDecimal tenderMoney) {
        this.tenderMoney = tenderMoney;
    }

    public Date getTenderDate() {
        return tenderDate;
    }

    public void setTenderDate(Date tenderDate) {
        this.tenderDate = tenderDate;
    }

    public Date getOfferTime() {
        return offerTime;
    }

    /**
     * The caller's Date is stored without copying, so later changes the caller makes to that
     * object show through here.
     */
    public void setOfferTime(Date offerTime) {
        this.offerTime = offerTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * This Long is kept separately from the String sourceSupplierTenantId, and setting one never
     * updates the other.
     */
    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * Only the id is replaced here; supplierName and both tenant ids stay as they were.
     */
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
}
