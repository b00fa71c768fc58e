/*
 * Maps one row of the eiis_labor_insurance table through MyBatis-Plus, with a plain getter and
 * setter per field. Besides its columns, it carries the detail rows tied to it by planId. That
 * list is declared through the framework's @SubEntity annotation and kept out of this table's SQL.
 */
package com.lorlalio.business.promaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName("eiis_labor_insurance")
public class EiisLaborInsuranceEntity extends BaseEntity {

    /**
     * Kept fixed so serialized instances remain compatible as long as the value is not changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Links this record to its detail rows, which carry the same planId.
     */
    @TableField("plan_id")
    private String planId;

    @TableField("employee_code")
    private String employeeCode;

    @TableField(value = "personnel_id")
    private String personnelId;

    @TableField(value = "position_type_id")
    private String positionTypeId;

    /**
     * The dates are mutable java.util.Date objects, and the getters return the stored object
     * itself, so changing it from outside changes this entity.
     */
    @TableField(value = "start_date")
    private Date startDate;

    @TableField(value = "end_date")
    private Date endDate;

    @TableField(value = "send_mail_date")
    private Date sendMailDate;

    /**
     * Boxed, so a missing value is null rather than 0.
     */
    @TableField(value = "is_special")
    private Integer isSpecial;

    /**
     * The charge person's id and name have separate setters, so updating one does not update the
     * other.
     */
    @TableField(value = "charge_personnel_id")
    private String chargePersonnelId;

    @TableField(value = "charge_personnel_name")
    private String chargePersonnelName;

    @TableField(value = "charge_date")
    private Date chargeDate;

    @TableField(exist = false)
    @SubEntity(serviceName = "eiisLaborInsuranceDetailService", pidName = "planId")
    private List<EiisLaborInsuranceDetailEntity> eiisLaborInsuranceDetailList = new ArrayList<>();


    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(String positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getSendMailDate() {
        return sendMailDate;
    }

    public void setSendMailDate(Date sendMailDate) {
        this.sendMailDate = sendMailDate;
    }

    public Integer getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(Integer isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getChargePersonnelId() {
        return chargePersonnelId;
    }

    public void setChargePersonnelId(String chargePersonnelId) {
        this.chargePersonnelId = chargePersonnelId;
    }

    public String getChargePersonnelName() {
        return chargePersonnelName;
    }

    public void setChargePersonnelName(String chargePersonnelName) {
        this.chargePersonnelName = chargePersonnelName;
    }

    public Date getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(Date chargeDate) {
        this.chargeDate = chargeDate;
    }

    public List<EiisLaborInsuranceDetailEntity> getEiisLaborInsuranceDetailList() {
        return eiisLaborInsuranceDetailList;
    }

    /**
     * Stores the caller's list reference as given, replacing the current one rather than copying
     * into it.
     */
    public void setEiisLaborInsuranceDetailList(List<EiisLaborInsuranceDetailEntity> eiisLaborInsuranceDetailList) {
        this.eiisLaborInsuranceDetailList = eiisLaborInsuranceDetailList;
    }
}
