/*
 * Holds one supplier's result in a review announcement. Each row in
 * ejc_procurement_review_announce_supplier ties a supplier to a parent record through pid and to a
 * review confirmation through confirmId, with an Integer supplierFlag for the result. The class
 * has accessors only, and MyBatis-Plus maps each field to its annotated column.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_procurement_review_announce_supplier")
public class ReviewAnnounceSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //父表id
    @TableField(value = "pid")
    private Long pid;
    //结果
    @TableField(value = "supplier_flag")
    private Integer supplierFlag;
    //评审确认ID
    @TableField(value = "confirm_id")
    private Long confirmId;
    //供应商
    @TableField(value = "supplier_id")
    private Long supplierId;
    //供应商名称
    @TableField(value = "supplier_name")
    private String supplierName;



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

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * The result flag is an Integer with no values defined here, and null means it holds no value.
     */
    public Integer getSupplierFlag() {
        return supplierFlag;
    }

    public void setSupplierFlag(Integer supplierFlag) {
        this.supplierFlag = supplierFlag;
    }

    /**
     * Id of the review confirmation this row belongs to, stored separately from pid.
     */
    public Long getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(Long confirmId) {
        this.confirmId = confirmId;
    }
}
