/*
 * Maps one row of table ejc_salary_offline_pay_detail through MyBatis-Plus, pairing an old and a
 * new snapshot of the same employee, bank, amount, timestamp and state columns under a shared bill
 * code and bill state. Each old field has a new twin, and the two sides are independent: no
 * accessor copies, compares or derives one from the other, so any before-and-after logic belongs
 * to the caller. Accessors store and return values as given, with no validation or defaults, and
 * the remaining common columns come from BaseEntity.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description: 线下付款流水明细
 */

@TableName("ejc_salary_offline_pay_detail")
public class OfflinePayDetailEntity extends BaseEntity{
    /**
     * Fixes the Java serialization version, so adding or removing fields does not by itself make
     * copies serialized earlier unreadable; change it only when old copies must be rejected.
     */
    private static final long serialVersionUID = 1L;

    //线下付款流水单据编号
    @TableField(value = "bill_code")
    private String billCode;
    //单据状态
    @TableField(value = "bill_state")
    private Integer billState;
    //员工id(老)
    @TableField(value = "old_id")
    private String oldId;
    //员工姓名(老)
    @TableField(value = "old_name")
    private String oldName;
    //身份证号(老)
    @TableField(value = "old_id_card")
    private String oldIdCard;
    //银行名称(老)
    @TableField(value = "old_bank_name")
    private String oldBankName;
    //银行账号(老)
    @TableField(value = "old_bank_count")
    private String oldBankCount;
    //银行地址(老)
    @TableField(value = "old_bank_address")
    private String oldBankAddress;
    //实发金额(老)
    @TableField(value = "old_actual_mny")
    private BigDecimal oldActualMny;
    //已付金额(老)
    @TableField(value = "old_already_mny")
    private BigDecimal oldAlreadyMny;
    //待付款金额(老)
    @TableField(value = "old_remain_mny")
    private BigDecimal oldRemainMny;
    //建档时间(老)
    @TableField(value = "old_create_time")
    private String oldCreateTime;
    //修改时间(老)
    @TableField(value = "old_update_time")
    private String oldUpdateTime;
    //状态(老)(在职/离职)
    @TableField(value = "old_state")
    private String oldState;

    /**
     * Old-side counterpart of newPmbillid; the column keeps the mixed-case spelling pmBillId while
     * the Java property is oldPmbillid, so the explicit TableField value, not the field name,
     * decides the SQL column, and renaming the field leaves the column untouched.
     */
    @TableField(value = "old_pmBillId")
    private String oldPmbillid;

    //员工id(新)
    @TableField(value = "new_id")
    private String newId;
    //员工姓名(新)
    @TableField(value = "new_name")
    private String newName;
    //身份证号(新)
    @TableField(value = "new_id_card")
    private String newIdCard;
    //银行名称(新)
    @TableField(value = "new_bank_name")
    private String newBankName;
    //银行账号(新)
    @TableField(value = "new_bank_count")
    private String newBankCount;
    //银行地址(新)
    @TableField(value = "new_bank_address")
    private String newBankAddress;
    //实发金额(新)
    @TableField(value = "new_actual_mny")
    private BigDecimal newActualMny;
    //已付金额(新)
    @TableField(value = "new_already_mny")
    private BigDecimal newAlreadyMny;
    //待付款金额(新)
    @TableField(value = "new_remain_mny")
    private BigDecimal newRemainMny;
    //建档时间(新)
    @TableField(value = "new_create_time")
    private String newCreateTime;
    //修改时间(新)
    @TableField(value = "new_update_time")
    private String newUpdateTime;
    //状态(新)(在职/离职)
    @TableField(value = "new_state")
    private String newState;

    //外键主表信息
    @TableField(value = "new_pmBillId")
    private String newPmbillid;

