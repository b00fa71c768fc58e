/*
 * Persistent bean for the ejc_tender_other_document_scheme table, holding one supplier's scheme
 * under a document with amounts, a score, a talk count and a pass flag. Fields map to columns by
 * @TableField through MyBatis-Plus. The accessors copy values in and out with no checks.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 其他资审:资审文件 供应商评标方案
 *
 */
@TableName("ejc_tender_other_document_scheme")
public class OtherDocumentSchemeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Supplier id, name and tenant id are all kept on the row, so a scheme can be shown without
     * joining the supplier.
     */
    @TableField(value = "supplier_id")
    private Long supplierId;
    @TableField(value = "supplier_name")
    private String supplierName;
    @TableField(value = "supplier_tenant_id")
    private Long supplierTenantId;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "scheme_name")
    private String schemeName;

    /**
     * money and moneyTax are separate BigDecimal columns; nothing here derives one from the other,
     * so callers must keep both set. BigDecimal keeps exact decimals: for example, 0.1 plus 0.2
     * gives 0.3, where double would give 0.30000000000000004.
     */
    @TableField(value = "money")
    private BigDecimal money;

    @TableField(value = "money_tax")
    private BigDecimal moneyTax;

    @TableField(value = "score")
    private BigDecimal score;

    /**
     * This id is separate from supplierId; the two Long fields are independent and nothing here
     * keeps them consistent.
     */
    @TableField(value = "document_supplier_id")
    private Long documentSupplierId;

    @TableField(value = "talk_num")
    private Integer talkNum;

    /**
     * An Integer flag with no value range enforced here; null is a possible state distinct from
     * any number.
     */
    @TableField(value = "pass_flag")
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

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getMoneyTax() {
        return moneyTax;
    }

    public void setMoneyTax(BigDecimal moneyTax) {
        this.moneyTax = moneyTax;
    }

    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }
}
