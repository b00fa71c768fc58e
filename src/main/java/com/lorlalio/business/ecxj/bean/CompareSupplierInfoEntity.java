/*
 * Holds one row of the ejc_ecxj_compare_supplier_info table as a MyBatis-Plus entity. Each field
 * maps to the column named in its annotation, and the mapper and service read and fill it only
 * through the plain getters and setters. Any columns that BaseEntity declares are inherited, not
 * declared here.
 */
package com.lorlalio.business.ecxj.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus takes the table name from this annotation, so renaming the class does not change
 * which table is read or written.
 */
@TableName("ejc_ecxj_compare_supplier_info")
public class CompareSupplierInfoEntity extends BaseEntity {

    /**
     * A fixed version id keeps instances serialized earlier readable after fields are added, and
     * changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each column is named explicitly, so a field can be renamed freely, but the column string
     * must match the schema exactly.
     */
    @TableField(value = "compare_id")
    private Long compareId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "supplier_credit_code")
    private String supplierCreditCode;

    /**
     * This is an Integer wrapper, so a row with no stored status reads back as null rather than
     * zero, and callers must check for null before unboxing.
     */
    @TableField(value = "push_status")
    private Integer pushStatus;

    /**
     * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
     * compares scale, so 1.0 and 1.00 are not equal under it.
     */
    @TableField(value = "push_mny")
    private BigDecimal pushMny;

    @TableField(value = "supplier_contract_phone")
    private String supplierContractPhone;

    @TableField(value = "supplier_contract_person")
    private String supplierContractPerson;

    public Long getCompareId() {
        return compareId;
    }

    public void setCompareId(Long compareId) {
        this.compareId = compareId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierCreditCode() {
        return supplierCreditCode;
    }

    public void setSupplierCreditCode(String supplierCreditCode) {
        this.supplierCreditCode = supplierCreditCode;
    }

    public Integer getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(Integer pushStatus) {
        this.pushStatus = pushStatus;
    }

    public BigDecimal getPushMny() {
        return pushMny;
    }

    public void setPushMny(BigDecimal pushMny) {
        this.pushMny = pushMny;
    }

    public String getSupplierContractPhone() {
        return supplierContractPhone;
    }

    public void setSupplierContractPhone(String supplierContractPhone) {
        this.supplierContractPhone = supplierContractPhone;
    }

    public String getSupplierContractPerson() {
        return supplierContractPerson;
    }

    public void setSupplierContractPerson(String supplierContractPerson) {
        this.supplierContractPerson = supplierContractPerson;
    }
}
