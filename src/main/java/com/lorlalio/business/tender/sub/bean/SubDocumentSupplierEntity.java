/*
 * Maps one row of ejc_tender_sub_document_supplier through MyBatis-Plus: a supplier taking part in
 * a transaction document, with three fee groups (deposit, registration and tender document), each
 * held as a flag, an amount and a date. The row also holds the offer time, contact details and
 * talk_num. Each field is bound to its column by @TableField, and the shared columns come from
 * BaseEntity. The accessors only copy values, so this class never keeps a fee group's flag in step
 * with its amount or date.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_tender_sub_document_supplier")
public class SubDocumentSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 交易文件
     */
    @TableField("document_id")
    private Long documentId;

    /**
     * 保证金金额
     */
    @TableField("deposit_money")
    private BigDecimal depositMoney;

    /**
     * 支付时间
     */
    @TableField("deposit_date")
    private Date depositDate;

    /**
     * 是否支付保证金
     */
    @TableField("deposit_flag")
    private Integer depositFlag;

    /**
     * 报名费金额
     */
    @TableField("register_money")
    private BigDecimal registerMoney;

    /**
     * 是否支付报名费
     */
    @TableField("register_flag")
    private Integer registerFlag;

    /**
     * 支付日期
     */
    @TableField("register_date")
    private Date registerDate;

    /**
     * 是否支付标书费
     */
    @TableField("tender_flag")
    private Integer tenderFlag;

    /**
     * 标书费金额
     */
    @TableField("tender_money")
    private BigDecimal tenderMoney;

    /**
     * 支付时间
     */
    @TableField("tender_date")
    private Date tenderDate;

    /**
     * 报价时间
     */
    @TableField("offer_time")
    private Date offerTime;

    /**
     * 备注
     */
    @TableField("memo")
    private String memo;

    /**
     * A Long tenant id that is separate from the String source_supplier_tenant_id column; the two
     * are set independently, and nothing here converts one into the other.
     */
    @TableField("supplier_tenant_id")
    private Long supplierTenantId;

    /**
     * supplierName is its own column, and setting this id does not update the name.
     */
    @TableField("supplier_id")
    private Long supplierId;

    /**
     * 投标人名称
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     * 联系人
     */
    @TableField("link_name")
    private String linkName;

    /**
     * 联系方式
     */
    @TableField("link_mobile")
    private String linkMobile;

    /**
     * 含税报价说明
     */
    @TableField("tax_memo")
    private String taxMemo;

    /**
     * 供应商租户ID
     */
    @TableField("source_supplier_tenant_id")
    private String sourceSupplierTenantId;

    /**
     * The value stays null until set, and reading it into an int without a null check throws
     * NullPointerException when the column was empty.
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

    public String getSourceSupplierTenantId() {
        return sourceSupplierTenantId;
    }

    /**
     * This setter takes a String, unlike the Long supplierTenantId, and keeps the value as
     * written, with no parsing or trimming.
     */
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
        // The value is stored as given; no format of the mobile number is checked.
        this.linkMobile = linkMobile;
    }

    public String getTaxMemo() {
        return taxMemo;
    }

    public void setTaxMemo(String taxMemo) {
        this.taxMemo = taxMemo;
    }

    /**
     * 设置 交易文件
     */
    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    /**
     * 获取 交易文件
     */
    public Long getDocumentId() {
        return documentId;
    }

    /**
     * 设置 保证金金额
     */
    public void setDepositMoney(BigDecimal depositMoney) {
        this.depositMoney = depositMoney;
    }

    /**
     * 获取 保证金金额
     */
    public BigDecimal getDepositMoney() {
        return depositMoney;
    }

    /**
     * 设置 支付时间
     */
    public void setDepositDate(Date depositDate) {
        this.depositDate = depositDate;
    }

    /**
     * 获取 支付时间
     */
    public Date getDepositDate() {
        return depositDate;
    }

    /**
     * 设置 是否支付保证金
     */
    public void setDepositFlag(Integer depositFlag) {
        // The flag is stored as given; depositMoney and depositDate are neither cleared nor
        // required when it changes, so the caller must set all three together to keep them
        // consistent.
        this.depositFlag = depositFlag;
    }

    /**
     * 获取 是否支付保证金
     */
    public Integer getDepositFlag() {
        return depositFlag;
    }

    /**
     * 获取 报名费金额
     */
    public BigDecimal getRegisterMoney() {
        return registerMoney;
    }

    /**
     * 设置 报名费金额
     */
    public void setRegisterMoney(BigDecimal registerMoney) {
        this.registerMoney = registerMoney;
    }

    /**
     * 设置 是否支付报名费
     */
    public void setRegisterFlag(Integer registerFlag) {
        // As with the deposit flag, registerMoney and registerDate are not touched, and a null
        // flag is stored as null.
        this.registerFlag = registerFlag;
    }

    /**
     * 获取 是否支付报名费
     */
    public Integer getRegisterFlag() {
        return registerFlag;
    }

    /**
     * 获取 支付日期
     */
    public Date getRegisterDate() {
        return registerDate;
    }

    /**
     * 设置 支付日期
     */
    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    /**
     * 设置 是否支付标书费
     */
    public void setTenderFlag(Integer tenderFlag) {
        // Only the tender-fee flag is stored here; tenderMoney and tenderDate keep whatever values
        // they already held.
        this.tenderFlag = tenderFlag;
    }

    /**
     * 获取 是否支付标书费
     */
    public Integer getTenderFlag() {
        return tenderFlag;
    }

    /**
     * 获取 标书费金额
     */
    public BigDecimal getTenderMoney() {
        return tenderMoney;
    }

    /**
     * 设置 标书费金额
     */
    public void setTenderMoney(BigDecimal tenderMoney) {
        this.tenderMoney = tenderMoney;
    }

    /**
     * 设置 支付时间
     */
    public void setTenderDate(Date tenderDate) {
        this.tenderDate = tenderDate;
    }

    /**
     * 获取 支付时间
     */
    public Date getTenderDate() {
        return tenderDate;
    }

    /**
     * 设置 报价时间
     */
    public void setOfferTime(Date offerTime) {
        // A java.util.Date is mutable and is stored by reference, so changing the passed Date
        // afterward also changes this entity's offer time.
        this.offerTime = offerTime;
    }

    /**
     * 获取 报价时间
     */
    public Date getOfferTime() {
        return offerTime;
    }

    /**
     * 设置 备注
     */
    public void setMemo(String memo) {
        // The memo is stored as given, and this class does not check its length.
        this.memo = memo;
    }

    /**
     * 获取 备注
     */
    public String getMemo() {
        return memo;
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
        // Both id setters take boxed Longs, so passing null clears the value instead of failing.
        this.supplierId = supplierId;
    }

}
