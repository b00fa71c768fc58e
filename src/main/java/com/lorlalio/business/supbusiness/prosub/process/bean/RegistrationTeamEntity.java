/*
 * Maps one row of the ejc_prosub_oldjob_registration_team_detail table through MyBatis-Plus,
 * recording one labour team line within a labour registration. Each row points to its registration
 * by registrationId, names the team, holds the team's contract id, name and code, and carries
 * amounts with and without tax, the tax and the tax rate. Fields are plain stored values; no
 * accessor computes or checks one from another.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Column names in the annotations must match the table exactly, because MyBatis-Plus builds its
 * SQL from them.
 */
@TableName("ejc_prosub_oldjob_registration_team_detail")
public class RegistrationTeamEntity extends BaseEntity {
    /**
     * Serial version fixed at 1; changing it breaks reading back copies serialized earlier.
     */
    private static final long serialVersionUID = 1L;
    /** 用工登记单Id */
    @TableField(value = "registration_id")
    private Long registrationId;

    /** 合同id */
    @TableField(value = "team_id")
    private Long teamId;

    /** 劳务队id */
    @TableField(value = "team_detail_id")
    private Long teamDetailId;

    /** 劳务队名称 */
    @TableField(value = "team_detail_name")
    private String teamDetailName;

    /** 金额 */
    @TableField(value = "team_mny")
    private BigDecimal teamMny;

    /** 含税金额 */
    @TableField(value = "team_tax_mny")
    private BigDecimal teamTaxMny;

    /** 税额 */
    @TableField(value = "team_tax")
    private BigDecimal teamTax;

    /** 合同Id */
    @TableField(value = "team_contract_id")
    private Long teamContractId;

    /** 合同名称 */
    @TableField(value = "team_contract_name")
    private String teamContractName;

    /** 合同编码 */
    @TableField(value = "team_contract_code")
    private String teamContractCode;

    /** 税率 */
    @TableField(value = "team_tax_rate")
    private BigDecimal teamTaxRate;

    /**
     * The tax rate is stored on its own and is not applied to teamMny by any accessor, so rate and
     * amounts can drift apart unless callers set them together.
     */
    public BigDecimal getTeamTaxRate() {
        return teamTaxRate;
    }

    public void setTeamTaxRate(BigDecimal teamTaxRate) {
        this.teamTaxRate = teamTaxRate;
    }

    /**
     * registrationId is the link back to the parent registration; the detail rows of one
     * registration share this value.
     */
    public Long getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(Long registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * teamId, teamDetailId and teamContractId are three separate Long fields mapped to different
     * columns, each set independently.
     */
    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getTeamDetailId() {
        return teamDetailId;
    }

    public void setTeamDetailId(Long teamDetailId) {
        this.teamDetailId = teamDetailId;
    }

    public String getTeamDetailName() {
        return teamDetailName;
    }

    public void setTeamDetailName(String teamDetailName) {
        this.teamDetailName = teamDetailName;
    }

    /**
     * The pre-tax amount, tax-inclusive amount and tax are set independently. For example, 1000
     * pre-tax at a rate of 9 needs 90 tax and 1090 inclusive, all written by the caller.
     */
    public BigDecimal getTeamMny() {
        return teamMny;
    }

    public void setTeamMny(BigDecimal teamMny) {
        this.teamMny = teamMny;
    }

    public BigDecimal getTeamTaxMny() {
        return teamTaxMny;
    }

    public void setTeamTaxMny(BigDecimal teamTaxMny) {
        this.teamTaxMny = teamTaxMny;
    }

    public BigDecimal getTeamTax() {
        return teamTax;
    }

    public void setTeamTax(BigDecimal teamTax) {
        this.teamTax = teamTax;
    }

    public Long getTeamContractId() {
        return teamContractId;
    }

    public void setTeamContractId(Long teamContractId) {
        this.teamContractId = teamContractId;
    }

    /**
     * The contract name and code are copied onto the row and are not refreshed from the contract
     * record.
     */
    public String getTeamContractName() {
        return teamContractName;
    }

    public void setTeamContractName(String teamContractName) {
        this.teamContractName = teamContractName;
    }

    public String getTeamContractCode() {
        return teamContractCode;
    }

    public void setTeamContractCode(String teamContractCode) {
        this.teamContractCode = teamContractCode;
    }
}
