/*
 * Maps a row of ejc_equipment_rent_contract with hand-written getters and setters instead of
 * Lombok, so it generates no equals, hashCode or toString of its own. Each field names its column
 * explicitly through @TableField. The money fields are BigDecimal so amounts stay exact decimals.
 */
package com.lorlalio.business.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * An equipment rent contract (租赁合同): what its supplements copy from it, and whether it has any
 * (supplementFlag 1, else 0).
 */
@TableName("ejc_equipment_rent_contract")
public class RentContractEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Because each column is named explicitly, renaming a Java field leaves its column mapping
     * unchanged.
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
     * As a boxed Integer, a null column stays null rather than becoming 0.
     */
    @TableField(value = "supplement_flag")
    private Integer supplementFlag;

    public Integer getSupplementFlag() {
        return supplementFlag;
    }

    public void setSupplementFlag(Integer supplementFlag) {
        this.supplementFlag = supplementFlag;
    }
    @TableField(value = "bill_state")
    private Integer billState;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal; compare amounts with
     * compareTo.
     */
    @TableField(value = "contract_tax_mny")
    private BigDecimal contractTaxMny;

    public BigDecimal getContractTaxMny() {
        return contractTaxMny;
    }

    public void setContractTaxMny(BigDecimal contractTaxMny) {
        this.contractTaxMny = contractTaxMny;
    }

    /**
     * sumPayMny and sumPrepayMny are kept as two separate totals; nothing in this class combines
     * them.
     */
    @TableField(value = "sum_pay_mny")
    private BigDecimal sumPayMny;

    public BigDecimal getSumPayMny() {
        return sumPayMny;
    }

    public void setSumPayMny(BigDecimal sumPayMny) {
        this.sumPayMny = sumPayMny;
    }

    @TableField(value = "sum_prepay_mny")
    private BigDecimal sumPrepayMny;

    public BigDecimal getSumPrepayMny() {
        return sumPrepayMny;
    }

    public void setSumPrepayMny(BigDecimal sumPrepayMny) {
        this.sumPrepayMny = sumPrepayMny;
    }
}
