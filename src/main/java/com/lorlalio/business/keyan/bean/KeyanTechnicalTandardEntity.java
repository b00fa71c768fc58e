/*
 * Holds one record for table ejc_keyan_technical_tandard as a MyBatis-Plus entity, with whatever
 * BaseEntity declares. Each field is bound to its column by @TableField; the Java property names
 * match the column names, both spelled with "tandard". The get/set pairs only copy values, and
 * apart from the bill state, unit id and the two dates every field is free text.
 */
package com.lorlalio.business.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 技术标准
 */
@TableName("ejc_keyan_technical_tandard")
public class KeyanTechnicalTandardEntity extends BaseEntity {

    /**
     * Declared serialization version id; keeping it fixed lets earlier serialized copies load
     * after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Any Long or null is accepted; the state values are defined outside this class.
     */
    @TableField(value = "bill_state")
    private Long billState;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Unit id and unit name are set independently, so they can disagree.
     */
    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit_name")
    private String unitName;

    /**
     * 标准号
     */
    @TableField(value = "tandard_no")
    private String tandardNo;
    /**
     * 标准名称
     */
    @TableField(value = "tandard_name")
    private String tandardName;
    /**
     * 标准类别
     */
    @TableField(value = "tandard_category")
    private String tandardCategory;
    /**
     * 参与形式
     */
    @TableField(value = "participate_form")
    private String participateForm;
    /**
     * 发布单位
     */
    @TableField(value = "publish_unit")
    private String publishUnit;
    /**
     * 发布时间
     */
    @TableField(value = "publish_time")
    private Date publishTime;
    /**
     * 实施时间
     */
    @TableField(value = "implementation_time")
    private Date implementationTime;
    /**
     * 管理部门
     */
    @TableField(value = "management_department")
    private String managementDepartment;
    /**
     * 总体系起草人
     */
    @TableField(value = "general_system_drafter")
    private String generalSystemDrafter;
    /**
     * 总体系起草单位名称
     */
    @TableField(value = "general_system_unit_name")
    private String generalSystemUnitName;
    /**
     * 备注
     */
    @TableField(value = "remarks")
    private String remarks;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getBillState() {
        return billState;
    }

    public void setBillState(Long billState) {
        this.billState = billState;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getTandardNo() {
        return tandardNo;
    }

    public void setTandardNo(String tandardNo) {
        this.tandardNo = tandardNo;
    }

    public String getTandardName() {
        return tandardName;
    }

    public void setTandardName(String tandardName) {
        this.tandardName = tandardName;
    }

    public String getTandardCategory() {
        return tandardCategory;
    }

    public void setTandardCategory(String tandardCategory) {
        this.tandardCategory = tandardCategory;
    }

    public String getParticipateForm() {
        return participateForm;
    }

    public void setParticipateForm(String participateForm) {
        this.participateForm = participateForm;
    }

    public String getPublishUnit() {
        return publishUnit;
    }

    public void setPublishUnit(String publishUnit) {
        this.publishUnit = publishUnit;
    }

    /**
     * Returns the held Date object itself, so a caller's mutation changes this record.
     */
    public Date getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Publish and implementation times are not compared here; an implementation time before the
     * publish time is stored unchanged.
     */
    public Date getImplementationTime() {
        return implementationTime;
    }

    public void setImplementationTime(Date implementationTime) {
        this.implementationTime = implementationTime;
    }

    public String getManagementDepartment() {
        return managementDepartment;
    }

    public void setManagementDepartment(String managementDepartment) {
        this.managementDepartment = managementDepartment;
    }

    /**
     * The drafter and the drafting unit name are separate text columns with no link between them.
     */
    public String getGeneralSystemDrafter() {
        return generalSystemDrafter;
    }

    public void setGeneralSystemDrafter(String generalSystemDrafter) {
        this.generalSystemDrafter = generalSystemDrafter;
    }

    public String getGeneralSystemUnitName() {
        return generalSystemUnitName;
    }

    public void setGeneralSystemUnitName(String generalSystemUnitName) {
        this.generalSystemUnitName = generalSystemUnitName;
    }

    /**
     * Like every other accessor, this one passes null and empty strings through untouched.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
