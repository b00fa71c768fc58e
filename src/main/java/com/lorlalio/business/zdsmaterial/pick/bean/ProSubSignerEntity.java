/*
 * MyBatis-Plus entity for table ejc_material_pro_pick_setting_sub_signer, where each row records
 * one employee who signs for received materials under a pick setting. It carries the same setting,
 * subcontractor list row, contract, supplier and project keys as ProSubPickerEntity, plus the
 * signer's name, code, phone, department, memo, role and work code. Every field is bound to its
 * column by @TableField, and the accessors only read and write fields, with no checks or defaults.
 */
package com.lorlalio.business.zdsmaterial.pick.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_material_pro_pick_setting_sub_signer")
public class ProSubSignerEntity extends BaseEntity {

    /**
     * Kept at 1 so serialized instances stay readable while the field set remains compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Column setting_id has no Javadoc; it is the same key ProSubPickerEntity uses.
     */
    @TableField(value = "setting_id")
    private Long settingId;
    /**
     * 清单id
     */
    @TableField(value = "setting_subcontractor_id")
    private Long settingSubcontractorId;
    /**
     * 合同id
     */
    @TableField(value = "contract_id")
    private Long contractId;
    /**
     * 供应商ID
     */
    @TableField(value = "supplier_id")
    private Long supplierId;
    /**
     * 项目ID
     */
    @TableField(value = "project_id")
    private Long projectId;
    /**
     * 签收员工ID
     */
    @TableField(value = "sign_emp_id")
    private Long signEmpId;
    /**
     * 签收员工名称
     */
    @TableField(value = "sign_emp_name")
    private String signEmpName;
    /**
     * 签收员工编码
     */
    @TableField(value = "sign_emp_code")
    private String signEmpCode;
    /**
     * 签收员工电话
     */
    @TableField(value = "sign_emp_phone")
    private String signEmpPhone;
    /**
     * 签收员工部门ID
     */
    @TableField(value = "sign_emp_dept_id")
    private Long signEmpDeptId;
    /**
     * 签收员工部门名称
     */
    @TableField(value = "sign_emp_dept_name")
    private String signEmpDeptName;
    /**
     * 签收员工备注
     */
    @TableField(value = "sign_memo")
    private String signMemo;
    /**
     * 角色
     */
    @TableField(value = "sign_role")
    private String signRole;

    /**
     * Role is stored as free text; callers decide which values are used.
     */
    public String getSignRole() {
        return signRole;
    }

    public void setSignRole(String signRole) {
        this.signRole = signRole;
    }

    @TableField(value = "sign_work_code")
    private String signWorkCode;

    public String getSignWorkCode() {
        return signWorkCode;
    }

    public void setSignWorkCode(String signWorkCode) {
        this.signWorkCode = signWorkCode;
    }

    /**
     * The accessors from here on return or assign the field as given; a null passes straight
     * through.
     */
    public Long getSettingId() {
        return settingId;
    }

    public void setSettingId(Long settingId) {
        this.settingId = settingId;
    }

    public Long getSettingSubcontractorId() {
        return settingSubcontractorId;
    }

    public void setSettingSubcontractorId(Long settingSubcontractorId) {
        this.settingSubcontractorId = settingSubcontractorId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getSignEmpId() {
        return signEmpId;
    }

    public void setSignEmpId(Long signEmpId) {
        this.signEmpId = signEmpId;
    }

    public String getSignEmpName() {
        return signEmpName;
    }

    public void setSignEmpName(String signEmpName) {
        this.signEmpName = signEmpName;
    }

    public String getSignEmpCode() {
        return signEmpCode;
    }

    public void setSignEmpCode(String signEmpCode) {
        this.signEmpCode = signEmpCode;
    }

    public String getSignEmpPhone() {
        return signEmpPhone;
    }

    public void setSignEmpPhone(String signEmpPhone) {
        this.signEmpPhone = signEmpPhone;
    }

    /**
     * The department is stored as both an id and a name, and nothing here keeps the two in step.
     */
    public Long getSignEmpDeptId() {
        return signEmpDeptId;
    }

    public void setSignEmpDeptId(Long signEmpDeptId) {
        this.signEmpDeptId = signEmpDeptId;
    }

    public String getSignEmpDeptName() {
        return signEmpDeptName;
    }

    public void setSignEmpDeptName(String signEmpDeptName) {
        this.signEmpDeptName = signEmpDeptName;
    }

    public String getSignMemo() {
        return signMemo;
    }

    public void setSignMemo(String signMemo) {
        this.signMemo = signMemo;
    }
}
