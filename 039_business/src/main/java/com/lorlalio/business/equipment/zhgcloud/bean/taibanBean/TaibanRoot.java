/*
 * Holds one TaibanRoot record: contract and project identifiers, a status, a created_at value, one
 * nested MachineInfo and one nested ProjectInfo, and a list of TaibanDetail entries. The nesting
 * forms a small tree: a root, its single machine and project, and any number of detail rows. Every
 * field is a plain mutable property with a get/set pair that keeps the snake_case field name, so
 * bean-based mappers see property names such as tenant_key and contract_detail_key. Nothing is
 * validated on set.
 */
package com.lorlalio.business.equipment.zhgcloud.bean.taibanBean;

import java.util.List;

public class TaibanRoot {
    private String tenant_key;
    private String contract_detail_code;
    /**
     * Boxed Integer, so it stays null when no value was set, and unboxing it into an int then
     * throws a NullPointerException.
     */
    private Integer actual_work_time;
    /**
     * Kept as raw text with no parsing, unlike begin_at and end_at in TaibanDetail, which are Date
     * fields with a fixed pattern.
     */
    private String created_at;
    private MachineInfo machine_info;
    private ProjectInfo project_info;
    private String machine_shift_key;
    private String machine_shift_number;
    /**
     * Shares its name with long_contract_code in ContractDatalist, and contract_detail_code shares
     * its name with the field in ContractDetail, so a record can be matched to its contract by
     * comparing these strings.
     */
    private String long_contract_code;
    private List<TaibanDetail> detail;
    private String contract_detail_key;
    private String contract_key;
    private String status;

    public String getTenant_key() {
        return tenant_key;
    }

    public void setTenant_key(String tenant_key) {
        this.tenant_key = tenant_key;
    }

    public String getContract_detail_code() {
        return contract_detail_code;
    }

    public void setContract_detail_code(String contract_detail_code) {
        this.contract_detail_code = contract_detail_code;
    }

    public Integer getActual_work_time() {
        return actual_work_time;
    }

    public void setActual_work_time(Integer actual_work_time) {
        this.actual_work_time = actual_work_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public MachineInfo getMachine_info() {
        return machine_info;
    }

    public void setMachine_info(MachineInfo machine_info) {
        this.machine_info = machine_info;
    }

    public ProjectInfo getProject_info() {
        return project_info;
    }

    public void setProject_info(ProjectInfo project_info) {
        this.project_info = project_info;
    }

    public String getMachine_shift_key() {
        return machine_shift_key;
    }

    public void setMachine_shift_key(String machine_shift_key) {
        this.machine_shift_key = machine_shift_key;
    }

    public String getMachine_shift_number() {
        return machine_shift_number;
    }

    public void setMachine_shift_number(String machine_shift_number) {
        this.machine_shift_number = machine_shift_number;
    }

    public String getLong_contract_code() {
        return long_contract_code;
    }

    public void setLong_contract_code(String long_contract_code) {
        this.long_contract_code = long_contract_code;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the result changes
     * this record's details.
     */
    public List<TaibanDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<TaibanDetail> detail) {
        this.detail = detail;
    }

    public String getContract_detail_key() {
        return contract_detail_key;
    }

    public void setContract_detail_key(String contract_detail_key) {
        this.contract_detail_key = contract_detail_key;
    }

    public String getContract_key() {
        return contract_key;
    }

    public void setContract_key(String contract_key) {
        this.contract_key = contract_key;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
