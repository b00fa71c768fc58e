/*
 * MyBatis-Plus entity for table ejc_material_pro_pick_setting_sub_picker, where each row records
 * one supplier employee who may pick materials under a pick setting. Each field is bound to its
 * column by @TableField, and BaseEntity supplies whatever shared columns and behaviour it defines.
 * The row links a setting, a subcontractor list row, a contract, a supplier and a project, then
 * holds the employee's name, code, phone, card, photo attachment id, memo, agreement flag and
 * enabled state. The accessors only read and write the fields, with no checks or defaults, so a
 * field is null until it is set.
 */
package com.lorlalio.business.zdsmaterial.pick.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_material_pro_pick_setting_sub_picker")
public class ProSubPickerEntity extends BaseEntity {

    /**
     * Kept at 1 so serialized instances stay readable while the field set remains compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Column setting_id has no Javadoc; ProSubSignerEntity maps the same column, so pickers and
     * signers carry the same kind of setting key.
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
     * 供应商领用员工ID
     */
    @TableField(value = "supplier_emp_id")
    private Long supplierEmpId;
    /**
     * 供应商领用员工名称
     */
    @TableField(value = "supplier_emp_name")
    private String supplierEmpName;
    /**
     * 供应商领用员工编码
     */
    @TableField(value = "supplier_emp_code")
    private String supplierEmpCode;
    /**
     * 供应商领用员工电话
     */
    @TableField(value = "supplier_emp_phone")
    private String supplierEmpPhone;

    /**
     * 供应商领用员工证件
     */
    @TableField(value = "supplier_emp_card")
    private String supplierEmpCard;

    /**
     * 供应商领用员工照片附件
     */
    @TableField(value = "supplier_emp_file_id")
    private Long supplierEmpFileId;
    /**
     * 供应商领用员工备注
     */
    @TableField(value = "picker_memo")
    private String pickerMemo;

    /**
     * The sup_user_id and sup_tenant_id columns are set separately through their own setters, and
     * nothing here keeps them consistent with supplierId or supplierEmpId.
     */
    @TableField(value = "sup_user_id")
    private Long supUserId;

    @TableField(value = "sup_tenant_id")
    private Long supTenantId;

    /**
     * 是否同意协议
     */
    @TableField(value = "coordination")
    private  String coordination;


    /**
     * Stored as text rather than a boolean, so whatever codes the callers write are kept as they
     * are; it stays null until set.
     */
    @TableField(value = "enabled_state")
    private String enabledState;
    /**
     * The getters and setters return and assign values as given, and a null passes straight
     * through.
     */
    public String getEnabledState() {
        return enabledState;
    }

    public void setEnabledState(String enabledState) {
        this.enabledState = enabledState;
    }

    /**
     * The agreement flag is a String, so callers decide which text values mean agreed or not
     * agreed.
     */
    public String getCoordination() {
        return coordination;
    }

    public void setCoordination(String coordination) {
        this.coordination = coordination;
    }

    public Long getSupUserId() {
        return supUserId;
    }

    public void setSupUserId(Long supUserId) {
        this.supUserId = supUserId;
    }

    public Long getSupTenantId() {
        return supTenantId;
    }

    public void setSupTenantId(Long supTenantId) {
        this.supTenantId = supTenantId;
    }

    /**
     * The card value is held as a plain String, with no format checks.
     */
    public String getSupplierEmpCard() {
        return supplierEmpCard;
    }

    public void setSupplierEmpCard(String supplierEmpCard) {
        this.supplierEmpCard = supplierEmpCard;
    }

    /**
     * Only the attachment's id is stored; the photo itself is not held by this entity.
     */
    public Long getSupplierEmpFileId() {
        return supplierEmpFileId;
    }

    public void setSupplierEmpFileId(Long supplierEmpFileId) {
        this.supplierEmpFileId = supplierEmpFileId;
    }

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

    public Long getSupplierEmpId() {
        return supplierEmpId;
    }

    public void setSupplierEmpId(Long supplierEmpId) {
        this.supplierEmpId = supplierEmpId;
    }

    public String getSupplierEmpName() {
        return supplierEmpName;
    }

    public void setSupplierEmpName(String supplierEmpName) {
        this.supplierEmpName = supplierEmpName;
    }

    public String getSupplierEmpCode() {
        return supplierEmpCode;
    }

    public void setSupplierEmpCode(String supplierEmpCode) {
        this.supplierEmpCode = supplierEmpCode;
    }

    public String getSupplierEmpPhone() {
        return supplierEmpPhone;
    }

    public void setSupplierEmpPhone(String supplierEmpPhone) {
        this.supplierEmpPhone = supplierEmpPhone;
    }

    public String getPickerMemo() {
        return pickerMemo;
    }

    public void setPickerMemo(String pickerMemo) {
        this.pickerMemo = pickerMemo;
    }
}
