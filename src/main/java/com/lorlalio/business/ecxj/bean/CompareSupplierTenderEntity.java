/*
 * Persistence entity for one supplier row attached to a comparison record, mapped by MyBatis-Plus
 * to table ejc_ecxj_compare_supplier_tender. Each field is bound to its snake_case column by
 * @TableField, and compareId is the value that groups rows under one comparison. The class holds
 * plain state: getters return the stored field and setters assign it without checks, so null is
 * accepted for every field.
 */
package com.lorlalio.business.ecxj.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @ClassName CompareSupplierTenderEntity
 * @Description: 对比单中尚未投标供应商信息Entity
 */
@TableName("ejc_ecxj_compare_supplier_tender")
public class CompareSupplierTenderEntity extends BaseEntity {

    /**
     * Pinned so the serialization version does not change when fields are added; it only matters
     * if the class is Serializable through BaseEntity.
     */
    private static final long serialVersionUID = 1L;

    //对比单id
    @TableField(value = "compare_id")
    private Long compareId;

    //尚未投标供应商名称
    @TableField(value = "tender_supplier_name")
    private String tenderSupplierName;

    //未投标供应商统一社会信用代码
    @TableField(value = "supplier_credit_code")
    private String supplierCreditCode;

    //未投标供应商系统联系人
    @TableField(value = "supplier_contract_person")
    private String supplierContractPerson;

    //未投标供应商系统联系人电话
    @TableField(value = "supplier_contract_phone")
    private String supplierContractPhone;

    //预算金额
    @TableField(value = "tender_mny")
    private BigDecimal tenderMny;

    //预算描述
    @TableField(value = "tender_reason")
    private String tenderReason;

    public Long getCompareId() {
        return compareId;
    }

    /**
     * There is no check that the id refers to an existing comparison; the value is stored as
     * given.
     */
    public void setCompareId(Long compareId) {
        this.compareId = compareId;
    }

    public String getTenderSupplierName() {
        return tenderSupplierName;
    }

    public void setTenderSupplierName(String tenderSupplierName) {
        this.tenderSupplierName = tenderSupplierName;
    }

    public String getSupplierCreditCode() {
        return supplierCreditCode;
    }

    public void setSupplierCreditCode(String supplierCreditCode) {
        this.supplierCreditCode = supplierCreditCode;
    }

    public String getSupplierContractPerson() {
        return supplierContractPerson;
    }

    public void setSupplierContractPerson(String supplierContractPerson) {
        this.supplierContractPerson = supplierContractPerson;
    }

    public String getSupplierContractPhone() {
        return supplierContractPhone;
    }

    public void setSupplierContractPhone(String supplierContractPhone) {
        this.supplierContractPhone = supplierContractPhone;
    }

    public BigDecimal getTenderMny() {
        return tenderMny;
    }

    /**
     * The amount is kept as a BigDecimal so it is held without binary floating-point rounding; its
     * scale is whatever the caller passes in.
     */
    public void setTenderMny(BigDecimal tenderMny) {
        this.tenderMny = tenderMny;
    }

    public String getTenderReason() {
        return tenderReason;
    }

    public void setTenderReason(String tenderReason) {
        this.tenderReason = tenderReason;
    }
}
