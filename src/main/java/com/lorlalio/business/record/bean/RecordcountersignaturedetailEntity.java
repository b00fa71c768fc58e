/*
 * Maps one row of table ejc_record_businessplan_countersignaturedetail: a mid key, the id, code
 * and state of an original bill, and the id, name and code of a linked bill. Every method is a
 * plain getter or setter with no checks, so the entity neither links nor verifies the two bills
 * against each other.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_record_businessplan_countersignaturedetail")
public class RecordcountersignaturedetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "mid")
    private Long mid;

    /**
     * 原始单据id
     */
    @TableField(value = "original_id")
    private Long originalId;

    /**
     * 原始单据编码
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 原始单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 关联单据id
     */
    @TableField(value = "link_bill_id")
    private Long linkBillId;

    /**
     * 关联单据名称
     */
    @TableField(value = "link_bill_name")
    private String linkBillName;

    /**
     * 关联单据编码
     */
    @TableField(value = "link_bill_code")
    private String linkBillCode;

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * billState is an Integer, so unboxing it to int throws NullPointerException when the column
     * was NULL. No state values are defined in this class.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * linkBillId, linkBillName and linkBillCode have separate setters, so an id can be present
     * without its name or code. The entity does not keep them consistent.
     */
    public Long getLinkBillId() {
        return linkBillId;
    }

    public void setLinkBillId(Long linkBillId) {
        this.linkBillId = linkBillId;
    }

    public String getLinkBillName() {
        return linkBillName;
    }

    public void setLinkBillName(String linkBillName) {
        this.linkBillName = linkBillName;
    }

    public String getLinkBillCode() {
        return linkBillCode;
    }

    public void setLinkBillCode(String linkBillCode) {
        this.linkBillCode = linkBillCode;
    }
}
