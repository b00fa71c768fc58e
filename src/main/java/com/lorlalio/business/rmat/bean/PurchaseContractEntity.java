/*
 * Maps one row of ejc_equipment_purchase_contract with hand-written getters and setters instead of
 * Lombok, and names each field's column through @TableField. The money fields are BigDecimal and
 * stay null until loaded or set, so sums built from them need a null check.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 设备采购合同
 */
@TableName("ejc_equipment_purchase_contract")
public class PurchaseContractEntity extends BaseEntity {

    /**
     * A fixed serial version keeps serialized instances compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The owning organization. orgName is stored next to it rather than looked up.
     */
    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    /** 采购类型，"2" 集采 */
    @TableField(value = "purchase_type")
    private String purchaseType;

    /**
     * The project the contract belongs to, with its name kept in projectName.
     */
    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    /** 合同含税金额 */
    @TableField(value = "contract_tax_mny")
    private BigDecimal contractTaxMny;

    /**
     * The bill's state as an integer code. Its values are not defined in this class.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /** 冲抵合计、结算合计、含税结算合计: the totals of the contract's approved settlements */
    @TableField(value = "sum_offset_mny")
    private BigDecimal sumOffsetMny;

    /**
     * The untaxed settlement total. sumSettlementTaxMny holds the taxed counterpart.
     */
    @TableField(value = "sum_settlement_mny")
    private BigDecimal sumSettlementMny;

    @TableField(value = "sum_settlement_tax_mny")
    private BigDecimal sumSettlementTaxMny;

    /**
     * Plain accessors follow. Each getter returns the stored reference and each setter replaces it
     * without validation, so a null passed in is kept.
     */
    public BigDecimal getSumOffsetMny() {
        return sumOffsetMny;
    }

    public void setSumOffsetMny(BigDecimal sumOffsetMny) {
        this.sumOffsetMny = sumOffsetMny;
    }

    /**
     * Returns the field as stored. BigDecimal is immutable, so handing out the reference lets no
     * caller change the field.
     */
    public BigDecimal getSumSettlementMny() {
        return sumSettlementMny;
    }

    public void setSumSettlementMny(BigDecimal sumSettlementMny) {
        this.sumSettlementMny = sumSettlementMny;
    }

    public BigDecimal getSumSettlementTaxMny() {
        return sumSettlementTaxMny;
    }

    public void setSumSettlementTaxMny(BigDecimal sumSettlementTaxMny) {
        this.sumSettlementTaxMny = sumSettlementTaxMny;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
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

    public BigDecimal getContractTaxMny() {
        return contractTaxMny;
    }

    public void setContractTaxMny(BigDecimal contractTaxMny) {
        this.contractTaxMny = contractTaxMny;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * The contract number. Fields from here on are declared next to their accessors but map the
     * same way.
     */
    @TableField(value = "bill_code")
    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    @TableField(value = "contract_name")
    private String contractName;

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * A running total paid. Like the other sums, it is a plain column that this class never
     * recomputes.
     */
    @TableField(value = "sum_pay_mny")
    private BigDecimal sumPayMny;

    public BigDecimal getSumPayMny() {
        return sumPayMny;
    }

    public void setSumPayMny(BigDecimal sumPayMny) {
        this.sumPayMny = sumPayMny;
    }

    /**
     * The total prepaid, kept apart from sumPayMny.
     */
    @TableField(value = "sum_prepay_mny")
    private BigDecimal sumPrepayMny;

    public BigDecimal getSumPrepayMny() {
        return sumPrepayMny;
    }

    public void setSumPrepayMny(BigDecimal sumPrepayMny) {
        this.sumPrepayMny = sumPrepayMny;
    }
}
