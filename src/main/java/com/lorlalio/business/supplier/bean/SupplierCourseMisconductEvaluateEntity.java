/*
 * Maps one misconduct entry of a course evaluation onto ejc_supplier_course_misconduct through
 * MyBatis-Plus, one @TableField per column. courseEvaluateId ties the row to a monthly course
 * evaluation record, the same column that SupplierCourseReviewEvaluateEntity and
 * SupplierYearCourseEvaluateEntity carry, while misconductRecordId points at the misconduct record
 * itself. Supplier, misconduct type, misconduct nature, employee and employee unit are each stored
 * as an id beside a name, so the display text can be read from the row without a join. Getters and
 * setters store and return values unchanged, with no validation.
 */
package com.lorlalio.business.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName SupplierCourseMisconductEvaluateEntity
 */
@TableName("ejc_supplier_course_misconduct")
public class SupplierCourseMisconductEvaluateEntity extends BaseEntity {

    /**
     * Fixed serialization version number, used only if the class is serializable through
     * BaseEntity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据类型
     */
    @TableField(value = "bill_type")
    private Integer billType;

    /**
     * 项目id
     */
    @TableField(value = "project_id")
    private Long projectId;

    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    private String projectName;

    /**
     * 记录时间
     */
    @TableField(value = "record_time")
    private Date recordTime;

    /**
     * 不良行为记录id
     */
    @TableField(value = "misconduct_record_id")
    private Long misconductRecordId;

    /**
     * 供应商id
     */
    @TableField(value = "supplier_id")
    private Long supplierId;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * 不良行为类型Id
     */
    @TableField(value = "misconduct_type_id")
    private Long misconductTypeId;

    /**
     * 不良行为类型名称
     */
    @TableField(value = "misconduct_type_name")
    private String misconductTypeName;

    /**
     * 不良行为性质类别Id
     */
    @TableField(value = "misconduct_nature_id")
    private Long misconductNatureId;

    /**
     * 不良行为性质类别名称
     */
    @TableField(value = "misconduct_nature_name")
    private String misconductNatureName;

    /**
     * 员工id
     */
    @TableField(value = "employee_id")
    private Long employeeId;

    /**
     * 员工名称
     */
    @TableField(value = "employee_name")
    private String employeeName;

    /**
     * 员工所属单位id
     */
    @TableField(value = "employee_unit_id")
    private Long employeeUnitId;

    /**
     * 员工所属单位名称
     */
    @TableField(value = "employee_unit_name")
    private String employeeUnitName;

    /**
     * 月度评价教育主表id
     */
    @TableField(value = "course_evaluate_id")
    private Long courseEvaluateId;

    /**
     * billType is a bare Integer code; no enum or allowed range is checked here, and null stays
     * null.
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
     * Returns the stored Date instance itself, so mutating the result also changes recordTime on
     * this entity.
     */
    public Date getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(Date recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * misconductRecordId and courseEvaluateId are separate links: the first points to a misconduct
     * record, the second to the evaluation that lists this entry.
     */
    public Long getMisconductRecordId() {
        return misconductRecordId;
    }

    public void setMisconductRecordId(Long misconductRecordId) {
        this.misconductRecordId = misconductRecordId;
    }

    /**
     * The id and name setters are independent; set supplierId and supplierName together, or the
     * row can hold an id for one supplier and the name of another.
     */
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

    /**
     * misconductTypeId and misconductTypeName, like the nature pair below, follow the same
     * id-and-name rule, and nothing here looks a name up from its id.
     */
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

    /**
     * employeeId and employeeName are written separately, so both must be set together to keep
     * them in agreement.
     */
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


    /**
     * employeeUnitId is stored on the row and not derived from employeeId, so it keeps whatever
     * value was set when the row was written.
     */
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

    /**
     * Rows belonging to one evaluation are matched by this value; a null here matches no
     * evaluation id.
     */
    public Long getCourseEvaluateId() {
        return courseEvaluateId;
    }

    public void setCourseEvaluateId(Long courseEvaluateId) {
        this.courseEvaluateId = courseEvaluateId;
    }
}
