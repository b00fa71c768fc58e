/*
 * Adds supplierCreditCode and customerCreditCode to OtherContractVO through hand-written
 * accessors. Because the class lacks @Data, it inherits OtherContractVO's equals and hashCode,
 * which ignore both codes.
 */
package com.lorlalio.business.other.vo;

/**
 * 其他支出合同，带供应商与客户的统一社会信用代码
 */
public class ContractResVO extends OtherContractVO {

    private static final long serialVersionUID = 1L;

    private String supplierCreditCode;

    private String customerCreditCode;

    public String getSupplierCreditCode() {
        return supplierCreditCode;
    }

    public void setSupplierCreditCode(String supplierCreditCode) {
        this.supplierCreditCode = supplierCreditCode;
    }

    public String getCustomerCreditCode() {
        return customerCreditCode;
    }

    public void setCustomerCreditCode(String customerCreditCode) {
        this.customerCreditCode = customerCreditCode;
    }
}
