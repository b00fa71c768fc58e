/*
 * Maps one row of ejc_tender_sub_document_scheme through MyBatis-Plus: a supplier's named scheme
 * on a transaction document, with its quoted amounts and score. Each field is bound to its column
 * by @TableField, and the id and other shared columns come from BaseEntity. The accessors only
 * copy values in and out, so this class never checks, derives or keeps any field in step with
 * another.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_tender_sub_document_scheme")
public class SubDocumentSchemeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 投标人
     */
    @TableField("supplier_id")
    private Long supplierId;

    /**
     * Nothing here derives the name from supplierId; the two are set separately and can disagree.
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     * Long here. The String sourceSupplierTenantId on SubDocumentSupplierEntity is a
     * separate column.
     */
    @TableField("supplier_tenant_id")
    private Long supplierTenantId;

    /**
     * 交易文件
     */
    @TableField("document_id")
    private Long documentId;

    /**
     * 名称
     */
    @TableField("scheme_name")
    private String schemeName;

    /**
     * 报价
     */
    @TableField("money")
    private BigDecimal money;

    /**
     * 含税报价
     */
    @TableField("money_tax")
    private BigDecimal moneyTax;

    /**
     * 评分
     */
    @TableField("score")
    private BigDecimal score;

    /**
     * This is a separate column from documentId and supplierId, and nothing in this class checks
     * that the three point at the same supplier entry.
     */
    @TableField("document_supplier_id")
    private Long documentSupplierId;

    /**
     * Integer count that is null when unset, so a missing value and zero differ.
     * SubDocumentSupplierEntity has a talk_num column of the same type.
     */
    @TableField("talk_num")
    private Integer talkNum;

    /**
     * The flag is an Integer, not an int, so an unset flag reads back as null rather than 0, and
     * callers must check for null before unboxing it.
     */
    @TableField("pass_flag")
    private Integer passFlag;

    public Integer getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(Integer talkNum) {
        this.talkNum = talkNum;
    }

    public Long getDocumentSupplierId() {
        return documentSupplierId;
    }

    public void setDocumentSupplierId(Long documentSupplierId) {
        this.documentSupplierId = documentSupplierId;
    }

    public Integer getPassFlag() {
        return passFlag;
    }

    public void setPassFlag(Integer passFlag) {
        this.passFlag = passFlag;
    }

    /**
     * 设置 投标人
     */
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * 获取 投标人
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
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
     * 设置 名称
     */
    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    /**
     * 获取 名称
     */
    public String getSchemeName() {
        return schemeName;
    }

    /**
     * 设置 报价
     */
    public void setMoney(BigDecimal money) {
        // money and moneyTax are set independently; this class never computes one from the other
        // or checks that the taxed amount is the larger.
        this.money = money;
    }

    /**
     * 获取 报价
     */
    public BigDecimal getMoney() {
        return money;
    }

    /**
     * 设置 含税报价
     */
    public void setMoneyTax(BigDecimal moneyTax) {
        this.moneyTax = moneyTax;
    }

    /**
     * 获取 含税报价
     */
    public BigDecimal getMoneyTax() {
        return moneyTax;
    }

    /**
     * 设置 评分
     */
    public void setScore(BigDecimal score) {
        // No range is enforced on the score; any BigDecimal, including null or a negative value,
        // is stored as given.
        this.score = score;
    }

    /**
     * 获取 评分
     */
    public BigDecimal getScore() {
        return score;
    }

}
