/*
 * Carries the same seven supplier fields as CompareSupplierInfoEntity but without table
 * annotations, so it can move data outside the persistence layer. Field names and types match the
 * entity one for one, so a copy by property name moves every value. Keep the two classes in step
 * when adding a column.
 */
package com.lorlalio.business.ecxj.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class CompareSupplierInfoVO extends BaseVO {

    /**
     * A fixed version id keeps serialized instances compatible across field changes, and changing
     * it breaks reading data serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Same type as the entity's compareId, so copying it needs no conversion.
     */
    private Long compareId;

    private String supplierName;

    private String supplierCreditCode;

    /**
     * This is an Integer wrapper, so an unset status stays null, and unboxing it without a check
     * throws NullPointerException.
     */
    private Integer pushStatus;

    /**
     * BigDecimal matches the entity exactly, so an amount such as 12.50 keeps its scale when
     * copied, with no rounding.
     */
    private BigDecimal pushMny;

    private String supplierContractPhone;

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
