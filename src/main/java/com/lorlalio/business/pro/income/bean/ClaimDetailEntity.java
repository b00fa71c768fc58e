/*
 * Holds one row of ejc_income_claim_detail for MyBatis-Plus: a claim record's code, state, date,
 * title, type, source type and subcontractor, tied back through claimRecordId and mid. Fields are
 * bound to columns by @TableField and reached through plain accessors that store and return values
 * unchecked.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName: ClaimDetailEntity
 * @Description: 签证索赔单子表
 * @Package com.lorlalio.business.pro.income.bean
 */
@TableName("ejc_income_claim_detail")
public class ClaimDetailEntity extends BaseEntity{

    /**
     * Serialization version id; changing it stops old serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;

    //单据编号
    @TableField("bill_code")
    private String billCode;

    //单据状态
    @TableField("bill_state")
    private Integer billState;

    //发生日期
    @TableField("happen_record_date")
    private Date happenRecordDate;

    //工程指令编号
    @TableField("bill_record_code")
    private String billRecordCode;

    //签证索赔标题
    @TableField("claim_record_title")
    private String claimRecordTitle;

    //签证索赔类型
    @TableField("claim_record_type")
    private String claimRecordType;

    //来源单据类型
    @TableField("source_record_type")
    private Integer sourceRecordType;

    //分包单位id
    @TableField("employee_record_id")
    private Long employeeRecordId;

    //分包单位名称
    @TableField("employee_record_name")
    private String employeeRecordName;

    //说明
    @TableField("memo")
    private String memo;

    //from_id
    @TableField("mid")
    private Long mid;

    //签证索赔id
    @TableField("claim_record_id")
    private Long claimRecordId;


    /**
     * Id of the claim record from claim_record_id; no check that it exists.
     */
    public Long getClaimRecordId() {
        return claimRecordId;
    }

    public void setClaimRecordId(Long claimRecordId) {
        this.claimRecordId = claimRecordId;
    }

    /**
     * Bill code as given; uniqueness is not enforced here.
     */
    public String getBillCode() {
            return this.billCode;
    }

    public void setBillCode(String billCode) {
            this.billCode = billCode;
    }
    /**
     * State is a bare Integer; nothing here limits which codes are allowed.
     */
    public Integer getBillState() {
            return this.billState;
    }

    public void setBillState(Integer billState) {
            this.billState = billState;
    }
    /**
     * Returns the stored Date itself, and Date is mutable, so a caller calling setTime on it
     * changes this entity too.
     */
    public Date getHappenRecordDate() {
            return this.happenRecordDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show up here.
     */
    public void setHappenRecordDate(Date happenRecordDate) {
            this.happenRecordDate = happenRecordDate;
    }
    public String getBillRecordCode() {
            return this.billRecordCode;
    }

    public void setBillRecordCode(String billRecordCode) {
            this.billRecordCode = billRecordCode;
    }
    public String getClaimRecordTitle() {
            return this.claimRecordTitle;
    }

    public void setClaimRecordTitle(String claimRecordTitle) {
            this.claimRecordTitle = claimRecordTitle;
    }
    public String getClaimRecordType() {
            return this.claimRecordType;
    }

    public void setClaimRecordType(String claimRecordType) {
            this.claimRecordType = claimRecordType;
    }
    /**
     * Source type is an Integer code, unlike claimRecordType, which is a String.
     */
    public Integer getSourceRecordType() {
            return this.sourceRecordType;
    }

    public void setSourceRecordType(Integer sourceRecordType) {
            this.sourceRecordType = sourceRecordType;
    }
    /**
     * Subcontractor id and name are separate columns; setting one does not update the other.
     */
    public Long getEmployeeRecordId() {
            return this.employeeRecordId;
    }

    public void setEmployeeRecordId(Long employeeRecordId) {
            this.employeeRecordId = employeeRecordId;
    }
    public String getEmployeeRecordName() {
            return this.employeeRecordName;
    }

    public void setEmployeeRecordName(String employeeRecordName) {
            this.employeeRecordName = employeeRecordName;
    }
    public String getMemo() {
            return this.memo;
    }

    public void setMemo(String memo) {
            this.memo = memo;
    }
    /**
     * Maps the mid column, which the field comment labels from_id.
     */
    public Long getMid() {
            return this.mid;
    }

    public void setMid(Long mid) {
            this.mid = mid;
    }
}
