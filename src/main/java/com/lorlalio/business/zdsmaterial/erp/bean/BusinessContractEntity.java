/*
 * Maps one row of ejc_material_business_contract through MyBatis-Plus, adding business contract
 * fields to what BaseEntity supplies. Each field is bound to its column by @TableField, and every
 * accessor simply reads or writes the matching field with no validation or conversion. A contract
 * is tied to a project by id, code, name and sid, records its amount and execution limit as
 * BigDecimal, and links to a parent contract through parentContractSid and to another system
 * through pcmContractOid.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 商务合同实体
 */
@TableName("ejc_material_business_contract")
public class BusinessContractEntity extends BaseEntity {
    /**
     * Fixed serialization id; changing it makes previously serialized instances unreadable by this
     * class.
     */
    private static final long serialVersionUID = -9005893047093278833L;
    /**
     * Held as a String, unlike the Long projectId, so values in any text form fit without
     * conversion.
     */
    @TableField("source_id")
    private String sourceId;
    /**
     * 项目id
     */
    @TableField("project_id")
    private Long projectId;
    /**
    * 项目名称
    */
    @TableField("project_name")
    private String projectName;
    /**
     * 项目编码
     */
    @TableField("project_code")
    private String projectCode;
    /**
     * 项目sid
     */
    @TableField("project_sid")
    private String projectSid;
    /**
     * 商务合同名称
     */
    @TableField("contract_name")
    private String ContractName;
    /**
     * 商务合同编码
     */
    @TableField("contract_code")
    private String ContractCode;
    /**
     * 合同金额
     */
    @TableField("contract_money")
    private BigDecimal contractMoney;
    /**
     * 执行限额
     */
    @TableField("execute_limited")
    private BigDecimal executeLimited;
    /**
     * 上级合同
     */
    @TableField("parent_contract_sid")
    private String parentContractSid;
    /**
     * 是否终版
     */
    @TableField("contract_flag")
    private Integer contractFlag;
    /**
     * PCM合同id
     */
    @TableField("pcm_contract_oid")
    private String pcmContractOid;

    public String getParentContractSid() {
        return parentContractSid;
    }

    public void setParentContractSid(String parentContractSid) {
        this.parentContractSid = parentContractSid;
    }

    public String getPcmContractOid() {
        return pcmContractOid;
    }

    public void setPcmContractOid(String pcmContractOid) {
        this.pcmContractOid = pcmContractOid;
    }

    /**
     * contractFlag is a nullable Integer; no accepted values are enforced here.
     */
    public Integer getContractFlag() {
        return contractFlag;
    }

    public void setContractFlag(Integer contractFlag) {
        this.contractFlag = contractFlag;
    }

    /**
     * Amounts are BigDecimal, so compare them with compareTo rather than equals, which also checks
     * scale: 2.0 and 2.00 are not equal under equals.
     */
    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public BigDecimal getExecuteLimited() {
        return executeLimited;
    }

    public void setExecuteLimited(BigDecimal executeLimited) {
        this.executeLimited = executeLimited;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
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

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectSid() {
        return projectSid;
    }

    public void setProjectSid(String projectSid) {
        this.projectSid = projectSid;
    }

    /**
     * The backing field is named ContractName with a capital C, yet the JavaBeans property derived
     * from these accessors is contractName.
     */
    public String getContractName() {
        return ContractName;
    }

    /**
     * Without this., the assignment still targets the field, because the parameter contractName
     * differs in case from ContractName.
     */
    public void setContractName(String contractName) {
        ContractName = contractName;
    }

    public String getContractCode() {
        return ContractCode;
    }

    public void setContractCode(String contractCode) {
        ContractCode = contractCode;
    }
}
