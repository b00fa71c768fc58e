/*
 * Holds one past project record for a supplier: project, partner, contract amount, period,
 * contacts and contract category fields, all exposed as plain getters and setters over BaseVO.
 * Only the two Date fields carry Jackson formatting; they travel as "yyyy-MM-dd" strings read in
 * GMT+8. No method validates input or ties fields together, so a start day after the end day, or a
 * null amount, is accepted as is.
 */
package com.lorlalio.business.contractbase.pool.contractpool.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class SupHisPerformanceVO extends BaseVO {
    /**
     * A fixed id keeps Java serialization compatible with instances written by earlier builds, as
     * long as the field types stay the same.
     */
    private static final long serialVersionUID = 4914898470276340823L;

    /**
     * Unlike the other fields this one has no Jackson or doc annotation; as a Long it is null
     * until set.
     */
    private Long supplierId;
    /** 工程名称  */
    private String engineeringName;
    /** 工程地址  */
    private String engineeringAddress;
    /** 合作单位  */
    private String cooperationOrg;
    /** 合作内容  */
    private String cooperationContent;
    /** 合同金额  */
    private BigDecimal contractMny;
    /** 开始日期  */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date startDay;
    /** 结束日期  */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDay;
    /** 联系人  */
    private String contacts;
    /** 联系电话  */
    private String contactsPhone;
    /** 合同名称  */
    private String contractName;
    /** 合同类别名称  */
    private String contractCategoryName;
    /** 供应商管理员名称  */
    private String supplierManagerName;
    /** 供应商管理员联系方式  */
    private String supplierManagerLink;
    /** 支出合同类型 */
    private String contractCategoryProperty;
    public String getContractCategoryProperty() {
        return contractCategoryProperty;
    }

    public void setContractCategoryProperty(String contractCategoryProperty) {
        this.contractCategoryProperty = contractCategoryProperty;
    }

    public String getSupplierManagerName() {
        return supplierManagerName;
    }

    public void setSupplierManagerName(String supplierManagerName) {
        this.supplierManagerName = supplierManagerName;
    }

    public String getSupplierManagerLink() {
        return supplierManagerLink;
    }

    public void setSupplierManagerLink(String supplierManagerLink) {
        this.supplierManagerLink = supplierManagerLink;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractCategoryName() {
        return contractCategoryName;
    }

    public void setContractCategoryName(String contractCategoryName) {
        this.contractCategoryName = contractCategoryName;
    }
    public String getEngineeringName() {
        return engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public String getEngineeringAddress() {
        return engineeringAddress;
    }

    public void setEngineeringAddress(String engineeringAddress) {
        this.engineeringAddress = engineeringAddress;
    }

    public String getCooperationOrg() {
        return cooperationOrg;
    }

    public void setCooperationOrg(String cooperationOrg) {
        this.cooperationOrg = cooperationOrg;
    }

    public String getCooperationContent() {
        return cooperationContent;
    }

    public void setCooperationContent(String cooperationContent) {
        this.cooperationContent = cooperationContent;
    }

    /**
     * The amount is exact BigDecimal; equals also compares scale, so compare amounts with
     * compareTo.
     */
    public BigDecimal getContractMny() {
        return contractMny;
    }

    public void setContractMny(BigDecimal contractMny) {
        this.contractMny = contractMny;
    }

    /**
     * The returned Date is the stored object itself, so a caller that mutates it changes this
     * record. In JSON only the day in GMT+8 survives: an instant at 23:00 UTC renders as the next
     * day, since adding 8 hours gives 07:00.
     */
    public Date getStartDay() {
        return startDay;
    }

    /**
     * The Date is stored as given, with no copy and no null check. A "yyyy-MM-dd" value read by
     * Jackson becomes midnight GMT+8, which is 16:00 UTC of the previous day.
     */
    public void setStartDay(Date startDay) {
        this.startDay = startDay;
    }

    public Date getEndDay() {
        return endDay;
    }

    /**
     * Nothing checks this against startDay, so an end before the start is kept.
     */
    public void setEndDay(Date endDay) {
        this.endDay = endDay;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    /**
     * Returns null until setSupplierId is called.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
}
