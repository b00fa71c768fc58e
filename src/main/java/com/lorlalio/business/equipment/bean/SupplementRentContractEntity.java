/*
 * Maps one supplement agreement row. mainContractId ties it to a rent contract. The rent contract
 * service counts rows by that column to set the contract's supplementFlag, and the supplement
 * service lists them newest first.
 */
package com.lorlalio.business.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A supplement (补充协议) to the rent contract mainContractId.
 */
@TableName("ejc_equipment_supplement_rent_contract")
public class SupplementRentContractEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField(value = "bill_code")
    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
    /**
     * The services name column main_contract_id as a string in their QueryWrapper filters, so a
     * rename must be matched there.
     */
    @TableField(value = "main_contract_id")
    private Long mainContractId;

    public Long getMainContractId() {
        return mainContractId;
    }

    public void setMainContractId(Long mainContractId) {
        this.mainContractId = mainContractId;
    }
    /**
     * The code and name are copies of the rent contract's billCode and contractName, set once when
     * addConvertByConId builds a new supplement.
     */
    @TableField(value = "main_contract_code")
    private String mainContractCode;

    public String getMainContractCode() {
        return mainContractCode;
    }

    public void setMainContractCode(String mainContractCode) {
        this.mainContractCode = mainContractCode;
    }
    @TableField(value = "main_contract_name")
    private String mainContractName;

    public String getMainContractName() {
        return mainContractName;
    }

    public void setMainContractName(String mainContractName) {
        this.mainContractName = mainContractName;
    }
    @TableField(value = "project_id")
    private Long projectId;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
    @TableField(value = "org_id")
    private Long orgId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
    /**
     * insertOrUpdate takes this as-is from the VO, and addConvertByConId leaves it null.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
