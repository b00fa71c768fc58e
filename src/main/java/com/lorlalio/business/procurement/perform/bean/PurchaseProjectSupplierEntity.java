/*
 * Represents a supplier linked to a parent record through pid, stored in
 * ejc_procurement_purchase_project_supplier by MyBatis-Plus. It carries the supplier's id, code
 * and name, contact details, a credit code, two Integer flags and a memo. Every member is a plain
 * accessor pair with no checks. Format rules for the phone number or credit code, and the values
 * the flags may take, are left to the callers.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_procurement_purchase_project_supplier")
public class PurchaseProjectSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //父表id
    @TableField(value = "pid")
    private Long pid;
    //备注
    @TableField(value = "body_memo")
    private String bodyMemo;
    //是否合作
    @TableField(value = "in_cooperate")
    private Integer inCooperate;
    //是否入库
    @TableField(value = "in_store")
    private Integer inStore;
    //手机号
    @TableField(value = "telephone")
    private String telephone;
    //联系人
    @TableField(value = "linker_name")
    private String linkerName;
    //统一社会信用代码
    @TableField(value = "social_credit_code")
    private String socialCreditCode;
    //供应商名称
    @TableField(value = "supplier_name")
    private String supplierName;
    //供应商编码
    @TableField(value = "supplier_code")
    private String supplierCode;
    //供应商id
    @TableField(value = "supplier_id")
    private Long supplierId;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getBodyMemo() {
        return bodyMemo;
    }

    public void setBodyMemo(String bodyMemo) {
        this.bodyMemo = bodyMemo;
    }

    /**
     * Integer rather than int, so a missing value stays null. The class gives no meaning to any
     * particular number.
     */
    public Integer getInCooperate() {
        return inCooperate;
    }

    public void setInCooperate(Integer inCooperate) {
        this.inCooperate = inCooperate;
    }

    public Integer getInStore() {
        return inStore;
    }

    public void setInStore(Integer inStore) {
        this.inStore = inStore;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLinkerName() {
        return linkerName;
    }

    public void setLinkerName(String linkerName) {
        this.linkerName = linkerName;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    /**
     * The supplier reference is kept apart from supplierCode and supplierName. The setters do not
     * keep these three in step, so a caller that updates one must set the others itself.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
}
