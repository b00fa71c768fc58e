/*
 * Holds one row of ejc_tender_rmat_document_supplier, which is one supplier's record against a
 * documentId. It has three groups of money, flag and date for deposit, register and tender, plus
 * an offer time, a talk number, contact details, two memos and two tenant ids. Each field has a
 * paired getter and setter, and nothing is computed or checked. Nothing in this class keeps a flag
 * consistent with its amount and date.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_tender_rmat_document_supplier")
public class RmatDocumentSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "document_id")
    private Long documentId;

    /**
     * depositMoney, registerMoney and tenderMoney are BigDecimal. equals treats 100.0 and 100.00
     * as different while compareTo returns 0, so use compareTo to compare amounts.
     */
    @TableField(value = "deposit_money")
    private BigDecimal depositMoney;

    /**
     * depositDate, registerDate, tenderDate and offerTime are stored and returned by reference, so
     * changing a returned Date changes this entity too.
     */
    @TableField(value = "deposit_date")
    private Date depositDate;

    /**
     * The flags are boxed Integer, so a row read with a NULL column gives null here, and unboxing
     * that value into an int throws NullPointerException.
     */
    @TableField(value = "deposit_flag")
    private Integer depositFlag;

    @TableField(value = "register_money")
    private BigDecimal registerMoney;

    @TableField(value = "register_flag")
    private Integer registerFlag;

    @TableField(value = "register_date")
    private Date registerDate;

    @TableField(value = "tender_flag")
    private Integer tenderFlag;

    @TableField(value = "tender_money")
    private BigDecimal tenderMoney;

    @TableField(value = "tender_date")
    private Date tenderDate;

    @TableField(value = "offer_time")
    private Date offerTime;

    @TableField(value = "memo")
    private String memo;

    /**
     * supplierTenantId is a Long while sourceSupplierTenantId is a String, so the two cannot be
     * compared or copied across without conversion.
     */
    @TableField(value = "supplier_tenant_id")
    private Long supplierTenantId;

    /**
     * supplierId and supplierName are separate fields, and setting one does not update the other.
     */
    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "link_name")
    private String linkName;

    @TableField(value = "link_mobile")
    private String linkMobile;

    /**
     * taxMemo is a String column of its own, stored independently of memo.
     */
    @TableField(value = "tax_memo")
    private String taxMemo;

    /**
     * These accessors sit above the field they use; Java member order does not matter here.
     */
    public String getSourceSupplierTenantId() {
        return sourceSupplierTenantId;
    }

    public void setSourceSupplierTenantId(String sourceSupplierTenantId) {
        this.sourceSupplierTenantId = sourceSupplierTenantId;
    }

    @TableField(value = "source_supplier_tenant_id")
    private String sourceSupplierTenantId;

    /**
     * The same talkNum field also exists on RmatDocumentSchemeEntity, but nothing in this class
     * links the two values.
     */
    @TableField(value = "talk_num")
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

    public BigDecimal getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(BigDecimal depositMoney) {
        this.depositMoney = depositMoney;
    }

    public Date getDepositDate() {
        return depositDate;
    }

    public void setDepositDate(Date depositDate) {
        this.depositDate = depositDate;
    }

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

    public void setOfferTime(Date offerTime) {
        this.offerTime = offerTime;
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

}
