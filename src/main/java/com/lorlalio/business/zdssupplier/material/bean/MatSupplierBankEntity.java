/*
 * Entity for a supplier bank account row, mapped by MyBatis-Plus onto table
 * ejc_supplier_material_bank through the column names in its annotations.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商银行账户表
 */
@TableName("ejc_supplier_material_bank")
public class MatSupplierBankEntity extends BaseEntity {

    /**
     * Fixes the serialization version used when this entity is serialized.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "number_type")
    private Integer numberType;

    @TableField(value = "bank_number")
    private String bankNumber;

    @TableField(value = "bank_id")
    private Long bankId;

    @TableField(value = "bank_name")
    private String bankName;

    @TableField(value = "open_bank")
    private String openBank;

    @TableField(value = "bank_line_number")
    private String bankLineNumber;

    @TableField(value = "bank_type")
    private String bankType;

    @TableField(value = "province")
    private String province;

    @TableField(value = "city")
    private String city;

    /**
     * EntityUtil sets this by name through setSourceId(Long) when copying or syncing rows;
     * renaming the field or changing its setter type makes that assignment silently skip.
     */
    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * Holds the id of the row this one was copied from; EntityUtil.transformFileds matches it
     * against existing row ids to decide which row keeps its id and version.
     */
    @TableField(value = "source_detail_id")
    private Long sourceDetailId;

    @TableField(value = "bank_third_source_id")
    private String bankThirdSourceId;

    /**
     * exist = false keeps this value out of the table mapping, so it is carried on the object but
     * never read from or written to a column.
     */
    @TableField(exist = false)
    private String supplierSid;

    @TableField(value = "bank_sid")
    private String bankSid;

    @TableField(value = "bank_category_sid")
    private String bankCategorySid;

    public String getBankSid() {
        return bankSid;
    }

    public void setBankSid(String bankSid) {
        this.bankSid = bankSid;
    }

    public String getBankCategorySid() {
        return bankCategorySid;
    }

    public void setBankCategorySid(String bankCategorySid) {
        this.bankCategorySid = bankCategorySid;
    }

    public String getSupplierSid() {
        return supplierSid;
    }

    public void setSupplierSid(String supplierSid) {
        this.supplierSid = supplierSid;
    }

    public String getBankThirdSourceId() {
        return bankThirdSourceId;
    }

    public void setBankThirdSourceId(String bankThirdSourceId) {
        this.bankThirdSourceId = bankThirdSourceId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getNumberType() {
        return numberType;
    }

    public void setNumberType(Integer numberType) {
        this.numberType = numberType;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public Long getBankId() {
        return bankId;
    }

    public void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getBankLineNumber() {
        return bankLineNumber;
    }

    public void setBankLineNumber(String bankLineNumber) {
        this.bankLineNumber = bankLineNumber;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * EntityUtil.getValue finds properties only through public get-prefixed methods, so these
     * getters must keep this exact naming.
     */
    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * getLong reads this through the getter and returns it only while the field stays a Long.
     */
    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }
}
