/*
 * Supplement data as exchanged with clients; its fields mirror the entity's columns.
 * insertOrUpdate maps it to SupplementRentContractEntity with BeanMapper and back.
 */
package com.lorlalio.business.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class SupplementRentContractVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
    /**
     * Links to the parent rent contract. addConvertByConId fills it with the contract id, and the
     * rent contract service counts supplements by it.
     */
    private Long mainContractId;

    public Long getMainContractId() {
        return mainContractId;
    }

    public void setMainContractId(Long mainContractId) {
        this.mainContractId = mainContractId;
    }
    /**
     * Copied, along with mainContractName, from the contract's billCode and contractName when a
     * new supplement is built.
     */
    private String mainContractCode;

    public String getMainContractCode() {
        return mainContractCode;
    }

    public void setMainContractCode(String mainContractCode) {
        this.mainContractCode = mainContractCode;
    }
    private String mainContractName;

    public String getMainContractName() {
        return mainContractName;
    }

    public void setMainContractName(String mainContractName) {
        this.mainContractName = mainContractName;
    }
    private Long projectId;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
    private Long orgId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
    /**
     * Left null by addConvertByConId, so a new supplement has no state until the client sets one.
     */
    private Integer billState;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
