/*
 * Maps one row of table ejc_targetcost_duty_assess_adjust_detail to a MyBatis-Plus entity, with
 * each field bound to its column by @TableField and columns shared by all entities inherited from
 * BaseEntity. The class holds no logic. Its accessors read and write the fields directly, with no
 * checks or defaults.
 */
package com.lorlalio.business.targetcost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_targetcost_duty_assess_adjust_detail")
public class DutyAssessAdjustDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "org_id")
    private Long orgId;


    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "assess_name")
    private String assessName;

    /**
     * java.util.Date values are read and written as they are. No time zone or truncation is
     * applied here.
     */
    @TableField(value = "assess_time")
    private Date assessTime;

    @TableField(value = "adjust_time")
    private Date adjustTime;

    @TableField(value = "memo")
    private String memo;

    /**
     * Holds only the raw id. No relation mapping is declared, so the parent record must be loaded
     * by a separate query.
     */
    @TableField(value = "parent_id" )
    private Long parentId;

    /**
     * Like parentId, this is just a stored id with no join or check against the assessment table.
     */
    @TableField(value = "assess_id" )
    private Long assessId;

    /**
     * Kept as a free String. No allowed values are enforced at this level, so any text reaches the
     * column.
     */
    @TableField(value = "adjust_type")
    private String adjustType;

    public String getAdjustType() {
        return adjustType;
    }

    public void setAdjustType(String adjustType) {
        this.adjustType = adjustType;
    }

    public Long getAssessId() {
        return assessId;
    }

    public void setAssessId(Long assessId) {
        this.assessId = assessId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAssessName() {
        return assessName;
    }

    public void setAssessName(String assessName) {
        this.assessName = assessName;
    }

    public Date getAssessTime() {
        return assessTime;
    }

    public void setAssessTime(Date assessTime) {
        this.assessTime = assessTime;
    }

    public Date getAdjustTime() {
        return adjustTime;
    }

    public void setAdjustTime(Date adjustTime) {
        this.adjustTime = adjustTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
