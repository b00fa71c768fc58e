/*
 * Holds one row of the ejc_supplier_change_history table for MyBatis-Plus: project name and
 * address, cooperating organisation and content, contract amount, start and end dates, contacts, a
 * parent id and a memo. Each private field is bound to its column by @TableField. The getters and
 * setters move values in and out as given, with no validation, defaults or conversion. Columns
 * inherited from BaseEntity are not declared here.
 */
package com.lorlalio.business.pro.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_supplier_change_history")
public class ChangeHistoryEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so an origin_id left unset stays null rather than 0.
     */
    @TableField(value = "origin_id")
    private Long originId;

    /**
     * Integer rather than int, so is_del can be null; its values are not checked or constrained
     * here.
     */
    @TableField(value = "is_del")
    private Integer isDel;

    /**
     * 工程名称
     */
    @TableField(value = "engineering_name")
    private String engineeringName;

    /**
     * 工程地址
     */
    @TableField(value = "engineering_address")
    private String engineeringAddress;
    /**
     * 合作单位
     */
    @TableField(value = "cooperation_org")
    private String cooperationOrg;
    /**
     * 合作内容
     */
    @TableField(value = "cooperation_content")
    private String cooperationContent;
    /**
     * 合同金额
     */
    @TableField(value = "contract_mny")
    private BigDecimal contractMny;
    /**
     * 开始时间
     */
    @TableField(value = "start_day")
    private Date startDay;

    /**
     * 结束时间
     */
    @TableField(value = "end_day")
    private Date endDay;
    /**
     * 联系人
     */
    @TableField(value = "contacts")
    private String contacts;
    /**
     * 联系人电话
     */
    @TableField(value = "contacts_phone")
    private String contactsPhone;
    /**
     * 父表id
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    public Long getOriginId() {
        return originId;
    }

    public void setOriginId(Long originId) {
        this.originId = originId;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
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
     * Returns the contract amount as a BigDecimal, which keeps exact decimal digits for money
     * where a double would round.
     */
    public BigDecimal getContractMny() {
        return contractMny;
    }

    public void setContractMny(BigDecimal contractMny) {
        this.contractMny = contractMny;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * entity's start day too.
     */
    public Date getStartDay() {
        return startDay;
    }

    public void setStartDay(Date startDay) {
        this.startDay = startDay;
    }

    public Date getEndDay() {
        return endDay;
    }

    /**
     * Stores the given Date reference as is; nothing here checks that it falls on or after
     * startDay.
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

    /**
     * Stores the phone number as a String, so formatting such as leading zeros or a plus sign is
     * kept.
     */
    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