    /**
     * Typed Long, unlike the String-typed oldId and newId, so moving a value between pid and those
     * fields needs an explicit conversion; an unset value reads back as null.
     */
    @TableField(value = "pid")
    private Long pid;



    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Returns Integer, not int, so a row with a null bill_state yields null, and unboxing that
     * into an int throws NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getOldId() {
        return oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getOldIdCard() {
        return oldIdCard;
    }

    public void setOldIdCard(String oldIdCard) {
        this.oldIdCard = oldIdCard;
    }

    public String getOldBankName() {
        return oldBankName;
    }

    public void setOldBankName(String oldBankName) {
        this.oldBankName = oldBankName;
    }

    public String getOldBankCount() {
        return oldBankCount;
    }

    public void setOldBankCount(String oldBankCount) {
        this.oldBankCount = oldBankCount;
    }

    public String getOldBankAddress() {
        return oldBankAddress;
    }

    public void setOldBankAddress(String oldBankAddress) {
        this.oldBankAddress = oldBankAddress;
    }

    /**
     * The actual, already-paid and remaining amounts are separate BigDecimal columns; no setter
     * recalculates another, so setting oldAlreadyMny leaves oldRemainMny as it was, and the caller
     * must keep them in step.
     */
    public BigDecimal getOldActualMny() {
        return oldActualMny;
    }

    public void setOldActualMny(BigDecimal oldActualMny) {
        this.oldActualMny = oldActualMny;
    }

    public BigDecimal getOldAlreadyMny() {
        return oldAlreadyMny;
    }

    public void setOldAlreadyMny(BigDecimal oldAlreadyMny) {
        this.oldAlreadyMny = oldAlreadyMny;
    }

    public BigDecimal getOldRemainMny() {
        return oldRemainMny;
    }

    public void setOldRemainMny(BigDecimal oldRemainMny) {
        this.oldRemainMny = oldRemainMny;
    }

    /**
     * Create and update times are held as String, not Date, so no parsing or format check happens
     * here; the text is whatever the column or caller supplied, and any sorting compares it as
     * text.
     */
    public String getOldCreateTime() {
        return oldCreateTime;
    }

    public void setOldCreateTime(String oldCreateTime) {
        this.oldCreateTime = oldCreateTime;
    }

    public String getOldUpdateTime() {
        return oldUpdateTime;
    }

    public void setOldUpdateTime(String oldUpdateTime) {
        this.oldUpdateTime = oldUpdateTime;
    }

    /**
     * Free text rather than an enum or code, so any string, including null or a spelling used
     * nowhere else, is stored unchecked.
     */
    public String getOldState() {
        return oldState;
    }

    public void setOldState(String oldState) {
        this.oldState = oldState;
    }

    public String getOldPmbillid() {
        return oldPmbillid;
    }

    public void setOldPmbillid(String oldPmbillid) {
        this.oldPmbillid = oldPmbillid;
    }

    /**
     * Setters on the new side never touch the old side, so copying an old snapshot into the new
     * one takes a field-by-field call from the caller.
     */
    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public String getNewIdCard() {
        return newIdCard;
    }

    public void setNewIdCard(String newIdCard) {
        this.newIdCard = newIdCard;
    }

    public String getNewBankName() {
        return newBankName;
    }

    public void setNewBankName(String newBankName) {
        this.newBankName = newBankName;
    }

    public String getNewBankCount() {
        return newBankCount;
    }

    public void setNewBankCount(String newBankCount) {
        this.newBankCount = newBankCount;
    }

    public String getNewBankAddress() {
        return newBankAddress;
    }

    public void setNewBankAddress(String newBankAddress) {
        this.newBankAddress = newBankAddress;
    }

    /**
     * As on the old side, newActualMny, newAlreadyMny and newRemainMny are stored independently;
     * BigDecimal equals treats 1.0 and 1.00 as different, so compare old and new amounts with
     * compareTo, which returns 0 for that pair.
     */
    public BigDecimal getNewActualMny() {
        return newActualMny;
    }

    public void setNewActualMny(BigDecimal newActualMny) {
        this.newActualMny = newActualMny;
    }

    public BigDecimal getNewAlreadyMny() {
        return newAlreadyMny;
    }

    public void setNewAlreadyMny(BigDecimal newAlreadyMny) {
        this.newAlreadyMny = newAlreadyMny;
    }

    public BigDecimal getNewRemainMny() {
        return newRemainMny;
    }

    public void setNewRemainMny(BigDecimal newRemainMny) {
        this.newRemainMny = newRemainMny;
    }

    public String getNewCreateTime() {
        return newCreateTime;
    }

    public void setNewCreateTime(String newCreateTime) {
        this.newCreateTime = newCreateTime;
    }

    public String getNewUpdateTime() {
        return newUpdateTime;
    }

    public void setNewUpdateTime(String newUpdateTime) {
        this.newUpdateTime = newUpdateTime;
    }

    public String getNewState() {
        return newState;
    }

    public void setNewState(String newState) {
        this.newState = newState;
    }

    public String getNewPmbillid() {
        return newPmbillid;
    }

    public void setNewPmbillid(String newPmbillid) {
        this.newPmbillid = newPmbillid;
    }

    /**
     * Left null until a caller sets it; no annotation here gives pid a fill strategy or a default.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
