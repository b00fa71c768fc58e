/*
 * Carries one misconduct evaluation within a supplier course evaluation to and from callers: ids
 * paired with display names for project, supplier, misconduct type and nature, employee and
 * employee unit, plus the misconductRecordId and courseEvaluateId that link it to its parents.
 * Every accessor is a plain get or set; the one serialization rule is the date-only format on
 * recordTime.
 */
package com.lorlalio.business.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * 供应商过程考核不良行为评价VO实体
 */
public class SupplierCourseMisconductEvaluateVO extends BaseVO {

    /**
     * Kept at 1 so Java serialization can read earlier instances across compatible changes such as
     * an added field.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据类型
     */
    private Integer billType;

    /**
     * 项目id
     */
    private Long projectId;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 记录时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date recordTime;

    /**
     * 不良行为记录id
     */
    private Long misconductRecordId;

    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 不良行为类型Id
     */
    private Long misconductTypeId;

    /**
     * 不良行为类型名称
     */
    private String misconductTypeName;

    /**
     * 不良行为性质类别Id
     */
    private Long misconductNatureId;

    /**
     * 不良行为性质类别名称
     */
    private String misconductNatureName;

    /**
     * 员工id
     */
    private Long employeeId;

    /**
     * 员工名称
     */
    private String employeeName;

    /**
     * 员工所属单位id
     */
    private Long employeeUnitId;

    /**
     * 员工所属单位名称
     */
    private String employeeUnitName;

    /**
     * 月度评价教育主表id
     */
    private Long courseEvaluateId;

    /**
     * A bare Integer code; this class defines no constants for its values.
     */
    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Jackson writes recordTime as yyyy-MM-dd in GMT+8, dropping the time of day; an instant at
     * 20:00 UTC falls after midnight in GMT+8 and so prints as the next calendar day.
     */
    public Date getRecordTime() {
        return recordTime;
    }

    /**
     * A value parsed from JSON through this format becomes midnight GMT+8 of that day, not local
     * midnight.
     */
    public void setRecordTime(Date recordTime) {
        this.recordTime = recordTime;
    }

    public Long getMisconductRecordId() {
        return misconductRecordId;
    }

    /**
     * Same name as the parameter of updateDrByMisconductRecordId in the course misconduct
     * evaluation service and mapper.
     */
    public void setMisconductRecordId(Long misconductRecordId) {
        this.misconductRecordId = misconductRecordId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * Setting an id leaves its paired name as it was; each id and name pair must be set together
     * to stay consistent.
     */
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getMisconductTypeId() {
        return misconductTypeId;
    }

    public void setMisconductTypeId(Long misconductTypeId) {
        this.misconductTypeId = misconductTypeId;
    }

    public String getMisconductTypeName() {
        return misconductTypeName;
    }

    public void setMisconductTypeName(String misconductTypeName) {
        this.misconductTypeName = misconductTypeName;
    }

    public Long getMisconductNatureId() {
        return misconductNatureId;
    }

    public void setMisconductNatureId(Long misconductNatureId) {
        this.misconductNatureId = misconductNatureId;
    }

    public String getMisconductNatureName() {
        return misconductNatureName;
    }

    public void setMisconductNatureName(String misconductNatureName) {
        this.misconductNatureName = misconductNatureName;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Long getEmployeeUnitId() {
        return employeeUnitId;
    }

    public void setEmployeeUnitId(Long employeeUnitId) {
        this.employeeUnitId = employeeUnitId;
    }

    public String getEmployeeUnitName() {
        return employeeUnitName;
    }

    public void setEmployeeUnitName(String employeeUnitName) {
        this.employeeUnitName = employeeUnitName;
    }

    public Long getCourseEvaluateId() {
        return courseEvaluateId;
    }

    /**
     * Links this row to its course evaluation header; nothing here checks that the id exists.
     */
    public void setCourseEvaluateId(Long courseEvaluateId) {
        this.courseEvaluateId = courseEvaluateId;
    }
}
